/*
 * Describes the live video screen under the live video route. arguments declares device id,
 * provider sign-in flag, provider name, stream URL, description, secondary-stream flag and the
 * shared title arguments, each with a default. route turns them into the registered pattern, and
 * withTitle fills in real values, adding the description only when one is given.
 */
package tv.sny.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tv.sny.core.resources.TextResource
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.directions.LiveNavigation.Companion.DESCRIPTION_PARAM
import tv.sny.navigation.directions.LiveNavigation.Companion.IS_SECONDARY_LIVE_STREAM
import tv.sny.navigation.directions.LiveNavigation.Companion.STREAM_URL_PARAM
import tv.sny.navigation.utils.appendQueryParam

internal object LiveNavigationImpl : LiveNavigation {
    private val path = "${LiveVideoNavigation.route}/live"

    /**
     * Every argument has a default, so a path missing any of them still matches; stream URL and
     * description may be null, the flags default to false and the strings to empty.
     */
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(ArgumentKeys.DEVICE_ID) { type = NavType.StringType; defaultValue = "" },
        navArgument(ArgumentKeys.IS_MVPD_LOGGED_IN) { type = NavType.BoolType; defaultValue = false },
        navArgument(ArgumentKeys.SELECTED_PROVIDER_NAME) { type = NavType.StringType; defaultValue = "" },
        navArgument(STREAM_URL_PARAM) { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument(DESCRIPTION_PARAM) { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument(IS_SECONDARY_LIVE_STREAM) { type = NavType.BoolType; defaultValue = false },
    ) + titleArguments

    override val route: String = path.withQueryArguments(arguments)

    override fun withTitle(
        deviceId: String,
        isMvpdLoggedIn: Boolean,
        selectedProviderName: String,
        streamUrl: String,
        title: TextResource?,
        description: String?,
        isSecondaryLiveStream: Boolean,
    ): NavigationCommand {
        // The flags are sent as "true" or "false" through toString, which NavType.BoolType reads
        // back. The stream URL is always appended here, even though the route allows it to be
        // missing.
        var destination = path.appendQueryParam(ArgumentKeys.DEVICE_ID, deviceId)
            .appendQueryParam(ArgumentKeys.IS_MVPD_LOGGED_IN, isMvpdLoggedIn.toString())
            .appendQueryParam(ArgumentKeys.SELECTED_PROVIDER_NAME, selectedProviderName)
            .appendQueryParam(STREAM_URL_PARAM, streamUrl)
            .appendQueryParam(IS_SECONDARY_LIVE_STREAM, isSecondaryLiveStream.toString())
            .appendTitle(title)
        // The description is appended after the title and only when it is not null; otherwise the
        // screen receives null.
        description?.let { destination = destination.appendQueryParam(DESCRIPTION_PARAM, it) }
        return navigationCommand(destination)
    }
}
