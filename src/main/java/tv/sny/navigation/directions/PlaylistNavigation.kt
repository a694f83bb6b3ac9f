/*
 * Playlist destination that is both a route and a command, whose destination is the same
 * "playlist" string.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

internal object PlaylistNavigation: NavigationRoute, NavigationCommand {

    override val route: String = "playlist"

    override val destination: String = route

    /**
     * Nested route that resolves to "playlist/main".
     */
    val main: NavigationRoute = object : NavigationRoute {
        override val route: String = "${PlaylistNavigation.route}/main"
    }

    val detail: DetailNavigation = DetailNavigationImpl

}
