package tv.sny.feature.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tv.sny.design.components.SnyBottomNavigation
import tv.sny.design.components.SnyTopAppBar
import tv.sny.design.theme.SNYTheme
import tv.sny.design.utils.AppBarsState
import tv.sny.feature.main.navigation.SnyNavHost
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.AccountNavigation
import tv.sny.navigation.directions.ScheduleNavigation
import tv.sny.navigation.directions.WatchNavigation
import tv.sny.navigation.utils.getTopAppBarTitleResId
import tv.sny.navigation.utils.getTopAppBarTitleText

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    internal lateinit var navigationManager: NavigationManager

    private val topScreens = setOf(
        WatchNavigation.main.route,
        ScheduleNavigation.route,
        AccountNavigation.main.route
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content draws behind the system bars, so Scaffold's innerPadding and the status bar
        // setup below carry the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            SNYTheme { SnyMainScaffold() }
        }
    }

    @Composable
    fun SnyMainScaffold() {
        val colors = MaterialTheme.colors
        // Plain remember keeps this state across recompositions but not across configuration
        // changes, and colors.primary is read only on first composition.
        val appBarsState = remember { mutableStateOf<AppBarsState>(AppBarsState.AllHidden(colors.primary)) }
        val navController = rememberNavController()
        // Null until the nav graph is set, so currentDestination and the title lookups must all
        // accept null.
        val navBackstackEntry by navController.currentBackStackEntryAsState()
        val currentDestination = navBackstackEntry?.destination

        // Title order is the entry's string resource, then the entry's text, then the title in
        // appBarsState, and "SNY" only when all three are null.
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
                                saveState = true
                            }
                            // launchSingleTop stops a repeated tap on the current tab from pushing
                            // a second copy, and restoreState brings back the stack saved when
                            // that tab was left.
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

        HandleNavigationCommands(
            navigationManager = navigationManager,
            navController = navController,
            onBackPressed = this::finish
        )

        // Reading appBarsState.value here re-applies status bar styling whenever a screen changes
        // the state.
        ConfigureStatusBars(appBarsState = appBarsState.value, colors = colors)
    }
}
