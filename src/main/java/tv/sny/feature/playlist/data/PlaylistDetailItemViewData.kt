/*
 * Display model for one playlist video. The raw duration stays internal to the module, and a
 * formatted duration string is built from it only when first read.
 */
package tv.sny.feature.playlist.data

import tv.sny.core.utils.DurationUtil

data class PlaylistDetailItemViewData(
    val id: String,
    val sortOrder: Long,
    val title: String,
    val description: String,
    internal val durationLong: Long,
    val stream: String,
    val thumbnails: String,
    val restricted: Boolean,
    val isLocked: Boolean,
    val images: PlaylistDetailItemImagesViewData
) {
    /**
     * DurationUtil formats the value once, on first access, and later reads reuse the cached
     * string.
     */
    val duration: String by lazy { DurationUtil().formatDuration(durationLong) }
}
