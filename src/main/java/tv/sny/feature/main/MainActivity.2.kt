package tv.sny.feature.main

import androidx.compose.material.Colors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavDestination.Companion.hierarchy

import com.google.accompanist.systemuicontroller.rememberSystemUiController

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import tv.sny.design.components.SnyBottomNavigationItem
import tv.sny.design.components.buttons.BackIconButton
import tv.sny.design.utils.AppBarsState
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.AccountNavigation
import tv.sny.navigation.directions.NavigateUp
import tv.sny.navigation.directions.OnboardingNavigation
import tv.sny.navigation.directions.OnboardingPage
import tv.sny.navigation.directions.PopBackStack
import tv.sny.navigation.directions.PressBackNavCommand
import tv.sny.navigation.directions.ScheduleNavigation
import tv.sny.navigation.directions.WatchNavigation

@Composable
internal fun HandleNavigationCommands(
    navigationManager: NavigationManager,
    navController: NavController,
    onBackPressed: () -> Unit
) = with(navigationManager) {
    // Keyed on Unit, so the collection starts once and is not restarted on recomposition.
    // launchIn(this) ties it to the effect's scope, which is cancelled when this leaves
    // composition.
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
                OnboardingNavigation.destination,
                OnboardingNavigation.initialPage.toPage(OnboardingPage.SnySignUpSignIn).destination,
                WatchNavigation.destination -> {
                    // Navigate and drop the whole back stack (the splash screen, or onboarding once it
                    // has replaced splash), so back from here leaves the app
                    navController.navigate(command.destination) {
                        popUpTo(navController.graph.id) {
                            inclusive = true
                        }
                    }
                }
                else -> {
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

internal fun NavHostController.buildNavigationIconLambda(
    currentDestination: NavDestination?,
    topScreens: Set<String>,
    showCloseInsteadOfBack: Boolean
): (@Composable (() -> Unit))? {
    // The back stack also holds NavGraph entries, so only real screens are counted. A count of 1
    // means only the start screen is left, with nothing to go back to.
    val navBackStackSize = currentBackStack.value.count { it.destination !is NavGraph }
    // A null destination has a null route, which is never in topScreens, so only the back-stack
    // count decides that case.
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

internal val NavDestination?.asBottomNavigationItem: SnyBottomNavigationItem
    get() {
        // Walks from the destination up through its parent graphs, so a screen nested in a tab's
        // graph still maps to that tab.
        this?.hierarchy?.forEach { destination ->
            when (destination.route) {
                SnyBottomNavigationItem.Account.route -> return SnyBottomNavigationItem.Account
                SnyBottomNavigationItem.Schedule.route -> return SnyBottomNavigationItem.Schedule
                SnyBottomNavigationItem.Watch.route -> return SnyBottomNavigationItem.Watch
            }
        }
        // Also reached when the destination is null or no ancestor matches a tab route.
        return SnyBottomNavigationItem.Watch
    }

/**
 * Matches entries in a destination's hierarchy. Use destination, not this, when calling navigate.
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
