/*
 * A stable singleton handler that drops every PlayerEvent, returning Unit without any side effect.
 */
package tv.sny.feature.playlist.ui

import androidx.compose.runtime.Stable
import tv.sny.feature.videoplayer.ui.views.exo.PlayerEvent

@Stable
@Suppress("detekt:UnusedFunctionClass")
private object VodScreenLoadedPlayerEventHandler : (PlayerEvent) -> Unit {
    override fun invoke(p1: PlayerEvent) = Unit
}
