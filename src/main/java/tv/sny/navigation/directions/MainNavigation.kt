/*
 * Top-level main route, which also serves as the command to go there.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

object MainNavigation : NavigationRoute, NavigationCommand {
    override val route: String = "main"

    override val destination: String = route
}
