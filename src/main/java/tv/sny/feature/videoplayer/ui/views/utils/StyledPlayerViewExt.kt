/*
 * Extension members on StyledPlayerView that find player controls by id, then restyle, show or
 * hide them, or attach caller callbacks to their clicks. The volume property reads and writes the
 * attached player's volume and keeps the mute button's icon and label in step with it. Lookups
 * written with ?. do nothing when a view is absent. The accessors written with !! throw instead.
 */
package tv.sny.feature.videoplayer.ui.views.utils

import android.view.View
import android.widget.ImageButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.button.MaterialButton
import tv.sny.design.R as DesignR
import tv.sny.feature.videoplayer.R as VideoPlayerR

fun StyledPlayerView.setIsFullScreen(isFullScreen: Boolean) {
    // With no fullscreen button this does nothing; otherwise the button is made visible on every
    // call, whatever its prior visibility.
    findViewById<ImageButton>(R.id.exo_fullscreen)?.run {
        visibility = View.VISIBLE
        setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                if (isFullScreen) R.drawable.exo_styled_controls_fullscreen_exit
                else R.drawable.exo_styled_controls_fullscreen_enter,
                null,
            )
        )

        // The label names what a tap does next, so fullscreen gets the exit description.
        contentDescription =
            if (isFullScreen) context.getString(R.string.exo_controls_fullscreen_exit_description)
            else context.getString(R.string.exo_controls_fullscreen_enter_description)
    }
}

/**
 * setOnClickListener replaces any earlier listener, so only the latest callback runs.
 */
fun StyledPlayerView.onFullScreenSelected(onFullScreenSelected: () -> Unit) {
    findViewById<ImageButton>(R.id.exo_fullscreen)?.setOnClickListener {
        onFullScreenSelected()
    }
}

/**
 * With no player attached this reads 0f, the same as muted.
 */
var StyledPlayerView.volume: Float
    get() = player?.volume ?: 0f
    set(value) {
        // Any value above 0f, e.g. 0.01f, shows ic_volume; 0f or below shows ic_volume_off.
        findViewById<ImageButton>(VideoPlayerR.id.exo_mute)?.run {
            setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    if (value > 0f) VideoPlayerR.drawable.ic_volume
                    else VideoPlayerR.drawable.ic_volume_off,
                    null,
                )
            )
            contentDescription =
                if (value > 0f) context.getString(DesignR.string.mute_content_description)
                else context.getString(DesignR.string.unmute_content_description)
        }
        // The icon changes first, and changes even with no player, so the button can show a volume
        // the player never received.
        player?.volume = value
    }

fun StyledPlayerView.onMuteOptionSelected(onMuteOptionSelected: () -> Unit) {
    findViewById<ImageButton>(VideoPlayerR.id.exo_mute)?.setOnClickListener {
        onMuteOptionSelected()
    }
}

/**
 * Throws NullPointerException if the layout lacks this view.
 */
val StyledPlayerView.pipControlButton: ImageButton
    get() = findViewById<ImageButton>(VideoPlayerR.id.exo_pip)!!

val StyledPlayerView.basicControls: View
    get() = findViewById<View>(R.id.exo_basic_controls)!!

val StyledPlayerView.playPauseButton: ImageButton
    get() = findViewById<ImageButton>(R.id.exo_play_pause)!!

val StyledPlayerView.prevButton: ImageButton
    get() = findViewById<ImageButton>(VideoPlayerR.id.player_prev)!!

/**
 * Live mode hides the seek and navigation controls and shows the live indicator; non-live mode
 * does the reverse.
 */
fun StyledPlayerView.setLiveMode(isLive: Boolean, isStreamBehind: Boolean) {
    prevButton.isVisible = !isLive
    findViewById<View>(R.id.exo_duration)?.isVisible = !isLive
    findViewById<ImageButton>(R.id.exo_next)?.isVisible = !isLive
    findViewById<View>(R.id.exo_progress)?.isVisible = !isLive
    findViewById<View>(R.id.exo_position)?.isVisible = !isLive
    liveIndicatorButton.isVisible = isLive
    // Tint is set only while live, so a hidden indicator keeps its last tint.
    if (isLive) {
        // Grey tint when playback lags behind the live edge
        liveIndicatorButton.setIconTintResource(
            if (isStreamBehind) DesignR.color.sny_dark_gray
            else DesignR.color.sny_error
        )
    }
}

fun StyledPlayerView.setBufferingMode(isBuffering: Boolean) {
    findViewById<View>(R.id.exo_buffering)?.isVisible = isBuffering
}

val StyledPlayerView.closedCaptionsButton: ImageButton
    get() = findViewById<ImageButton>(VideoPlayerR.id.exo_captions)!!

val StyledPlayerView.liveIndicatorButton: MaterialButton
    get() = findViewById<MaterialButton>(VideoPlayerR.id.exo_live_indicator)!!
