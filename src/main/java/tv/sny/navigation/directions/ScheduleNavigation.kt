/*
 * Schedule destination; its route and its command destination are the same "schedule" string.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

internal object ScheduleNavigation: NavigationRoute, NavigationCommand {

    override val route: String = "schedule"

    override val destination: String = route

}
