/*
 * Watch destination as both route and command, with a nested main route that resolves to
 * "watch/main" and a video property that returns the VideoNavigationImpl instance.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

internal object WatchNavigation: NavigationRoute, NavigationCommand {

    override val route: String = "watch"

    override val destination: String = route

    val main: NavigationRoute = object : NavigationRoute {
        override val route: String = "${WatchNavigation.route}/main"
    }

    val video: VideoNavigation = VideoNavigationImpl

}
