/*
 * Account validation root that also serves as the command to reach it, with a nested main route
 * and a credentials step.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

object AccountValidationNavigation : NavigationRoute, NavigationCommand {
    override val route: String = "account-validation"

    override val destination: String = route

    val main = object : NavigationRoute {
        // Resolves to "account-validation/main".
        override val route: String = "${this@AccountValidationNavigation.route}/main"
    }

    val credentials: EmailNavigation = EmailNavigationImpl
}
