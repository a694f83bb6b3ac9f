/*
 * Implements VideoNavigation for a path under WatchNavigation's route. The pattern carries a video
 * id, an autoplay flag and the shared title arguments, and withId always fills the id and the flag
 * but adds a title only when one is given.
 */
package tv.sny.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tv.sny.core.resources.TextResource
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.utils.appendQueryParam

internal object VideoNavigationImpl : VideoNavigation {
    private val path = "${WatchNavigation.route}/video"

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(ArgumentKeys.VIDEO_ID_KEY) { type = NavType.StringType; defaultValue = "" },
        navArgument(ArgumentKeys.AUTOPLAY_KEY) { type = NavType.BoolType; defaultValue = false },
    ) + titleArguments

    override val route: String = path.withQueryArguments(arguments)

    /**
     * With a null title, the screen reads the title defaults: id 0 and null text.
     */
    override fun withId(videoId: String, title: TextResource?, autoplay: Boolean): NavigationCommand =
        navigationCommand(
            path.appendQueryParam(ArgumentKeys.VIDEO_ID_KEY, videoId)
                .appendQueryParam(ArgumentKeys.AUTOPLAY_KEY, autoplay.toString())
                .appendTitle(title)
        )
}
