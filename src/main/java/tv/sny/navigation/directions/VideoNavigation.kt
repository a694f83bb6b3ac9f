/*
 * Route-only video destination; withId builds a command for one video, with an optional title and
 * autoplay off by default.
 */
package tv.sny.navigation.directions

import tv.sny.core.resources.TextResource
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

internal sealed interface VideoNavigation: NavigationRoute {

    fun withId(
        videoId: String,
        title: TextResource? = null,
        autoplay: Boolean = false,
    ): NavigationCommand
}
