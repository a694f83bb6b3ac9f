/*
 * Contract for building the command that opens a live stream, carrying device, provider login,
 * stream address and display details; title and description may be left out.
 */
package tv.sny.navigation.directions

import tv.sny.core.resources.TextResource
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

interface LiveNavigation : NavigationRoute {

    /**
     * Sets the live stream parameters.
     */
    fun withTitle(
        deviceId: String,
        isMvpdLoggedIn: Boolean,
        selectedProviderName: String,
        streamUrl: String,
        title: TextResource? = null,
        description: String? = null,
        isSecondaryLiveStream: Boolean,
    ): NavigationCommand

    /**
     * Argument names for three of the stream's parameters.
     */
    companion object {
        const val STREAM_URL_PARAM = "streamUrl"
        const val DESCRIPTION_PARAM = "description"

        /**
         * Key for the flag that marks the stream as secondary.
         */
        const val IS_SECONDARY_LIVE_STREAM = "isSecondaryLiveStream"
    }
}
