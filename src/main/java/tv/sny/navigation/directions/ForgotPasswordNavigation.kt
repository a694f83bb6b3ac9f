/*
 * Forgot-password root that also serves as the command to reach it, with a nested main route and
 * an email step.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

object ForgotPasswordNavigation : NavigationRoute, NavigationCommand {

    override val route: String = "forgotPassword"

    override val destination: String = route

    val main = object : NavigationRoute {
        // Resolves to "forgotPassword/main".
        override val route: String = "${this@ForgotPasswordNavigation.route}/main"
    }

    val email: ForgotPasswordEmailNavigation = ForgotPasswordEmailNavigationImpl
}
