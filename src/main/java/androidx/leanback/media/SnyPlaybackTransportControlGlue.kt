/*
 * Builds the TV playback glue on top of ExoPlayer. It creates a SnyPlaybackTransportRowPresenter
 * that holds the live, up-next and replay state. It also edits the controls row's primary actions
 * adapter to add closed captions and skip buttons, and to swap play-pause with repeat. Action
 * edits are skipped when the row or its adapter is missing, and presenter calls are skipped when
 * the row presenter is another type. onMetadataChanged recomputes whether a live stream lags its
 * edge before the base class rebinds the row.
 */
package androidx.leanback.media

import android.content.Context
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.PlaybackRowPresenter
import androidx.leanback.widget.SnyClosedCaptioningAction
import androidx.leanback.widget.SnyDisabledSkipNextAction
import androidx.leanback.widget.SnyDisabledSkipPreviousAction
import androidx.leanback.widget.SnyPlaybackTransportRowPresenter
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter

/**
 * This is null when the row presenter is not the Sny one, so callers reach it through safe calls.
 */
internal fun PlaybackTransportControlGlue<LeanbackPlayerAdapter>.getSnyPlaybackRowPresenter(): SnyPlaybackTransportRowPresenter? {
    return playbackRowPresenter as? SnyPlaybackTransportRowPresenter
}

/**
 * The TV player's glue: previous / play-pause / next, closed captions and repeat in the primary
 * row, up-next and live-edge state held by [SnyPlaybackTransportRowPresenter] (shown on its next
 * bind, which [onMetadataChanged] triggers).
 */
class SnyPlaybackTransportControlGlue(
    context: Context,
    private val exoPlayer: ExoPlayer,
    playerAdapter: LeanbackPlayerAdapter,
    private val upNextClickHandler: () -> Unit,
) : PlaybackTransportControlGlue<LeanbackPlayerAdapter>(context, playerAdapter) {

    var isCurrentVideoLive = false
        set(value) {
            // The flag also goes to an existing presenter, and onCreateRowPresenter copies it into
            // a presenter made later.
            field = value
            getSnyPlaybackRowPresenter()?.isCurrentVideoLive = value
        }

    private val closedCaptioningAction = SnyClosedCaptioningAction(context)
    private val repeatAction = PlaybackControlsRow.RepeatAction(context)

    override fun onCreateRowPresenter(): PlaybackRowPresenter =
        SnyPlaybackTransportRowPresenter(upNextClickHandler) { exoPlayer.seekToDefaultPosition() }.apply {
            isCurrentVideoLive = this@SnyPlaybackTransportControlGlue.isCurrentVideoLive
            setDescriptionPresenter(object : AbstractDetailsDescriptionPresenter() {
                override fun onBindDescription(vh: ViewHolder, item: Any) {
                    // Title and subtitle are the glue's current values, read again on each bind.
                    vh.title.text = title
                    vh.subtitle.text = subtitle
                }
            })
        }

    private val primaryActions: ArrayObjectAdapter?
        get() = controlsRow?.primaryActionsAdapter as? ArrayObjectAdapter

    fun addClosedCaptionsAction() {
        val actions = primaryActions ?: return
        // The index check keeps repeated calls from adding the caption action twice.
        if (actions.indexOf(closedCaptioningAction) == -1) actions.add(closedCaptioningAction)
        getSnyPlaybackRowPresenter()?.updateSeekBarForClosedCaptioning()
    }

    /** Enabled or disabled previous / next around play-pause; a null flag counts as false. */
    fun addSkipPreviousNextActions(hasPrevious: Boolean?, hasNext: Boolean?) {
        val actions = primaryActions ?: return
        // The loop walks backward so each removal leaves unvisited indices in place. The disabled
        // variants subclass the skip actions, so they are removed too.
        for (i in actions.size() - 1 downTo 0) {
            val action = actions.get(i)
            if (action is PlaybackControlsRow.SkipPreviousAction || action is PlaybackControlsRow.SkipNextAction) actions.removeItems(i, 1)
        }
        actions.add(0, if (hasPrevious == true) PlaybackControlsRow.SkipPreviousAction(context) else SnyDisabledSkipPreviousAction(context))
        // Next goes right after play-pause, or after repeat when replay controls replaced it. For
        // example, [prev, play] gives middle 1 and puts next at 2. If neither action is found,
        // middle is -1 and next lands at 0.
        val middle = actions.indexOf(mPlayPauseAction).takeIf { it != -1 } ?: actions.indexOf(repeatAction)
        actions.add(middle + 1, if (hasNext == true) PlaybackControlsRow.SkipNextAction(context) else SnyDisabledSkipNextAction(context))
    }

    fun showPlaybackControls() {
        swapAction(repeatAction, mPlayPauseAction)
        getSnyPlaybackRowPresenter()?.showPlaybackControls()
    }

    fun showReplayControls() {
        swapAction(mPlayPauseAction, repeatAction)
        getSnyPlaybackRowPresenter()?.showReplayControls()
        // This forces a rebind, so the presenter's replay state is shown.
        onMetadataChanged()
    }

    fun showUpNextControls(timeRemaining: Long) {
        getSnyPlaybackRowPresenter()?.showUpNextControls(timeRemaining)
    }

    fun updateUpNextImage(upNextImage: String?) {
        getSnyPlaybackRowPresenter()?.updateUpNextImage(upNextImage, context)
    }

    /** Content is back after an ad: the regular controls show again. */
    fun onAdEnd() {
        showPlaybackControls()
        onMetadataChanged()
    }

    /** Also marks a live stream as behind its edge when it plays more than [LIVE_EDGE_MS] back. */
    public override fun onMetadataChanged() {
        // For example, a live stream 45_000 ms behind exceeds 30_000 and counts as behind. An
        // unset offset counts as at the edge. The flag is set before super so that the rebind sees
        // the new value.
        getSnyPlaybackRowPresenter()?.isStreamBehind = isCurrentVideoLive &&
            exoPlayer.currentLiveOffset != C.TIME_UNSET && exoPlayer.currentLiveOffset > LIVE_EDGE_MS
        super.onMetadataChanged()
    }

    private fun swapAction(from: Action?, to: Action?) {
        val actions = primaryActions ?: return
        val index = actions.indexOf(from)
        // Nothing happens when from is absent, such as asking for repeat while repeat is already
        // shown.
        if (index != -1 && to != null) actions.replace(index, to)
    }

    private companion object {
        const val LIVE_EDGE_MS = 30_000L
    }
}
