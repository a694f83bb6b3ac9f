/*
 * Immutable snapshot of player UI flags; every flag defaults to false.
 */
package tv.sny.feature.videoplayer.ui.views.exo

data class PlayerState(
    val isFullScreen: Boolean = false,
    val isPipControlButtonVisible: Boolean = false,
    val isOnPipMode: Boolean = false,
    val isLive: Boolean = false
)
