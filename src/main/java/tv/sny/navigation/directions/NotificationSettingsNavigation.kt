/*
 * Route for notification settings, which also serves as the command to go there.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

object NotificationSettingsNavigation : NavigationRoute, NavigationCommand {
    override val route: String = "notificationSettings"

    override val destination: String = route
}
