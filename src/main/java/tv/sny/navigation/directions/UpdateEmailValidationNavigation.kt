/*
 * Email validation destination as both route and command, with a nested main route that resolves
 * to "updateemail-validation/main" and a credentials entry that builds commands carrying an email.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

internal object UpdateEmailValidationNavigation: NavigationRoute, NavigationCommand {

    override val route: String = "updateemail-validation"

    override val destination: String = route

    val main: NavigationRoute = object : NavigationRoute {
        override val route: String = "${UpdateEmailValidationNavigation.route}/main"
    }

    val credentials: UEmailNavigation = UEmailNavigationImpl

}
