/*
 * Sign-up destination as both route and command, with a nested confirm route that resolves to
 * "signUp/confirm".
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

internal object SignUpNavigation: NavigationRoute, NavigationCommand {

    override val route: String = "signUp"

    override val destination: String = route

    val confirm: NavigationRoute = object : NavigationRoute {
        override val route: String = "${SignUpNavigation.route}/confirm"
    }

}
