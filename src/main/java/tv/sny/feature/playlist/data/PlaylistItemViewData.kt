/*
 * Groups display-ready videos under one titled, sortable playlist entry.
 */
package tv.sny.feature.playlist.data

data class PlaylistItemViewData(
    val id: String,
    val title: String,
    val sortOrder: Int,
    val detail: List<PlaylistDetailItemViewData>
)
