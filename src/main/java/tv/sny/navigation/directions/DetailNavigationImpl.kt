/*
 * Describes the playlist detail screen under the playlist route, with a playlist id, a video id
 * and the shared title arguments; withId fills these into a navigation command in that order.
 */
package tv.sny.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tv.sny.core.resources.TextResource
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.utils.appendQueryParam

internal object DetailNavigationImpl : DetailNavigation {
    private val path = "${PlaylistNavigation.route}/detail"

    /**
     * Both ids default to empty, so a path without them still matches and the screen reads empty
     * strings.
     */
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(ArgumentKeys.PLAYLIST_ID) { type = NavType.StringType; defaultValue = "" },
        navArgument(ArgumentKeys.VIDEO_ID) { type = NavType.StringType; defaultValue = "" },
    ) + titleArguments

    override val route: String = path.withQueryArguments(arguments)

    /**
     * id is the playlist id; the video id goes with it, and the title parameters come last.
     */
    override fun withId(id: String, title: TextResource?, videoId: String): NavigationCommand =
        navigationCommand(
            path.appendQueryParam(ArgumentKeys.PLAYLIST_ID, id)
                .appendQueryParam(ArgumentKeys.VIDEO_ID, videoId)
                .appendTitle(title)
        )
}
