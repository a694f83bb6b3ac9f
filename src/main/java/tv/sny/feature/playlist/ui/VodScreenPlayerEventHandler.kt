/*
 * A stable PlayerEvent handler whose invoke ignores its argument and does nothing, shared as one
 * object.
 */
package tv.sny.feature.playlist.ui

import androidx.compose.runtime.Stable
import tv.sny.feature.videoplayer.ui.views.exo.PlayerEvent

@Stable
@Suppress("detekt:UnusedFunctionClass")
private object VodScreenPlayerEventHandler : (PlayerEvent) -> Unit {
    override fun invoke(p1: PlayerEvent) = Unit
}
