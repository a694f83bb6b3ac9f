package tv.sny.feature.watch.viewmodel

import tv.sny.core.resources.TextResource
import tv.sny.mvi.ViewIntent

/**
 * Actions that require state changes in the UI.
 *
 */
sealed class WatchViewIntent : ViewIntent {
    /**
     * Opens the video with this id, carrying its title as a TextResource.
     */
    data class OpenVideo(val videoId: String, val videoTitle: TextResource) : WatchViewIntent()
}
