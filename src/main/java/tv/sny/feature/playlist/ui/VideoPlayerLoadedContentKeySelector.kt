/*
 * A stable key selector that ignores the index and keys each row by its item's id.
 */
package tv.sny.feature.playlist.ui

import androidx.compose.runtime.Stable
import tv.sny.feature.playlist.data.PlaylistDetailItemViewData

@Stable
@Suppress("detekt:UnusedFunctionClass")
private object VideoPlayerLoadedContentKeySelector :
    (Int, PlaylistDetailItemViewData) -> Any {
    override fun invoke(p1: Int, p2: PlaylistDetailItemViewData) = p2.id
}
