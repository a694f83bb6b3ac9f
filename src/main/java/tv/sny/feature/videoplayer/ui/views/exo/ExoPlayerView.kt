/*
 * Hosts an ExoPlayer inside Compose through a StyledPlayerView and keeps the two in step.
 * ExoPlayerView builds one player per Context and wires the view's buttons once in the AndroidView
 * factory. On every recomposition, update pushes the current PlayerState, captions status, mute
 * flag and live-lag flag into the view. PlayerEffects turns the videos list into the player's
 * playlist, seeks to the selected video, forwards bounds and listener callbacks as PlayerEvents,
 * and ties the player to the host lifecycle. It also releases the player on dispose, and ccStatus
 * is refreshed whenever a TrackInfoChanged event passes through.
 */
package tv.sny.feature.videoplayer.ui.views.exo

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media2.session.MediaSession
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.media2.SessionPlayerConnector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import io.github.aakira.napier.Napier
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import tv.sny.domain.video.models.Video
import tv.sny.feature.videoplayer.R
import tv.sny.feature.videoplayer.ui.views.utils.closedCaptionsButton
import tv.sny.feature.videoplayer.ui.views.utils.basicControls
import tv.sny.feature.videoplayer.ui.views.utils.playPauseButton
import tv.sny.feature.videoplayer.ui.views.utils.pipControlButton
import tv.sny.feature.videoplayer.ui.views.utils.prevButton
import tv.sny.feature.videoplayer.ui.views.utils.liveIndicatorButton
import tv.sny.feature.videoplayer.ui.views.utils.onFullScreenSelected
import tv.sny.feature.videoplayer.ui.views.utils.onMuteOptionSelected
import tv.sny.feature.videoplayer.ui.views.utils.setIsFullScreen
import tv.sny.feature.videoplayer.ui.views.utils.volume
import tv.sny.feature.videoplayer.ui.views.utils.setBufferingMode
import tv.sny.feature.videoplayer.ui.views.utils.setLiveMode
import com.google.android.exoplayer2.ui.R as ExoR
import tv.sny.design.R as DesignR

/*
WARNING! This could be considered a big mess but these are unfortunately the limitations of the
Android views tech stack.
 */
@SuppressLint("NotConstructor") //ExoPlayer is actually the interface
@Suppress("ComplexMethod")
@Composable
fun ExoPlayerView(
    modifier: Modifier = Modifier,
    playbackState: PlaybackState = PlaybackState.Indifferent,
    video: Video?,
    videos: List<Video>,
    playerState: PlayerState = PlayerState(),
    onPlayerEvent: (PlayerEvent) -> Unit = {},
) {
    // rememberUpdatedState lets the full-screen click listener, created once in the factory, read
    // the latest isFullScreen instead of the value captured at first composition.
    val currentIsFullScreen by rememberUpdatedState(newValue = playerState.isFullScreen)
    val context = LocalContext.current
    // A new player is built only when the Context changes; PlayerLifecycleObserverEffect releases
    // it when that effect leaves composition.
    val player = remember(context) { exoPlayer(context) }
    // The view is given snyPlayer in update, while the effects and button handlers call the raw
    // player directly.
    val snyPlayer = remember(player) { SnyPlayer(player) }
    var isMuted by remember { mutableStateOf(false) }
    var ccStatus by remember { mutableStateOf<ClosedCaptionsStatus>(ClosedCaptionsStatus.NotSupported) }
    // Last window bounds seen while attached and outside picture-in-picture; Rect.Zero until the
    // first layout pass.
    var videoPosition by remember { mutableStateOf(Rect.Zero) }
    var isStreamBehind by remember { mutableStateOf(false) }

    // Reassigned on every recomposition: seeking is allowed unless the video is live, including
    // when video is null.
    snyPlayer.isSeekEnabled = video?.isLive != true

    val positionedModifier = modifier.onGloballyPositioned {
        val boundsInWindow = it.boundsInWindow()
        // Bounds are kept only outside picture-in-picture, so layouts made while in PiP do not
        // replace the position later reported through PositionChanged.
        if (it.isAttached && !playerState.isOnPipMode) videoPosition = boundsInWindow
        val width = boundsInWindow.width
        val height = boundsInWindow.height
        Napier.d("Player w: $width, h: $height", tag = "Live")
        // Zero-sized layouts are skipped; otherwise bounds are rounded, e.g. 1079.6 x 607.4 is
        // reported as 1080 x 607.
        if (width > 0 && height > 0) {
            onPlayerEvent(
                PlayerEvent.PlayerSized(width = width.roundToInt(), height = height.roundToInt())
            )
        }
    }

    // The factory runs once per view, so its listeners read changing values through state holders
    // (currentIsFullScreen, isMuted, ccStatus) rather than captured parameters.
    AndroidView(factory = { context ->
        StyledPlayerView(context).apply {
            this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            onFullScreenSelected {
                onPlayerEvent(PlayerEvent.FullScreeModeChanged(!currentIsFullScreen))
            }
            onMuteOptionSelected {
                isMuted = !isMuted
            }
            // Playback is started before PiP is requested, so the player is running when the host
            // switches mode.
            pipControlButton.setOnClickListener {
                player.play()
                onPlayerEvent(PlayerEvent.PipSelected)
            }
            prevButton.setOnClickListener { _ ->
                player.seekToPreviousMediaItem() // This will take the user to the previous live stream
            }
            closedCaptionsButton.setOnClickListener {
                // Uses the captions status at click time; ccStatus itself only changes when a
                // TrackInfoChanged event arrives via PlayerEffects.
                toggleCaptions(this, ccStatus)
            }
            liveIndicatorButton.apply {
                setOnClickListener {
                    // Jumps to the default position of the current item, the live edge for a live
                    // stream, and resumes.
                    player.seekToDefaultPosition()
                    player.play()
                }
            }
            // The buffering spinner is shown only while playWhenReady is true.
            setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING)
        }
    }, modifier = positionedModifier, update = { view ->
        update(view, snyPlayer, playerState, video, videos, ccStatus, isMuted, isStreamBehind)
    })

    // TrackInfoChanged updates the local ccStatus first; every event, including that one, is then
    // forwarded unchanged.
    PlayerEffects(video, videos, player, videoPosition) { event ->
        if (event is PlayerEvent.TrackInfoChanged) {
            ccStatus = event.ccStatus
        }
        onPlayerEvent(event)
    }

    // Each ad command's id is the effect key, so a new id pauses or plays again while
    // recomposition with the same id does nothing.
    when (playbackState) {
        is PlaybackState.PauseForAd -> {
            LaunchedEffect(playbackState.id) {
                player.pause()
            }
        }

        is PlaybackState.PlayAfterAd -> {
            LaunchedEffect(playbackState.id) {
                player.play()
            }
        }

        else -> Unit
    }

    // Polls once a second for as long as this composable is shown. currentLiveOffset is in
    // milliseconds: 75000 ms behind sets isStreamBehind, 30000 ms clears it, and non-live content
    // reports C.TIME_UNSET, which is negative, so the flag stays false.
    LaunchedEffect(Unit) {
        while (isActive) {
            delay(1.seconds)
            isStreamBehind = player.currentLiveOffset > isStreamBehindThreshold
        }
    }
}

/**
 * Passing true lets ExoPlayer request and respond to audio focus by itself.
 */
private fun exoPlayer(context: Context): ExoPlayer {
    return ExoPlayer.Builder(context)
        .setAudioAttributes(
            AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(),
            true // TODO see if we need to do audio focus manually
        )
        .build()
}

/**
 * Sets each view property from its arguments rather than toggling, so repeated calls with the same
 * arguments leave the view unchanged.
 */
private fun update(
    playerView: StyledPlayerView,
    exoPlayer: Player,
    state: PlayerState,
    currentVideo: Video?,
    videos: List<Video>,
    ccStatus: ClosedCaptionsStatus,
    isMuted: Boolean = false,
    isStreamBehind: Boolean = false
) {
    playerView.player = exoPlayer
    playerView.setIsFullScreen(isFullScreen = state.isFullScreen)
    // Mute maps to volume 0, otherwise full volume 1.
    playerView.volume = if (isMuted) 0f else 1f
    playerView.pipControlButton.isVisible = state.isPipControlButtonVisible
    // In picture-in-picture the basic controls and the play/pause button are hidden.
    playerView.basicControls.isVisible = state.isOnPipMode.not()
    playerView.playPauseButton.isVisible = state.isOnPipMode.not()
    playerView.setBufferingMode(currentVideo == null)
    // The captions button is hidden when no captions are supported, and otherwise shows an on or
    // off icon with matching accessibility text.
    playerView.closedCaptionsButton.isVisible = ccStatus !is ClosedCaptionsStatus.NotSupported
    val isOn = ccStatus is ClosedCaptionsStatus.On
    playerView.closedCaptionsButton.setImageDrawable(
        ContextCompat.getDrawable(
            playerView.context,
            if (isOn) R.drawable.ic_closed_caption_on
            else R.drawable.ic_closed_caption_off
        )
    )
    playerView.closedCaptionsButton.contentDescription = playerView.resources.getString(
        if (isOn) DesignR.string.controls_cc_enabled_description
        else DesignR.string.controls_cc_disabled_description
    )

    // Live-mode controls keep their last state while in picture-in-picture.
    if (!state.isOnPipMode)
        playerView.setLiveMode(state.isLive, isStreamBehind)

    // Prevent going back further than the very first item
    currentVideo?.let {
        // Compares by equality with the first entry; with an empty list firstOrNull is null, so
        // the button stays enabled, and a null video leaves it untouched.
        playerView.prevButton.isControlEnabled = (it != videos.firstOrNull())
    }
}

/**
 * Dims the button when disabled, using ExoPlayer's own opacity percentages so it matches the
 * library's styling; only this file can set it.
 */
private var ImageButton.isControlEnabled: Boolean
    get() = isEnabled
    private set(value) {
        isEnabled = value
        val enabledOpacity = resources.getInteger(ExoR.integer.exo_media_button_opacity_percentage_enabled)
            .toFloat()
        val disabledOpacity = resources.getInteger(ExoR.integer.exo_media_button_opacity_percentage_disabled)
            .toFloat()
        // The resources hold percentages, e.g. a value of 33 becomes alpha 0.33.
        alpha = if (value) enabledOpacity / PERCENTAGE_100 else disabledOpacity / PERCENTAGE_100
    }

/**
 * Groups the side effects that bind the player to the composition: playlist loading, selection
 * seeking, position reporting, listener registration and lifecycle handling.
 */
@Composable
private fun PlayerEffects(
    video: Video?,
    videos: List<Video>,
    player: ExoPlayer,
    videoPosition: Rect,
    onPlayerEvent: (PlayerEvent) -> Unit,
) {
    PlayerLifecycleObserverEffect(
        player = player
    )

    // Keyed on the list, so a new list rebuilds the whole playlist. Each Video becomes a MediaItem
    // whose media id is the video id, which seekToVideo matches on.
    LaunchedEffect(videos) {
        if (videos.isNotEmpty()) {
            val mediaItems = videos.map {
                MediaItem.Builder()
                    .setMediaId(it.id)
                    .setUri(it.url)
                    .setMediaMetadata(
                        MediaMetadata.Builder()
                            .setTitle(it.title)
                            .build()
                    )
                    .build()
            }
            // setMediaItems moves playback to the first item, so the selected video is sought
            // right after.
            player.setMediaItems(mediaItems)
            player.seekToVideo(video)
        } else {
            // An empty list clears the playlist, but the player is still prepared with
            // playWhenReady set.
            player.clearMediaItems()
        }

        player.playWhenReady = true
        player.prepare()
    }

    // Runs at first composition and whenever the selection changes; if the playlist is not loaded
    // yet the search finds nothing, which is why the playlist effect also seeks.
    LaunchedEffect(video) {
        player.seekToVideo(video)
    }

    // PositionChanged fires once per distinct rectangle, including the initial Rect.Zero.
    LaunchedEffect(videoPosition) {
        onPlayerEvent(PlayerEvent.PositionChanged(videoPosition))
    }

    val context = LocalContext.current
    // One listener instance survives recompositions; its fields are refreshed on each pass, so
    // callbacks see the latest density, callback and video without re-registering.
    val playerListener = remember { PlayerListener() }
    val density = context.resources.displayMetrics.density
    playerListener.density = density
    playerListener.onPlayerEvent = onPlayerEvent
    playerListener.currentVideo = video

    // Use `DisposableEffect` for adding/removing listeners as they need to be properly
    // removed on cleanup
    DisposableEffect(player) {
        playerListener.exoPlayer = player
        player.addListener(playerListener)
        onDispose {
            player.removeListener(playerListener)
        }
    }
}

/**
 * Linear search by media id that seeks to the first match; with ids [a, b, c] and video b it seeks
 * to index 1. A null video or an unknown id changes nothing.
 */
private fun ExoPlayer.seekToVideo(video: Video?) {
    for ((index, media) in (0 until mediaItemCount).map { index -> index to getMediaItemAt(index) }) {
        if (media.mediaId == video?.id) {
            seekToDefaultPosition(index)
            break
        }
    }
}

/**
 * Pauses the player when the host stops and resumes it on start if it was playing. Exposes the
 * player through a media2 MediaSession and owns the player's teardown.
 */
@Composable
private fun PlayerLifecycleObserverEffect(
    player: ExoPlayer
) {
    val context = LocalContext.current
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // Use `DisposableEffect` for adding/removing listeners (`LifecycleObserver`, etc) as they
    // need to be properly removed on cleanup
    DisposableEffect(player) {
        // A SessionPlayerConnector adapts the ExoPlayer for media2 controllers; the session is
        // closed together with the player.
        val mediaSession = MediaSession.Builder(context, SessionPlayerConnector(player)).build()
        val observer = object : DefaultLifecycleObserver {
            // Captured at creation and refreshed on each stop, so onStart resumes only if playback
            // was running when the host stopped.
            var isVideoPlaying = player.isPlaying
            override fun onStart(owner: LifecycleOwner) {
                if (isVideoPlaying) player.play()
            }

            override fun onStop(owner: LifecycleOwner) {
                isVideoPlaying = player.isPlaying
                player.pause()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer = observer)
        // The observer is removed, the session closed and then the player released; the released
        // player cannot be reused, and a new one is only built when the Context changes.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer = observer)
            mediaSession.close()
            player.release()
        }
    }
}

/**
 * Turning on selects the caption track at trackIndex in its group and removes that group's type
 * from the disabled set. Any other status disables all text tracks by adding TRACK_TYPE_TEXT and
 * leaves existing overrides in place.
 */
@Suppress("NestedBlockDepth") // Bound to worsen with multiple tracks
private fun toggleCaptions(playerView: StyledPlayerView, closedCaptionStatus: ClosedCaptionsStatus) {
    if (closedCaptionStatus is ClosedCaptionsStatus.Off) {
        val trackGroup = closedCaptionStatus.trackGroupInfo.mediaTrackGroup
        // The !! throws if no player is attached; update assigns it on every recomposition.
        playerView.player!!.apply {
            val parameters = this.trackSelectionParameters
            val override =
                    // disabled text track to false to force captions
                    TrackSelectionOverride(
                        trackGroup,
                        listOf(closedCaptionStatus.trackIndex)
                    )
            playerView.player!!.trackSelectionParameters = parameters.buildUpon()
                .setOverrideForType(override)
                .setDisabledTrackTypes(
                    parameters.disabledTrackTypes.filterNot {
                        it == closedCaptionStatus.trackGroupInfo.type
                    }.toSet()
                )
                .build()
        }
    } else {
        playerView.player!!.apply {
            val parameters = trackSelectionParameters
            playerView.player!!.trackSelectionParameters = parameters.buildUpon().setDisabledTrackTypes(
                parameters.disabledTrackTypes.toMutableSet().apply {
                    add(C.TRACK_TYPE_TEXT)
                }
            ).build()
        }
    }
}

private const val PERCENTAGE_100 = 100
/**
 * One minute in milliseconds, the unit of currentLiveOffset.
 */
private val isStreamBehindThreshold = TimeUnit.MINUTES.toMillis(1)
private const val LIVE_OFFSET_LIMIT = 300_000
