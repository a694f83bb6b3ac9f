/*
 * Onboarding root that also serves as the command to reach it, with a nested main route and a
 * page-selecting builder.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

object OnboardingNavigation : NavigationRoute, NavigationCommand {
    override val route: String = "onboarding"

    override val destination: String = route

    val main = object : NavigationRoute {
        // Resolves to "onboarding/main".
        override val route = "${this@OnboardingNavigation.route}/main"
    }

    val initialPage: OnboardingPageNavigation = OnboardingPageNavigationImpl
}
