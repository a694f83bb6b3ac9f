/*
 * Live stream root that also serves as the command to reach it, with a nested main route and a
 * builder for stream commands.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

object LiveVideoNavigation : NavigationRoute, NavigationCommand {
    override val route: String = "stream"

    override val destination: String = route

    val main = object : NavigationRoute {
        // Resolves to "stream/main".
        override val route = "${this@LiveVideoNavigation.route}/main"
    }

    val liveVideo: LiveNavigation = LiveNavigationImpl
}
