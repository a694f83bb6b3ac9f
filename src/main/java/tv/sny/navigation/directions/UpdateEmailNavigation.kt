/*
 * Update-email destination; its route and its command destination are the same "updateemail"
 * string.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

internal object UpdateEmailNavigation: NavigationRoute, NavigationCommand {

    override val route: String = "updateemail"

    override val destination: String = route

}
