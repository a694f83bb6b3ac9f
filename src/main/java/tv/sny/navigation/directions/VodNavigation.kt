/*
 * Route-only destination whose withId builds a command from playlist and vod ids, a device id, the
 * MVPD login flag and the selected provider name, plus an optional title.
 */
package tv.sny.navigation.directions

import tv.sny.core.resources.TextResource
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

internal sealed interface VodNavigation: NavigationRoute {

    fun withId(
        playlistId: String,
        vodId: String,
        deviceId: String,
        isMvpdLoggedIn: Boolean,
        selectedProviderName: String,
        title: TextResource? = null,
    ): NavigationCommand

}
