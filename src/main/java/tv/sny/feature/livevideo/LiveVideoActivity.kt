/*
 * Hosts live video playback in Compose. It picks the primary or secondary live item from the
 * playlist state according to an intent extra and reports the playback lifecycle to a Conviva
 * analytics manager. Intent extras are copied into fields in onCreate and onNewIntent, and the
 * composed screen reads some of them as Compose state, so a new intent can switch the stream and
 * reload the matching schedule. Player events go from LiveVideoScreen through handlePlayerEvents,
 * which updates the playing flag and video bounds used for picture-in-picture, or forwards media
 * transitions to analytics. The first transition starts a Conviva session and later ones only
 * update it.
 */
package tv.sny.feature.livevideo

import android.os.Build
import android.os.Bundle
import android.content.Intent
import android.content.res.Configuration
import android.util.Rational
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tv.sny.conviva.ConvivaAnalyticsManager
import tv.sny.conviva.data.ConvivaAnalyticsData
import tv.sny.core.info.AppInfo
import tv.sny.design.R
import tv.sny.design.theme.SNYTheme
import tv.sny.domain.schedule.usecases.ScheduleType
import tv.sny.feature.livevideo.ui.LiveVideoScreen
import tv.sny.feature.playlist.PlaylistViewIntent
import tv.sny.feature.playlist.PlaylistViewModel
import tv.sny.feature.videoplayer.ui.views.exo.PlayerEvent
import tv.sny.feature.videoplayer.ui.views.utils.enterPictureInPictureModeCompat
import tv.sny.feature.videoplayer.ui.views.utils.setPictureInPictureModeCompat

@AndroidEntryPoint
class LiveVideoActivity : Hilt_LiveVideoActivity() {

    @Inject
    internal lateinit var appInfo: AppInfo

    @Inject
    internal lateinit var convivaAnalyticsManager: ConvivaAnalyticsManager

    /**
     * Written by onPictureInPictureModeChanged and read inside the composition, so entering or
     * leaving PiP recomposes the screen with the new mode.
     */
    val isOnPipModeState = mutableStateOf(false)
    /**
     * Set by the first OnMediaItemTransition and never reset here, so every later transition, even
     * after onNewIntent, only updates the session's content.
     */
    private var playbackStartedReported = false
    private var streamUrl:String? = null

    /**
     * Filled from intent extras and copied into every analytics payload; a missing deviceId
     * becomes an empty string.
     */
    private val deviceId = mutableStateOf("")
    private val isMvpdLoggedIn = mutableStateOf(false)
    /**
     * Defaults to "None" when the extra is absent and is sent as the analytics affiliate.
     */
    private var selectedProviderName = "None"
    /**
     * Chooses both the live item shown and the schedule loaded; being state, a change from
     * onNewIntent recomposes and reruns LiveVideoEffects.
     */
    val isSecondaryLiveStream = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are read before setContent so the first composition already uses the right
        // stream.
        setArguments(intent)

        // Lets content draw under the system bars, which the SideEffect below makes transparent.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContent {
            SNYTheme {
                // Remembers the activity-owned state object itself, so changes made outside
                // Compose still trigger recomposition.
                val isOnPipMode by remember { isOnPipModeState }
                var isPlaying by remember { mutableStateOf(false) }
                val videoScreenRect = remember { mutableStateOf(Rect.Zero) }
                val playlistViewModel: PlaylistViewModel = hiltViewModel()
                val state by playlistViewModel.state.collectAsState()
                // When the chosen slot has no item, liveItem is null and title and description
                // fall back to empty strings.
                val liveItem = if (isSecondaryLiveStream.value) {
                    state.secondaryLiveItem.item
                } else {
                    state.primaryLiveItem.item
                }
                val title = liveItem?.title.orEmpty()
                val description = liveItem?.description.orEmpty()

                LiveVideoScreen(
                    title = title,
                    description = description,
                    isOnPipMode = isOnPipMode,
                    onBackPressed = {
                        convivaAnalyticsManager.onContentPlaybackEnded()
                        finish()
                    },
                    onPlayerEvent = { event ->
                        handlePlayerEvents(
                            event = event,
                            onIsPlayingEvent = { isPlaying = it },
                            onVideoPositionChanged = { rect ->
                                videoScreenRect.value = rect
                            }
                        )
                    },
                )

                // The secondary stream has no live item anymore: close the player
                if (isPlaying && state.secondaryLiveItem.item == null && isSecondaryLiveStream.value) {
                    // This check runs on each recomposition. Requiring isPlaying keeps the
                    // activity open while the secondary item is still null before playback has
                    // begun.
                    convivaAnalyticsManager.onContentPlaybackEnded()
                    finish()
                }

                // Reruns whenever the playing flag or the video bounds change. For example, bounds
                // of 1920 by 1080 give an aspect ratio of Rational(1920, 1080), while Rect.Zero
                // leaves the ratio unset.
                LaunchedEffect(
                    key1 = isPlaying,
                    key2 = videoScreenRect.value,
                ) {
                    this@LiveVideoActivity.setPictureInPictureModeCompat {
                        if (videoScreenRect.value != Rect.Zero) {
                            aspectRatio = Rational(
                                videoScreenRect.value.width.toInt(),
                                videoScreenRect.value.height.toInt()
                            )
                        }
                        // Auto-enter follows playback, so leaving the app with paused video does
                        // not enter PiP through this setting.
                        isAutoEnterEnabled = isPlaying
                    }
                }

                // Passes each schedule request from LiveVideoEffects on to the playlist view
                // model.
                LiveVideoEffects { scheduleType ->
                    playlistViewModel.onIntent(PlaylistViewIntent.LoadSchedule(scheduleType))
                }
            }

            // Make the system bars transparent
            val systemUiController = rememberSystemUiController()
            // SideEffect runs after every successful composition, so the transparent bar colours
            // are applied again after each recomposition.
            SideEffect {
                systemUiController.setSystemBarsColor(
                    color = Color.Transparent,
                    darkIcons = false,
                )
            }
        }

        // The callback reports the end of playback, then disables itself and dispatches back
        // again. The default back handling then proceeds without coming back into this callback.
        onBackPressedDispatcher.addCallback(
            /* owner = */ this,
            onBackPressed = {
                convivaAnalyticsManager.onContentPlaybackEnded()
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            },
        )
    }

    @Composable
    fun LiveVideoEffects(
        loadSchedule: (ScheduleType) -> Unit,
    ) {
        // Reruns when the stream flag flips. For example, a new intent with isSecondaryLiveStream
        // true loads the SECONDARY schedule.
        LaunchedEffect(isSecondaryLiveStream.value, loadSchedule) {
            loadSchedule(
                if (isSecondaryLiveStream.value) {
                    ScheduleType.SECONDARY
                } else {
                    ScheduleType.PRIMARY
                }
            )
        }
    }

    private fun reportConvivaVideoAnalytics(
        videoId: String,
        videoTitle: String,
        isLive: Boolean,
        streamUrl: String,
        player: Any
    ) {
        val analyticsData = buildConvivaAnalyticsData(
            videoTitle = videoTitle,
            videoId = videoId,
            isLive = isLive,
            streamUrl = streamUrl
        )

        // After the session has started, only the content metadata changes. The player object is
        // passed only on the first start.
        if (playbackStartedReported) {
            convivaAnalyticsManager.updatePlaybackContent(analyticsData)
        } else {
            convivaAnalyticsManager.onContentPlaybackStart(
                player = player,
                data = analyticsData
            )
            playbackStartedReported = true
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Rereads the extras so a running activity can switch stream and analytics fields without
        // being recreated.
        intent?.let { setArguments(it) }
    }

    private fun setArguments(intent: Intent) {
        // Missing extras fall back to false, "None", an empty string and null respectively.
        this.isMvpdLoggedIn.value = intent.getBooleanExtra("isMvpdLoggedIn", false)
        this.selectedProviderName = intent.getStringExtra("selectedProviderName") ?: "None"
        this.deviceId.value = intent.getStringExtra("deviceId") ?: ""
        this.isSecondaryLiveStream.value = intent.getBooleanExtra("isSecondaryLiveStream", false)
        this.streamUrl = intent.getStringExtra("streamUrl")
    }

    override fun onUserLeaveHint() {
        // From Android 12 on, auto-enter set through setPictureInPictureModeCompat covers leaving
        // the app. Older versions enter PiP here whether or not video is playing.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            enterPictureInPictureModeCompat()
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Besides updating the UI state, each mode change tells analytics whether playback is now
        // in the background or the foreground.
        isOnPipModeState.value = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            convivaAnalyticsManager.onContentPlaysInBackground()
        } else {
            convivaAnalyticsManager.onContentPlaysInForeground()
        }
    }

    override fun onDestroy() {
        // Clears the analytics manager before the activity's own teardown.
        convivaAnalyticsManager.clear()
        super.onDestroy()
    }

    /**
     * Translates player events into local state updates, PiP requests or analytics calls. Both
     * callbacks default to no-ops, and the event types in the last branch are deliberately
     * ignored.
     */
    fun handlePlayerEvents(
        event: PlayerEvent,
        onIsPlayingEvent: (Boolean) -> Unit = {},
        onVideoPositionChanged:(Rect)->Unit = {}
    ) {
        when (event) {
            is PlayerEvent.IsPlaying -> {
                onIsPlayingEvent(event.value)
            }

            is PlayerEvent.PipSelected -> {
                enterPictureInPictureModeCompat()
            }

            is PlayerEvent.PositionChanged -> {
                onVideoPositionChanged(event.rect)
            }

            PlayerEvent.OnVideoEnds -> {
                convivaAnalyticsManager.onContentPlaybackEnded()
            }

            is PlayerEvent.OnMediaItemTransition -> {
                // Each media transition carries its own stream URL and player, which go into the
                // Conviva start or update.
                reportConvivaVideoAnalytics(
                    videoId = event.videoId,
                    videoTitle = event.videoTitle,
                    isLive = event.isLive,
                    streamUrl = event.streamUrl,
                    player = event.player
                )
            }
            is PlayerEvent.TrackInfoChanged,
            is PlayerEvent.FullScreeModeChanged,
            is PlayerEvent.MediaItemChanged,
            is PlayerEvent.PlayerSized,
            is PlayerEvent.TimelineLoaded,
            is PlayerEvent.PlaybackState,
            is PlayerEvent.DurationWatched,
            is PlayerEvent.VideoPlaying -> {

            }
        }
    }

    private fun buildConvivaAnalyticsData(
        videoTitle: String,
        videoId: String,
        isLive: Boolean,
        streamUrl: String
    ): ConvivaAnalyticsData {
        // The video title doubles as showTitle. The player name comes from resources, the version
        // from appInfo, and the login and provider fields come from the latest intent.
        return ConvivaAnalyticsData(
            videoTitle = videoTitle,
            videoId = videoId,
            isLive = isLive,
            streamUrl = streamUrl,
            deviceId = deviceId.value,
            playerName = getString(R.string.player_name_mobile),
            buildVersion = appInfo.versionName,
            isProviderAuthenticated = isMvpdLoggedIn.value,
            affiliate = selectedProviderName,
            showTitle = videoTitle
        )
    }
}
