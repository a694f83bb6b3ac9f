/*
 * Implements VodNavigation for a path under StreamNavigation's route. The route carries five query
 * arguments (playlist id, vod id, device id, an MVPD sign-in flag and the selected provider's
 * name) plus the shared title arguments, and withId sets all five in their declared order, adding
 * a title only when it is non-null.
 */
package tv.sny.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tv.sny.core.resources.TextResource
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.utils.appendQueryParam

internal object VodNavigationImpl : VodNavigation {
    private val path = "${StreamNavigation.route}/vod"

    /**
     * Every argument has a default, so a destination string that omits one still matches this
     * route. The strings default to empty and the flag defaults to false.
     */
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(ArgumentKeys.PLAYLIST_ID_KEY) { type = NavType.StringType; defaultValue = "" },
        navArgument(ArgumentKeys.VOD_ID_KEY) { type = NavType.StringType; defaultValue = "" },
        navArgument(ArgumentKeys.DEVICE_ID) { type = NavType.StringType; defaultValue = "" },
        navArgument(ArgumentKeys.IS_MVPD_LOGGED_IN) { type = NavType.BoolType; defaultValue = false },
        navArgument(ArgumentKeys.SELECTED_PROVIDER_NAME) { type = NavType.StringType; defaultValue = "" },
    ) + titleArguments

    override val route: String = path.withQueryArguments(arguments)

    override fun withId(
        playlistId: String,
        vodId: String,
        deviceId: String,
        isMvpdLoggedIn: Boolean,
        selectedProviderName: String,
        title: TextResource?,
    ): NavigationCommand = navigationCommand(
        path.appendQueryParam(ArgumentKeys.PLAYLIST_ID_KEY, playlistId)
            .appendQueryParam(ArgumentKeys.VOD_ID_KEY, vodId)
            .appendQueryParam(ArgumentKeys.DEVICE_ID, deviceId)
            .appendQueryParam(ArgumentKeys.IS_MVPD_LOGGED_IN, isMvpdLoggedIn.toString())
            .appendQueryParam(ArgumentKeys.SELECTED_PROVIDER_NAME, selectedProviderName)
            .appendTitle(title)
    )
}
