/*
 * Hosts the app's Compose UI in one activity: a scaffold whose top bar, bottom navigation and
 * system bar colors all read one shared AppBarsState, which screens inside SnyNavHost can replace.
 * The current back stack entry decides the top bar title, whether a back or close icon shows, and
 * which bottom tab is selected. Commands from NavigationManager are collected while the scaffold
 * is composed and turned into NavController calls, and some of these clear the whole back stack.
 */
package tv.sny.feature.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tv.sny.design.components.SnyBottomNavigation
import tv.sny.design.components.SnyBottomNavigationItem
import tv.sny.design.components.SnyTopAppBar
import tv.sny.design.components.buttons.BackIconButton
import tv.sny.design.theme.SNYTheme
import tv.sny.design.utils.AppBarsState
import tv.sny.feature.main.navigation.SnyNavHost
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.AccountNavigation
import tv.sny.navigation.directions.NavigateUp
import tv.sny.navigation.directions.OnboardingNavigation
import tv.sny.navigation.directions.OnboardingPage
import tv.sny.navigation.directions.PopBackStack
import tv.sny.navigation.directions.PressBackNavCommand
import tv.sny.navigation.directions.ScheduleNavigation
import tv.sny.navigation.directions.WatchNavigation
import tv.sny.navigation.utils.getTopAppBarTitleResId
import tv.sny.navigation.utils.getTopAppBarTitleText

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Hilt sets this during super.onCreate, so it is ready before setContent composes
     * SnyMainScaffold and reads it.
     */
    @Inject
    internal lateinit var navigationManager: NavigationManager

    /**
     * Routes of the three tab roots; on these screens the top bar gets no navigation icon,
     * whatever the back stack depth.
     */
    private val topScreens = setOf(
        WatchNavigation.main.route,
        ScheduleNavigation.route,
        AccountNavigation.main.route
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content draws behind the system bars; ConfigureStatusBars then colors the status bar and
        // makes the navigation bar transparent to match.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            SNYTheme { SnyMainScaffold() }
        }
    }

    @Composable
    fun SnyMainScaffold() {
        val colors = MaterialTheme.colors
        // The same MutableState is handed to SnyNavHost, so screens there write a new AppBarsState
        // and both bars below recompose from it.
        val appBarsState = remember { mutableStateOf<AppBarsState>(AppBarsState.AllHidden(colors.primary)) }
        val navController = rememberNavController()
        // As State, so every navigation change recomposes the scaffold with the new entry and
        // destination.
        val navBackstackEntry by navController.currentBackStackEntryAsState()
        val currentDestination = navBackstackEntry?.destination

        // Title precedence: a resource id on the entry, then text on the entry, then the state's
        // title, then "SNY". For example, an entry with no resource id but with text "Live" shows
        // "Live" even if the state holds a title.
        Scaffold(
            topBar = {
                val topBarTitleText = navBackstackEntry
                    ?.getTopAppBarTitleResId()
                    ?.let { stringResource(id = it) }
                val topBarTitle =
                    topBarTitleText
                        ?: navBackstackEntry?.getTopAppBarTitleText()
                        ?: appBarsState.value.topAppBarTitle
                        ?: "SNY"

                SnyTopAppBar(
                    titleText = topBarTitle,
                    navigationIcon = navController.buildNavigationIconLambda(
                        currentDestination = currentDestination,
                        topScreens = topScreens,
                        showCloseInsteadOfBack = appBarsState.value.topAppBarShowCloseInsteadOfBack,
                    ),
                    actions = appBarsState.value.topAppBarActions,
                    backgroundColor = appBarsState.value.topAppBarBackgroundColor ?: colors.secondaryVariant,
                    elementsColor = appBarsState.value.topAppBarElementsColor ?: colors.onPrimary,
                    hasElevation = appBarsState.value.topAppBarHasElevation,
                    isVisible = appBarsState.value.shouldShowTopAppBar(),
                )
            },
            bottomBar = {
                SnyBottomNavigation(
                    selectedItem = currentDestination.asBottomNavigationItem,
                    onItemSelected = {
                        navController.navigate(it.destination) {
                            // Popping to the Watch screen (the bottom of the tabs' stack; the
                            // graph's start, splash, is gone by then) with saveState keeps each
                            // tab's back stack, so switching tabs never piles screens on top of
                            // one another.
                            popUpTo(WatchNavigation.main.route) {
                                // This saves the state of the tab being left; restoreState below
                                // brings back a tab's saved stack when it is selected again.
                                saveState = true
                            }
                            // Reselecting the current tab does not push a second copy of its root.
                            launchSingleTop = true
                            restoreState = true
                        }
                    },
                    isVisible = appBarsState.value.shouldShowBottomBar()
                )
            },
            content = { innerPadding ->
                SnyNavHost(
                    navController = navController,
                    modifier = Modifier.padding(innerPadding),
                    appBarsState = appBarsState
                )
            },
        )

        // Each back command finishes the activity instead of popping the stack.
        HandleNavigationCommands(
            navigationManager = navigationManager,
            navController = navController,
            onBackPressed = this::finish
        )

        ConfigureStatusBars(appBarsState = appBarsState.value, colors = colors)
    }
}

@Composable
internal fun HandleNavigationCommands(
    navigationManager: NavigationManager,
    navController: NavController,
    onBackPressed: () -> Unit
) = with(navigationManager) {
    // Keyed on Unit, the collection starts once and is cancelled only when this leaves
    // composition, so recompositions never start a second collector.
    LaunchedEffect(Unit) {
        commands.onEach { command ->
            when (command.destination) {
                NavigateUp.destination -> {
                    navController.navigateUp()
                }
                PopBackStack.destination -> {
                    navController.popBackStack()
                }
                PressBackNavCommand.destination -> {
                    onBackPressed()
                }
                // Onboarding, the sign-up/sign-in page and the Watch root are entry points that
                // replace everything before them.
                OnboardingNavigation.destination,
                OnboardingNavigation.initialPage.toPage(OnboardingPage.SnySignUpSignIn).destination,
                WatchNavigation.destination -> {
                    // Navigate and drop the whole back stack (the splash screen, or onboarding once it
                    // has replaced splash), so back from here leaves the app
                    navController.navigate(command.destination) {
                        // Popping up to the graph's own id inclusively removes every entry, so the
                        // new destination becomes the only screen.
                        popUpTo(navController.graph.id) {
                            inclusive = true
                        }
                    }
                }
                else -> {
                    // Any other destination is pushed onto the current stack.
                    navController.navigate(command.destination)
                }
            }
        }.launchIn(this)
    }
}

@Composable
internal fun ConfigureStatusBars(
    appBarsState: AppBarsState,
    colors: Colors
) {
    val systemUiController = rememberSystemUiController()
    // Read outside SideEffect so the effect uses the value from this composition.
    val statusBarColor = appBarsState.topAppBarStatusBarColor
    // Update the status bar color whenever our top app bar preference changes
    SideEffect {
        systemUiController.setStatusBarColor(
            color = statusBarColor
                ?: colors.secondaryVariant,
            darkIcons = false
        )
        systemUiController.setNavigationBarColor(
            color = Color.Transparent
        )
    }
}

/**
 * Returns null to show no icon at all. For example, with the stack holding a graph entry, Watch
 * and a details screen, the count is 2 and the route is not a tab root, so a back button is
 * returned. Showing a close icon instead changes only the image, and the action stays navigateUp.
 */
internal fun NavHostController.buildNavigationIconLambda(
    currentDestination: NavDestination?,
    topScreens: Set<String>,
    showCloseInsteadOfBack: Boolean
): (@Composable (() -> Unit))? {
    // The back stack also holds NavGraph entries, so only real screens are counted. A count of 1
    // means only the start screen is left, with nothing to go back to.
    val navBackStackSize = currentBackStack.value.count { it.destination !is NavGraph }
    return if (currentDestination?.route in topScreens || navBackStackSize <= 1) {
        null
    } else {
        @Composable {
            if (showCloseInsteadOfBack) {
                BackIconButton(imageVector = Icons.Filled.Close) {
                    this@buildNavigationIconLambda.navigateUp()
                }
            } else {
                BackIconButton {
                    this@buildNavigationIconLambda.navigateUp()
                }
            }
        }
    }
}

/**
 * Walks from the destination up through its parent graphs, and the first tab graph route it meets
 * wins. A screen nested in the Schedule graph maps to Schedule. A null destination, or one outside
 * all three graphs, falls back to Watch.
 */
internal val NavDestination?.asBottomNavigationItem: SnyBottomNavigationItem
    get() {
        this?.hierarchy?.forEach { destination ->
            when (destination.route) {
                SnyBottomNavigationItem.Account.route -> return SnyBottomNavigationItem.Account
                SnyBottomNavigationItem.Schedule.route -> return SnyBottomNavigationItem.Schedule
                SnyBottomNavigationItem.Watch.route -> return SnyBottomNavigationItem.Watch
            }
        }
        return SnyBottomNavigationItem.Watch
    }

/**
 * Graph routes, matched against the hierarchy above. Clicks navigate to destination below instead.
 */
private val SnyBottomNavigationItem.route: String
    get() = when (this) {
        SnyBottomNavigationItem.Account -> AccountNavigation.route
        SnyBottomNavigationItem.Schedule -> ScheduleNavigation.route
        SnyBottomNavigationItem.Watch -> WatchNavigation.route
    }

internal val SnyBottomNavigationItem.destination: String
    get() = when (this) {
        SnyBottomNavigationItem.Account -> AccountNavigation.destination
        SnyBottomNavigationItem.Schedule -> ScheduleNavigation.destination
        SnyBottomNavigationItem.Watch -> WatchNavigation.destination
    }
