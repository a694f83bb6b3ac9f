package tv.sny.navigation.directions

import tv.sny.core.resources.TextResource
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

/**
 * Only videoId is mandatory; id defaults to empty and title to null.
 */
interface DetailNavigation : NavigationRoute {
    /**
     * Sets the id, title and video id parameters.
     */
    fun withId(
        id: String = "",
        title: TextResource? = null,
        videoId: String,
    ): NavigationCommand
}
