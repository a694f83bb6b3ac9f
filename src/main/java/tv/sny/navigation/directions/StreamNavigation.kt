/*
 * Stream destination as both route and command, with a nested main route that resolves to
 * "stream/main" and a vod property that returns the VodNavigationImpl instance.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

internal object StreamNavigation: NavigationRoute, NavigationCommand {

    override val route: String = "stream"

    override val destination: String = route

    val main: NavigationRoute = object : NavigationRoute {
        override val route: String = "${StreamNavigation.route}/main"
    }

    val vod: VodNavigation = VodNavigationImpl

}
