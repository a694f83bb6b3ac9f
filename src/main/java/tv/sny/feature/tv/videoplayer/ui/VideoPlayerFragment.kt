/*
 * Plays a VOD playlist or a single live stream in a Leanback TV player built on ExoPlayer. Each
 * Loaded state from the activity-scoped VideoPlayerViewModel calls createMediaSession. On the
 * first call it builds the track selector, the player, the control glue and a media2 session. On
 * every call it loads the media items, filtered by MVPD login, prepares the player and restarts
 * the ping job. The Player.Listener drives Conviva and event analytics, pre-roll ad requests for
 * VOD, title and up-next updates on the glue, and the catch-up to the live edge. Control-row
 * clicks arrive in onActionClicked, and onStop releases everything and finishes the activity.
 */
package tv.sny.feature.tv.videoplayer.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.leanback.app.SnyVideoSupportFragment
import androidx.leanback.app.VideoSupportFragmentGlueHost
import androidx.leanback.media.SnyPlaybackTransportControlGlue
import androidx.leanback.widget.Action
import androidx.leanback.widget.OnActionClickedListener
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.PlaybackSeekUi
import androidx.leanback.widget.SnyClosedCaptioningAction
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media2.session.MediaSession
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter
import com.google.android.exoplayer2.ext.media2.SessionCallbackBuilder
import com.google.android.exoplayer2.ext.media2.SessionPlayerConnector
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.SubtitleView
import dagger.hilt.android.AndroidEntryPoint
import dispatch.core.DispatcherProvider
import io.github.aakira.napier.Napier
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tv.sny.analytics.AnalyticsConstants
import tv.sny.analytics.AnalyticsEventManager
import tv.sny.conviva.ConvivaAnalyticsManager
import tv.sny.conviva.data.ConvivaAnalyticsData
import tv.sny.core.extension.isFireTv
import tv.sny.core.info.AppInfo
import tv.sny.data.mvpd.MvpdManager
import tv.sny.domain.schedule.usecases.ScheduleType
import tv.sny.domain.video.models.Video
import tv.sny.feature.debugvod.VideoPlayerViewModel
import tv.sny.feature.debugvod.VideoPlayerViewState
import tv.sny.feature.playlist.PlaylistViewIntent
import tv.sny.feature.playlist.PlaylistViewModel
import tv.sny.feature.tv.videoplayer.R
import tv.sny.feature.tv.videoplayer.media.AllowedCommandProvider
import tv.sny.feature.tv.videoplayer.media.SnyClosedCaptionsTrackSelector
import tv.sny.freewheel.Ad
import tv.sny.freewheel.AdModel
import tv.sny.freewheel.config.ConfigUtil
import tv.sny.freewheel.wrap.FreewheelContext
import tv.sny.freewheel.wrap.FreewheelManager

/**
 * Live offset, in milliseconds, beyond which a live stream that is playing is sent back to its
 * default position; 30000 * 10 is 300,000 ms.
 */
private const val LIVE_OFFSET_LIMIT = 30000 * 10

@AndroidEntryPoint
class VideoPlayerFragment : Hilt_VideoPlayerFragment(), OnActionClickedListener {

    /**
     * Built at most once per view in createMediaSession, then released and set to null in onStop;
     * other classes can read it but only this class sets it.
     */
    var exoPlayer: ExoPlayer? = null
        private set

    /**
     * Built with the player; its text-track selection flags are how captions are switched on and
     * off.
     */
    private var trackSelector: SnyClosedCaptionsTrackSelector? = null

    /**
     * Set by prepareGlue; its isCurrentVideoLive flag comes from the starting video and decides
     * whether stream URLs are loaded and whether pre-roll ads are requested.
     */
    internal var playbackTransportControlGlue: SnyPlaybackTransportControlGlue? = null

    /**
     * media2 session that wraps the same player through SessionPlayerConnector; it is closed in
     * onStop.
     */
    private var mediaSession: MediaSession? = null

    /**
     * Scoped to the activity, so other fragments of that activity share it; its Loaded state is
     * what starts playback.
     */
    internal val viewModel: VideoPlayerViewModel by activityViewModels()
    private val playlistViewModel: PlaylistViewModel by activityViewModels()

    /**
     * Copied from each Loaded state before createMediaSession runs; setupMediaItems reads it to
     * decide whether restricted videos are dropped, and Conviva data reports it.
     */
    private var isMvpdLoggedIn: Boolean = false

    /**
     * Non-null only for live playback; the seek UI client and the live-edge catch-up both test it.
     */
    internal var currentLiveVideo: Video? = null

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var fwManager: FreewheelManager

    @Inject
    lateinit var mvpdManager: MvpdManager

    @Inject
    lateinit var convivaAnalyticsManager: ConvivaAnalyticsManager

    @Inject
    lateinit var appInfo: AppInfo

    private var fwContext: FreewheelContext? = null
    private var adModel: AdModel = AdModel()

    private var isCaptionsEnabled = false

    /**
     * Indicate if body of media item transition callback of [playerEventListener] was called
     * */
    internal var firstMediaTransitionCalled = false

    /**
     * Reported to Conviva as the affiliate.
     */
    internal var selectedProviderName: String = "None"

    /**
     * Filled asynchronously from mvpdManager in onViewCreated; Conviva data built before that
     * carries the initial value.
     */
    private var deviceId: String = ""

    @Inject lateinit var eventManager: AnalyticsEventManager

    private var subtitleView: SubtitleView? = null

    /**
     * At most one ping job runs, because createMediaSession cancels the previous one before it
     * launches another.
     */
    private var pingJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val shouldShowSecondaryVideo =
            activity?.intent?.getBooleanExtra("isSecondaryLiveStream", false) ?: false
        subtitleView = view.findViewById<SubtitleView>(R.id.subtitle_view)?.apply {
            setUserDefaultStyle()
            setUserDefaultTextSize()
        }

        // Collected only while the view lifecycle is at least STARTED. Each Loaded emission logs
        // the screen, stores the login and live state, and then builds or refreshes playback
        // through createMediaSession.
        viewModel.state
            .onEach { state ->
                when (val videoState = state.videoState) {
                    is VideoPlayerViewState.VideoState.Loaded -> {
                        if (videoState.isLiveVideo) {
                            eventManager.logScreen(AnalyticsConstants.AnalyticsScreen.LiveVideo)
                        } else {
                            eventManager.logScreen(AnalyticsConstants.AnalyticsScreen.VodPlaylist)
                        }

                        isMvpdLoggedIn = videoState.isMvpdLoggedIn
                        if (videoState.isLiveVideo) {
                            // single() throws unless a live state carries exactly one video.
                            currentLiveVideo = videoState.videos.single()
                        }

                        updateSeekUiClient(isLiveVideo = videoState.isLiveVideo)

                        // The loader is awaited on the IO dispatcher, so it completes before the
                        // session is created and before the first media transition reports to
                        // Conviva.
                        withContext(Dispatchers.IO) { SelectedProviderNameLoader(this@VideoPlayerFragment).load() }
                        // When videoId matches no video, createMediaSession starts at index 0.
                        createMediaSession(videoId = videoState.videoId.orEmpty(), videos = videoState.videos)

                        if (videoState.isLiveVideo) {
                            playlistViewModel.onIntent(
                                PlaylistViewIntent.LoadSchedule(
                                    when (shouldShowSecondaryVideo) {
                                        true -> ScheduleType.SECONDARY
                                        else -> ScheduleType.PRIMARY
                                    }
                                )
                            )
                        }
                    }

                    is VideoPlayerViewState.VideoState.Failed -> Unit

                    is VideoPlayerViewState.VideoState.Loading -> Unit

                    else -> Unit
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch { deviceId = mvpdManager.deviceId() }

        listenToSchedule(shouldShowSecondaryVideo)

        // End the Conviva session, then pass the back press on
        requireActivity().onBackPressedDispatcher.apply {
            // The callback is tied to this fragment's lifecycle. It disables itself before
            // dispatching again, so the second onBackPressed reaches the next callback or the
            // default behaviour instead of looping back here.
            addCallback(this@VideoPlayerFragment) {
                convivaAnalyticsManager.onContentPlaybackEnded()
                isEnabled = false
                this@apply.onBackPressed()
            }
        }
    }

    /**
     * Stopping ends playback for good: the player is paused and released, the session is closed,
     * both references are cleared and the activity finishes.
     */
    override fun onStop() {
        super.onStop()
        exoPlayer?.pause()
        exoPlayer?.release()
        mediaSession?.close()
        exoPlayer = null
        mediaSession = null
        activity?.finish()
    }

    /**
     * Routes clicks from the Leanback control row; each branch changes the player or the track
     * selector, then refreshes the row so the new action state is drawn.
     */
    override fun onActionClicked(action: Action?) {
        when (action) {
            is PlaybackControlsRow.PlayPauseAction -> {
                // The icon index is set to the opposite of the action just taken: pausing shows
                // the play icon, and playing shows the pause icon.
                if (exoPlayer?.isPlaying == true) {
                    action.index = PlaybackControlsRow.PlayPauseAction.INDEX_PLAY
                    exoPlayer?.pause()
                } else {
                    action.index = PlaybackControlsRow.PlayPauseAction.INDEX_PAUSE
                    exoPlayer?.play()
                }
                notifyPlaybackRowChanged()
            }

            is PlaybackControlsRow.SkipPreviousAction -> {
                // Skips do nothing at either end of the playlist.
                if (exoPlayer?.hasPreviousMediaItem() == true) {
                    exoPlayer?.seekToPreviousMediaItem()
                    notifyPlaybackRowChanged()
                }
            }

            is PlaybackControlsRow.SkipNextAction -> {
                if (exoPlayer?.hasNextMediaItem() == true) {
                    exoPlayer?.seekToNextMediaItem()
                    notifyPlaybackRowChanged()
                }
            }

            is SnyClosedCaptioningAction -> {
                // Captions are toggled by swapping the disabled text-track selection flags.
                // AUTOSELECT (off) is how createMediaSession starts them, and FORCED means on. The
                // subtitle view is shown or hidden to match.
                isCaptionsEnabled = !isCaptionsEnabled
                val parameters = if (isCaptionsEnabled) {
                    action.index = 1
                    subtitleView?.visibility = View.VISIBLE
                    trackSelector?.parameters?.buildUpon()
                        ?.setDisabledTextTrackSelectionFlags(C.SELECTION_FLAG_FORCED)
                        ?.build()
                } else {
                    action.index = 0
                    subtitleView?.visibility = View.GONE
                    trackSelector?.parameters?.buildUpon()
                        ?.setDisabledTextTrackSelectionFlags(
                            C.SELECTION_FLAG_AUTOSELECT
                        )
                        ?.build()
                }
                // Nothing is applied while there is no track selector.
                parameters?.let { trackSelector?.parameters = it }

                notifyPlaybackRowChanged()
            }

            is PlaybackControlsRow.RepeatAction ->
                onRepeatActionClicked()
        }
    }

    /**
     * Each schedule state is passed to a new ScheduleStateCollector together with the
     * secondary-stream flag; collection follows the view lifecycle, like the player state.
     */
    private fun listenToSchedule(isSecondaryLiveStream: Boolean) {
        playlistViewModel.state
            .onEach { ScheduleStateCollector(isSecondaryLiveStream, this).emit(it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Restarts the current item from its default position and clears the up-next and
     * end-of-playlist flags. Skip actions are rebuilt because hideControlsOverlay may have removed
     * the items that followed.
     */
    private fun onRepeatActionClicked() {
        isUpNextDismissed = false
        isEndOfPlaylist = false
        exoPlayer?.let { it.seekToDefaultPosition(it.currentMediaItemIndex) }
        exoPlayer?.playWhenReady = true
        playbackTransportControlGlue?.addSkipPreviousNextActions(
            exoPlayer?.hasPreviousMediaItem(),
            exoPlayer?.hasNextMediaItem()
        )
        notifyPlaybackRowChanged()
    }

    /**
     * Skips to the next media item when "Up Next" is clicked
     */
    private val upNextClickHandler: () -> Unit = {
        if (exoPlayer?.hasNextMediaItem() == true) exoPlayer?.seekToNextMediaItem()
    }

    /**
     * Wraps every non-null client so the seek UI knows whether live content is playing; a null
     * client is passed on as null.
     */
    override fun setPlaybackSeekUiClient(client: PlaybackSeekUi.Client?) {
        super.setPlaybackSeekUiClient(
            client?.let {
                SnyVideoSupportFragment.SnySeekClientUi(client, isLiveVideo = currentLiveVideo != null)
            }
        )
    }

    private val playerEventListener = object : Player.Listener {
        @SuppressLint("SwitchIntDef")
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Must run before the flag below is set: the first transition starts the Conviva
            // session, and later ones only update its content.
            reportConvivaAnalytics()
            firstMediaTransitionCalled = true

            // AnalyticsEventManager log Event
            mediaItem?.let {
                AnalyticsConstants.AnalyticsEvent.VodVideoPlay.apply {
                    linkName = "Play_${mediaItem.mediaMetadata.title}"
                }.also(eventManager::logEvent)
            }

            val reasonString = when (reason) {
                Player.MEDIA_ITEM_TRANSITION_REASON_AUTO -> "MEDIA_ITEM_TRANSITION_REASON_AUTO"
                Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT, Player.MEDIA_ITEM_TRANSITION_REASON_SEEK ->
                    "MEDIA_ITEM_TRANSITION_REASON_REPEAT"
                Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED ->
                    "MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED"
                else -> "Reason not recognized: $reason"
            }

            Napier.d(
                message = "onMediaItemTransition(mediaItem: ${mediaItem?.mediaId}, reason: $reasonString)",
                tag = "Exoplayer"
            )

            // request for a new vod pre roll ad
            if (playbackTransportControlGlue?.isCurrentVideoLive != true) {
                // The previous Freewheel context is passed in and the returned one replaces it.
                // Each non-live transition requests a pre-roll using adModel's current size and
                // duration. The layout must contain freewheel_container, or the !! throws.
                fwContext = fwManager.requestAds(
                    lifecycleScope + Dispatchers.Main.immediate,
                    fwContext,
                    requireActivity(),
                    requireView().findViewById<FrameLayout>(R.id.freewheel_container)!!,
                    adModel.request(
                        ConfigUtil.getVodProfileParamValue(requireContext()),
                        adModel.duration,
                        listOf(Ad.Preroll())
                    ),
                    dispatcherProvider.io,
                    FreewheelEventHandler(this@VideoPlayerFragment)
                )
            }

            // Refreshes titles, the up-next image and the skip actions for the new item.
            updatePlaybackTransportControlGlue(mediaItem)
        }

        // Keeps the ad request size in step with the video surface.
        override fun onSurfaceSizeChanged(width: Int, height: Int) {
            adModel.apply {
                widthPx = width
                heightPx = height
            }
        }

        // Keeps the screen on while playing. When playing stops because the player reached
        // STATE_ENDED, it marks the end of the playlist and shows the replay controls.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                view?.keepScreenOn = true
            } else if (exoPlayer?.playbackState == Player.STATE_ENDED) {
                isEndOfPlaylist = true
                playbackTransportControlGlue?.showReplayControls()
            }

            // Auto Advance to live
            Napier.d(
                message = "onIsPlayingChanged(isPlaying: $isPlaying), isLive:isLiveVideo, liveEdge: ${exoPlayer?.currentLiveOffset}",
                tag = "Exoplayer"
            )
            val player = exoPlayer
            // Example: a live stream playing 360,000 ms behind its edge is past the 300,000 ms
            // limit and jumps to its default position. An unknown offset is C.TIME_UNSET, a large
            // negative number, so it never triggers the jump.
            if (player != null && currentLiveVideo != null && isPlaying && player.currentLiveOffset >= LIVE_OFFSET_LIMIT) {
                player.seekToDefaultPosition()
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // The end of content closes the Conviva session; the back-press callback and onDestroy
            // also end it.
            if (playbackState == Player.STATE_ENDED) {
                convivaAnalyticsManager.onContentPlaybackEnded()
            }
        }

        override fun onTracksChanged(tracks: Tracks) {
        }

        // On source updates, reads the current period's duration in milliseconds and stores it in
        // seconds for ad requests, so 90,000 ms becomes 90.0. With no player, period 0 is read.
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
                val period = Timeline.Period()
                timeline.getPeriod(exoPlayer?.currentPeriodIndex ?: 0, period)
                val videoDurationMs = period.durationMs
                Napier.d(message = "$videoDurationMs")
                adModel.duration = videoDurationMs / 1000.0
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // When playback falls behind the live window, it jumps to the default position and
            // prepares again to resume; all other errors are left alone.
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                exoPlayer?.seekToDefaultPosition()
                exoPlayer?.prepare()
            }
        }

        // Cues go to the fragment's own SubtitleView, whose visibility the captions action
        // toggles.
        override fun onCues(cues: MutableList<Cue>) {
            subtitleView?.setCues(cues)
        }
    }

    /**
     * Reads the live flag that buildMediaItem stored. Live items show their title and description.
     * VOD items show no title and use their own title as the subtitle.
     */
    private fun updatePlaybackTransportControlGlue(mediaItem: MediaItem?) {
        val isCurrentVideoLive =
            mediaItem?.mediaMetadata?.extras?.getBoolean(KEY_IS_LIVE, false) == true

        // Update title and subtitle based on if video is live
        if (isCurrentVideoLive) {
            playbackTransportControlGlue?.title = mediaItem?.mediaMetadata?.title
            playbackTransportControlGlue?.subtitle = mediaItem?.mediaMetadata?.description
        } else {
            playbackTransportControlGlue?.title = null
            playbackTransportControlGlue?.subtitle = mediaItem?.mediaMetadata?.title
        }

        playbackTransportControlGlue?.showPlaybackControls()
        // The image is null for the last item of the list.
        playbackTransportControlGlue?.updateUpNextImage(
            upNextImage = mediaItem?.mediaMetadata?.extras?.getString(KEY_UP_NEXT_IMAGE)
        )
        playbackTransportControlGlue?.addSkipPreviousNextActions(
            hasPrevious = exoPlayer?.hasPreviousMediaItem(),
            hasNext = exoPlayer?.hasNextMediaItem()
        )
    }

    /**
     * Builds the player, glue and session only while no player exists. Every call replaces the
     * media items, prepares the player and restarts the ping job. videos must not be empty,
     * because the starting item is read by index.
     */
    internal suspend fun createMediaSession(videoId: String, videos: List<Video>) {
        // Index of videoId in videos, or 0 when it is absent, since DEFAULT_START_POSITION_MS is
        // 0.
        val currentVideoPosition = (videos.indexOfFirst { it.id == videoId })
            .takeIf { it != -1 } ?: DEFAULT_START_POSITION_MS.toInt()

        val currentVideo = videos[currentVideoPosition]

        // Only set up the player once
        if (exoPlayer == null) {
            trackSelector = SnyClosedCaptionsTrackSelector(
                requireContext(),
                AdaptiveTrackSelection.Factory()
            )

            // Captions start off: text tracks flagged AUTOSELECT are not chosen automatically, and
            // the preferred text language is the device locale's.
            trackSelector?.setParameters(
                DefaultTrackSelector.ParametersBuilder(requireContext())
                    .setPreferredTextLanguage(Locale.getDefault().language)
                    .setDisabledTextTrackSelectionFlags(C.SELECTION_FLAG_AUTOSELECT)
                    .build()
            )

            // Captions may become known after the glue is built. This adds the action once tracks
            // are reported, but only once a glue exists. Tracks are selected on the player's
            // playback thread, so the controls are changed on the main thread.
            trackSelector?.closedCaptionsAvailableCallback = {
                activity?.runOnUiThread {
                    playbackTransportControlGlue?.let {
                        if (trackSelector?.areClosedCaptionsAvailable == true) {
                            playbackTransportControlGlue?.addClosedCaptionsAction()
                            notifyPlaybackRowChanged()
                        }
                    }
                }
            }

            // The player is built before the glue and the session, because both wrap this same
            // instance.
            val localExoplayer = ExoPlayer.Builder(requireContext())
                .setTrackSelector(trackSelector!!)
                .build()
            exoPlayer = localExoplayer
            localExoplayer.playWhenReady = true
            localExoplayer.addListener(playerEventListener)
            // prepareGlue must run before setupMediaItems, which reads the glue's live flag to
            // choose stream URLs.
            prepareGlue(localExoplayer, currentVideo)
            val sessionPlayerConnector = SessionPlayerConnector(localExoplayer)
            // Session callbacks run on the main executor; AllowedCommandProvider decides which
            // controller commands the session accepts.
            mediaSession = MediaSession.Builder(
                requireContext(),
                sessionPlayerConnector
            )
                .setSessionCallback(
                    ContextCompat.getMainExecutor(requireContext()),
                    SessionCallbackBuilder(
                        requireContext(),
                        sessionPlayerConnector
                    ).setAllowedCommandProvider(
                        AllowedCommandProvider(
                            requireContext(),
                            localExoplayer
                        )
                    ).build()
                ).build()
        }

        // The media items are replaced on every Loaded state, even when the player already
        // existed.
        setupMediaItems(videos, currentVideoPosition)

        exoPlayer?.prepare()

        pingJob?.cancel()
        // Launched in the view lifecycle scope, so pinging stops with the view.
        pingJob = viewLifecycleOwner.lifecycleScope.launch { PlaybackPinger(this@VideoPlayerFragment).ping(this) }
    }

    /**
     * Turns each playable video into a MediaItem and hands them to the player at the mapped
     * position; live stream URLs are resolved on the IO dispatcher, one video at a time.
     */
    private suspend fun setupMediaItems(
        videos: List<Video>,
        currentVideoPosition: Int
    ) {
        // Without an MVPD login, only keep the unrestricted videos around the current one
        val validVideos: List<Video>
        val validPosition: Int
        if (isMvpdLoggedIn) {
            validVideos = videos
            validPosition = currentVideoPosition
        } else {
            // Example: with 6 videos, current index 3 and restricted videos at 1 and 5, take(3)
            // has its last restricted video at 1, so the slice starts at 2.
            val firstValidIndex = (videos.take(currentVideoPosition)
                .indexOfLast { it.isRestricted }.takeIf { it != -1 } ?: -1) + 1
            // The tail holds the videos after the current one. In the example, takeLast(2) is [4,
            // 5], and the restricted video sits at tail index 1, so the end is 1 + 3 = 4. With no
            // restricted video the end is the last index. The current video itself is always kept.
            val lastValidIndex = (videos.takeLast(videos.lastIndex - currentVideoPosition)
                .indexOfFirst { it.isRestricted }.takeIf { it != -1 }
                ?: (videos.size - currentVideoPosition - 1)) + currentVideoPosition
            validVideos = videos.slice(firstValidIndex..lastValidIndex)
            // The current video's index inside the slice; in the example, 3 - 2 = 1.
            validPosition = currentVideoPosition - firstValidIndex
        }
        val validVideosSize = validVideos.size

        // Items are built in sequence: each live URL load suspends before the next video is
        // handled.
        val mediaItems = validVideos.mapIndexed { i: Int, _: Video ->
            val streamUrl = if (
                playbackTransportControlGlue?.isCurrentVideoLive == true
            ) {
                // Screen size is passed in dp and rounded, so 1920 px at density 2.0 becomes 960.
                val displayMetrics = requireContext().resources.displayMetrics
                val widthDpFloat = displayMetrics.widthPixels / displayMetrics.density
                val heightDpFloat = displayMetrics.heightPixels / displayMetrics.density
                val widthDpInt = widthDpFloat.roundToInt()
                val heightDpInt = heightDpFloat.roundToInt()
                withContext(dispatcherProvider.io) {
                    StreamUrlLoader(
                        video = validVideos[i],
                        fragment = this@VideoPlayerFragment,
                        width = widthDpInt,
                        height = heightDpInt
                    ).load()
                }
            } else {
                validVideos[i].url
            }
            buildMediaItem(validVideos, i, streamUrl, validVideosSize)
        }
        // Playback starts at validPosition, from position 0.
        exoPlayer?.setMediaItems(mediaItems, validPosition, DEFAULT_START_POSITION_MS)
    }

    /**
     * The up-next image is the next video's image, or null for the last video of the list.
     */
    private fun buildMediaItem(
        videos: List<Video>,
        currentItem: Int,
        streamUrl: String,
        validVideosSize: Int
    ): MediaItem = videos[currentItem].let { video ->
        MediaItem.Builder()
            .setMediaId(video.id)
            .setUri(streamUrl)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(video.title)
                    .setDescription(video.description)
                    .setExtras(
                        bundleOf(
                            KEY_IS_LIVE to video.isLive,
                            KEY_UP_NEXT_IMAGE to videos
                                .getOrNull(currentItem + 1)
                                ?.image
                                .takeIf { currentItem + 1 < validVideosSize }
                        )
                    )
                    .build()
            )
            .build()
    }

    /**
     * Set by hideControlsOverlay when up next is dismissed, and cleared by the repeat action.
     */
    internal var isUpNextDismissed = false
    /**
     * Set when playback ends, and cleared by the repeat action.
     */
    internal var isEndOfPlaylist = false
    override fun hideControlsOverlay(runAnimation: Boolean) {
        super.hideControlsOverlay(runAnimation)

        // Near the end of an item that has an "Up Next" image, mark "Up Next" as dismissed
        // and drop all media items after the current one
        val currentPosition = exoPlayer?.currentPosition ?: 0
        // Example: a 60,000 ms item at 56,000 ms meets the condition below, because 56,000 + 5,000
        // exceeds the duration; at position 0 the condition never holds.
        val duration = exoPlayer?.duration ?: 0
        val currentMediaItem = exoPlayer?.currentMediaItem

        if (!currentMediaItem?.mediaMetadata?.extras?.getString(KEY_UP_NEXT_IMAGE).isNullOrEmpty() &&
            currentPosition > DEFAULT_START_POSITION_MS &&
            ((currentPosition + SHOW_UP_NEXT_MILLIS) > duration)
        ) {
            isUpNextDismissed = true
            // Get the index of the current media item in the playlist
            val currentMediaItemIndex = exoPlayer?.currentMediaItemIndex ?: 0
            // removeMediaItems takes an exclusive end, so every item after the current one is
            // removed; after that, skip-next and the up-next click have nothing to go to.
            val mediaItemCount = exoPlayer?.mediaItemCount ?: 0

            // Check if there are media items after the current one
            if (currentMediaItemIndex + 1 < mediaItemCount) {
                // Remove all media items after the current one
                exoPlayer?.removeMediaItems(currentMediaItemIndex + 1, mediaItemCount)
            }
        }
    }

    /**
     * Wraps the player in a Leanback adapter that updates every 50 ms, builds the control glue
     * hosted by this fragment, and routes action clicks here; the finished glue is stored last.
     */
    private fun prepareGlue(localExoplayer: ExoPlayer, video: Video) {
        val playerAdapter = LeanbackPlayerAdapter(
            requireContext(),
            localExoplayer,
            PLAYER_UPDATE_INTERVAL_MILLIS
        )
        val playerGlue = SnyPlaybackTransportControlGlue(
            requireContext(),
            localExoplayer,
            playerAdapter,
            upNextClickHandler
        )
        playerGlue.host = VideoSupportFragmentGlueHost(this)

        playerGlue.host.setOnActionClickedListener(this)

        if (video.isLive) {
            // Live videos show both the title and the description
            playerGlue.title = video.title
            playerGlue.subtitle = video.description
        } else {
            playerGlue.subtitle = video.title
        }

        playerGlue.isCurrentVideoLive = video.isLive

        playerGlue.isSeekEnabled = true

        // The captions action is added now if tracks are already known; otherwise
        // closedCaptionsAvailableCallback adds it later.
        if (trackSelector?.areClosedCaptionsAvailable == true) {
            playerGlue.addClosedCaptionsAction()
        }

        // Live videos get no skip actions here. On the only call path, the player has no media
        // items yet at this point.
        if (!playerGlue.isCurrentVideoLive) {
            playerGlue.addSkipPreviousNextActions(
                hasPrevious = exoPlayer?.hasPreviousMediaItem(),
                hasNext = exoPlayer?.hasNextMediaItem()
            )
        }
        playbackTransportControlGlue = playerGlue
    }

    /**
     * Does nothing until the player has a current item and metadata.
     */
    private fun reportConvivaAnalytics() {
        val mediaData = exoPlayer?.mediaMetadata
        val mediaItem = exoPlayer?.currentMediaItem
        val player = exoPlayer
        if (player != null && mediaItem != null && mediaData != null) {
            val analyticsData = buildConvivaAnalyticsData(
                mediaData,
                mediaItem,
                context.isFireTv()
            )
            if (!firstMediaTransitionCalled) {
                convivaAnalyticsManager.onContentPlaybackStart(
                    player = player,
                    data = analyticsData
                )
            } else {
                convivaAnalyticsManager.updatePlaybackContent(analyticsData)
            }
        }
    }

    /**
     * Ends and clears the Conviva session when the fragment is destroyed.
     */
    override fun onDestroy() {
        convivaAnalyticsManager.onContentPlaybackEnded()
        convivaAnalyticsManager.clear()
        super.onDestroy()
    }

    /**
     * Maps player metadata to Conviva fields. The title fills both the video title and the show
     * title, isLive is false when there is no glue, and the player name string depends on the Fire
     * TV check.
     */
    private fun buildConvivaAnalyticsData(
        mediaMetadata: MediaMetadata,
        mediaItem: MediaItem,
        isFireTv: Boolean
    ): ConvivaAnalyticsData {
        return ConvivaAnalyticsData(
            videoTitle = "${mediaMetadata.title}",
            streamUrl = "${mediaItem.localConfiguration?.uri}",
            isLive = mediaMetadata.let { playbackTransportControlGlue?.isCurrentVideoLive }
                ?: false,
            videoId = mediaItem.mediaId,
            deviceId = deviceId,
            playerName = if (isFireTv) {
                getString(tv.sny.design.R.string.player_name_fire_tv)
            } else {
                getString(tv.sny.design.R.string.player_name_android_tv)
            },
            buildVersion = appInfo.versionName,
            isProviderAuthenticated = isMvpdLoggedIn,
            affiliate = selectedProviderName,
            showTitle = "${mediaMetadata.title}"
        )
    }

    companion object {
        private const val ONE_SECOND_IN_MS = 1000L
        /**
         * Bundle keys that buildMediaItem writes and that are read back from media item extras.
         */
        private const val KEY_IS_LIVE = "key_is_live"
        private const val KEY_UP_NEXT_IMAGE = "key_up_next_image"
        /**
         * Serves both as the start position given to setMediaItems and as the fallback list index.
         */
        private const val DEFAULT_START_POSITION_MS = 0L
        private const val REPEAT_MEDIA_ITEM_INDEX = 0
        private const val PLAYER_UPDATE_INTERVAL_MILLIS = 50
        /**
         * Window before the end of an item in which hiding the controls dismisses up next.
         */
        private const val SHOW_UP_NEXT_MILLIS = 5000
    }
}
