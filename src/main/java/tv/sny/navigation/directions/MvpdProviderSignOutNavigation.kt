/*
 * Route for MVPD provider sign-out, which also serves as the command to go there.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

object MvpdProviderSignOutNavigation : NavigationRoute, NavigationCommand {
    override val route: String = "mvpd-provider-sign-out"

    override val destination: String = route
}
