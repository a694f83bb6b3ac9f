/*
 * Immutable description of one video; streamType is null when omitted.
 */
package tv.sny.feature.watch

import tv.sny.feature.playlist.middleware.StreamType

data class VideoItem(
    val id: String,
    val title: String,
    val description: String,
    val isContentLocked: Boolean,
    val streamType: StreamType? = null,
)
