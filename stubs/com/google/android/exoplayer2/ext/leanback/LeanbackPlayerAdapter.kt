// Stands in for ExoPlayer's extension-leanback LeanbackPlayerAdapter (not served at any version): a
// Leanback PlayerAdapter over an ExoPlayer Player. Play, pause and seek go to the player; its state,
// position, buffering, duration, size and errors go to the glue's callback, the position every
// updatePeriodMs while progress updating is on; the glue host's surface becomes the video surface.
package com.google.android.exoplayer2.ext.leanback

import android.content.Context
import android.os.Handler
import android.view.SurfaceHolder
import androidx.leanback.media.PlaybackGlueHost
import androidx.leanback.media.PlayerAdapter
import androidx.leanback.media.SurfaceHolderGlueHost
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.video.VideoSize

class LeanbackPlayerAdapter(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val player: Player,
    private val updatePeriodMs: Int,
) : PlayerAdapter() {
    private val handler = Handler(player.applicationLooper)
    private var surfaceHost: SurfaceHolderGlueHost? = null

    private val updateProgress = object : Runnable {
        override fun run() {
            callback.onCurrentPositionChanged(this@LeanbackPlayerAdapter)
            callback.onBufferedPositionChanged(this@LeanbackPlayerAdapter)
            handler.postDelayed(this, updatePeriodMs.toLong())
        }
    }

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            notifyStateChanged()
            if (playbackState == Player.STATE_ENDED) callback.onPlayCompleted(this@LeanbackPlayerAdapter)
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            callback.onPlayStateChanged(this@LeanbackPlayerAdapter)
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            callback.onDurationChanged(this@LeanbackPlayerAdapter)
            callback.onCurrentPositionChanged(this@LeanbackPlayerAdapter)
            callback.onBufferedPositionChanged(this@LeanbackPlayerAdapter)
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int,
        ) {
            callback.onCurrentPositionChanged(this@LeanbackPlayerAdapter)
            callback.onBufferedPositionChanged(this@LeanbackPlayerAdapter)
        }

        override fun onPlayerError(error: PlaybackException) {
            // This passes the exception's own message. The library instead uses an
            // ErrorMessageProvider when one is set, which this class doesn't offer, or else builds
            // a Leanback error string from the context with the error code's name and number.
            callback.onError(this@LeanbackPlayerAdapter, error.errorCode, error.message)
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            callback.onVideoSizeChanged(this@LeanbackPlayerAdapter, videoSize.width, videoSize.height)
        }
    }

    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) = player.setVideoSurface(holder.surface)
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit
        override fun surfaceDestroyed(holder: SurfaceHolder) = player.clearVideoSurface()
    }

    private fun notifyStateChanged() {
        // This reports the prepared state on every call. The library's adapter calls
        // onPreparedStateChanged only when isPrepared has changed since it last told the callback.
        callback.onPreparedStateChanged(this)
        callback.onPlayStateChanged(this)
        callback.onBufferingStateChanged(this, player.playbackState == Player.STATE_BUFFERING)
        callback.onDurationChanged(this)
    }

    override fun onAttachedToHost(host: PlaybackGlueHost) {
        surfaceHost = (host as? SurfaceHolderGlueHost)?.apply { setSurfaceHolderCallback(surfaceCallback) }
        player.addListener(listener)
        notifyStateChanged()
    }

    override fun onDetachedFromHost() {
        player.removeListener(listener)
        surfaceHost?.setSurfaceHolderCallback(null)
        surfaceHost = null
        setProgressUpdatingEnabled(false)
    }

    override fun setProgressUpdatingEnabled(enabled: Boolean) {
        handler.removeCallbacks(updateProgress)
        if (enabled) handler.post(updateProgress)
    }

    override fun play() {
        if (player.playbackState == Player.STATE_ENDED) player.seekToDefaultPosition()
        player.play()
    }

    override fun pause() = player.pause()

    override fun seekTo(positionInMs: Long) = player.seekTo(positionInMs)

    override fun isPlaying(): Boolean =
        player.playWhenReady && player.playbackState != Player.STATE_IDLE && player.playbackState != Player.STATE_ENDED

    override fun isPrepared(): Boolean = player.playbackState != Player.STATE_IDLE

    override fun getDuration(): Long = player.duration.let { if (it == C.TIME_UNSET) -1 else it }

    override fun getCurrentPosition(): Long = if (isPrepared()) player.currentPosition else -1

    override fun getBufferedPosition(): Long = player.bufferedPosition
}
