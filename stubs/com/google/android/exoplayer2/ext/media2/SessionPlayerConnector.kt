// Stands in for ExoPlayer's extension-media2 SessionPlayerConnector (not served at any version): a
// media2 SessionPlayer over an ExoPlayer Player, so a MediaSession's controllers (media keys, the
// system) play, pause, seek, skip and set repeat, shuffle and speed, and see the player's state,
// buffering and position. Calls run on the player's looper; editing the playlist from a controller
// is not supported.
package com.google.android.exoplayer2.ext.media2

import android.os.Handler
import android.os.Looper
import androidx.media.AudioAttributesCompat
import androidx.media2.common.MediaItem
import androidx.media2.common.MediaMetadata
import androidx.media2.common.SessionPlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.FutureTask

class SessionPlayerConnector(private val player: Player) : SessionPlayer() {
    private val handler = Handler(player.applicationLooper)

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            notify { onPlayerStateChanged(this@SessionPlayerConnector, playerStateNow()) }
            notify { onBufferingStateChanged(this@SessionPlayerConnector, null, bufferingStateNow()) }
            if (playbackState == Player.STATE_ENDED) notify { onPlaybackCompleted(this@SessionPlayerConnector) }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) =
            notify { onPlayerStateChanged(this@SessionPlayerConnector, playerStateNow()) }

        override fun onPlayerError(error: PlaybackException) =
            notify { onPlayerStateChanged(this@SessionPlayerConnector, PLAYER_STATE_ERROR) }

        override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                notify { onSeekCompleted(this@SessionPlayerConnector, new.positionMs) }
            }
        }

        override fun onPlaybackParametersChanged(parameters: PlaybackParameters) =
            notify { onPlaybackSpeedChanged(this@SessionPlayerConnector, parameters.speed) }
    }

    init {
        onPlayer { player.addListener(listener) }
    }

    private fun notify(event: PlayerCallback.() -> Unit) {
        for (pair in callbacks) pair.second!!.execute { pair.first!!.event() }
    }

    private fun <T> onPlayer(call: () -> T): T =
        if (Looper.myLooper() == player.applicationLooper) call() else FutureTask(call).also { handler.post(it) }.get()

    private fun command(action: () -> Unit): ListenableFuture<PlayerResult> {
        val result = SettableFuture.create<PlayerResult>()
        handler.post {
            action()
            result.set(PlayerResult(PlayerResult.RESULT_SUCCESS, null))
        }
        return result
    }

    private fun notSupported() = PlayerResult.createFuture(PlayerResult.RESULT_ERROR_NOT_SUPPORTED)

    private fun playerStateNow(): Int = when {
        player.playerError != null -> PLAYER_STATE_ERROR
        player.playbackState == Player.STATE_IDLE -> PLAYER_STATE_IDLE
        player.playWhenReady && player.playbackState != Player.STATE_ENDED -> PLAYER_STATE_PLAYING
        else -> PLAYER_STATE_PAUSED
    }

    private fun bufferingStateNow(): Int = when (player.playbackState) {
        Player.STATE_BUFFERING -> BUFFERING_STATE_BUFFERING_AND_STARVED
        Player.STATE_READY -> BUFFERING_STATE_BUFFERING_AND_PLAYABLE
        Player.STATE_ENDED -> BUFFERING_STATE_COMPLETE
        else -> BUFFERING_STATE_UNKNOWN
    }

    override fun play() = command { player.play() }
    override fun pause() = command { player.pause() }
    override fun prepare() = command { player.prepare() }
    override fun seekTo(position: Long) = command { player.seekTo(position) }
    override fun setPlaybackSpeed(playbackSpeed: Float) = command { player.setPlaybackSpeed(playbackSpeed) }
    override fun skipToPreviousPlaylistItem() = command { player.seekToPreviousMediaItem() }
    override fun skipToNextPlaylistItem() = command { player.seekToNextMediaItem() }
    override fun skipToPlaylistItem(index: Int) = command { player.seekToDefaultPosition(index) }
    override fun setRepeatMode(repeatMode: Int) =
        command { player.repeatMode = if (repeatMode == REPEAT_MODE_GROUP) REPEAT_MODE_ALL else repeatMode }
    override fun setShuffleMode(shuffleMode: Int) = command { player.shuffleModeEnabled = shuffleMode != SHUFFLE_MODE_NONE }

    /**
     * Audio attributes and every playlist change answer RESULT_ERROR_NOT_SUPPORTED here.
     * ExoPlayer's connector applies them to the player, converting media2 MediaItems into
     * ExoPlayer ones.
     */
    override fun setAudioAttributes(attributes: AudioAttributesCompat) = notSupported()
    override fun setPlaylist(list: List<MediaItem>, metadata: MediaMetadata?) = notSupported()
    override fun setMediaItem(item: MediaItem) = notSupported()
    override fun addPlaylistItem(index: Int, item: MediaItem) = notSupported()
    override fun removePlaylistItem(index: Int) = notSupported()
    override fun replacePlaylistItem(index: Int, item: MediaItem) = notSupported()
    override fun updatePlaylistMetadata(metadata: MediaMetadata?) = notSupported()

    override fun getPlayerState(): Int = onPlayer { playerStateNow() }
    override fun getBufferingState(): Int = onPlayer { bufferingStateNow() }
    override fun getCurrentPosition(): Long = onPlayer { player.currentPosition }
    override fun getBufferedPosition(): Long = onPlayer { player.bufferedPosition }
    override fun getDuration(): Long = onPlayer { player.duration.let { if (it == C.TIME_UNSET) UNKNOWN_TIME else it } }
    override fun getPlaybackSpeed(): Float = onPlayer { player.playbackParameters.speed }
    override fun getRepeatMode(): Int = onPlayer { player.repeatMode }
    override fun getShuffleMode(): Int = onPlayer { if (player.shuffleModeEnabled) SHUFFLE_MODE_ALL else SHUFFLE_MODE_NONE }
    override fun getCurrentMediaItemIndex(): Int = onPlayer { player.currentMediaItemIndex }
    override fun getPreviousMediaItemIndex(): Int = onPlayer { player.previousMediaItemIndex }
    override fun getNextMediaItemIndex(): Int = onPlayer { player.nextMediaItemIndex }
    /**
     * These give null here. ExoPlayer's connector reports the player's audio attributes, the
     * playlist, its metadata and the current item.
     */
    override fun getAudioAttributes(): AudioAttributesCompat? = null
    override fun getPlaylist(): List<MediaItem>? = null
    override fun getPlaylistMetadata(): MediaMetadata? = null
    override fun getCurrentMediaItem(): MediaItem? = null

    override fun close() {
        super.close()
        onPlayer { player.removeListener(listener) }
    }
}
