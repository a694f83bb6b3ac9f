/*
 * Plays one playlist video in a Compose screen and keeps three things in step with the player:
 * picture-in-picture settings, the screen's picture-in-picture flag and a Conviva session. Player
 * events from VodScreen pass through handlePlayerEvents, which either sets composition state
 * (playing flag, video bounds) that a LaunchedEffect turns into picture-in-picture parameters, or
 * calls Conviva. Mode changes from the system come back through onPictureInPictureModeChanged into
 * isOnPipModeState, which VodScreen reads. Both back paths end the Conviva playback before
 * leaving.
 */
package tv.sny.feature.playlist

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tv.sny.analytics.AnalyticsEventManager
import tv.sny.conviva.ConvivaAnalyticsManager
import tv.sny.conviva.data.ConvivaAnalyticsData
import tv.sny.core.info.AppInfo
import tv.sny.design.R
import tv.sny.design.theme.SNYTheme
import tv.sny.feature.playlist.ui.VodScreen
import tv.sny.feature.videoplayer.ui.views.exo.PlayerEvent
import tv.sny.feature.videoplayer.ui.views.utils.enterPictureInPictureModeCompat
import tv.sny.feature.videoplayer.ui.views.utils.setPictureInPictureModeCompat

/**
 * Plays a video of a playlist (the route StreamNavigation.vod) with the playlist below it, in
 * picture-in-picture when left while playing; reports the playback to Conviva.
 */
@AndroidEntryPoint
class VodActivity : Hilt_VodActivity() {

    @Inject
    internal lateinit var convivaAnalyticsManager: ConvivaAnalyticsManager

    @Inject
    internal lateinit var eventManager: AnalyticsEventManager

    /**
     * Supplies the version name sent with each Conviva content record.
     */
    @Inject
    internal lateinit var appInfo: AppInfo

    /**
     * Held outside the composition because onPictureInPictureModeChanged, which runs outside it,
     * writes it; the composition reads this same object, so VodScreen recomposes on each change.
     */
    private val isOnPipModeState = mutableStateOf(false)
    /**
     * False until the first media item transition; it picks between starting the Conviva session
     * and only updating its content, and as a plain field it is false again in a recreated
     * activity.
     */
    private var playbackStartedReported = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while this window is shown, so the screen does not time out
        // during playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val playlistId = intent.getStringExtra("playlistId").orEmpty()
        val vodId = intent.getStringExtra("vodId").orEmpty()
        val titleRes = intent.getIntExtra("title_res", 0)
        // The text extra wins; otherwise a nonzero resource id is resolved, and with neither the
        // title is empty. For example, no title_txt and a nonzero title_res give that resource's
        // string.
        val title = intent.getStringExtra("title_txt") ?: if (titleRes != 0) getString(titleRes) else ""

        setContent {
            SNYTheme {
                val isOnPipMode by remember { isOnPipModeState }
                var isPlaying by remember { mutableStateOf(false) }
                val videoScreenRect = remember { mutableStateOf(Rect.Zero) }

                VodScreen(
                    playlistId = playlistId,
                    vodId = vodId,
                    videoTitle = title,
                    isOnPipMode = isOnPipMode,
                    onBackPressed = {
                        convivaAnalyticsManager.onContentPlaybackEnded()
                        finish()
                    },
                    onPlayerEvent = { event ->
                        handlePlayerEvents(event, { isPlaying = it }, { videoScreenRect.value = it })
                    },
                )

                // As in LiveVideoActivity: the picture-in-picture settings follow the playing flag
                // and the video bounds.
                LaunchedEffect(isPlaying, videoScreenRect.value) {
                    this@VodActivity.setPictureInPictureModeCompat {
                        // The ratio comes from the reported bounds, cut to whole pixels: bounds of
                        // 1080.6 by 607.9 give Rational(1080, 607). While the bounds are still
                        // Rect.Zero the ratio is left unset.
                        if (videoScreenRect.value != Rect.Zero) {
                            aspectRatio = Rational(
                                videoScreenRect.value.width.toInt(),
                                videoScreenRect.value.height.toInt()
                            )
                        }
                        isAutoEnterEnabled = isPlaying
                    }
                }
            }
        }

        // For system back, the callback ends the Conviva playback, disables itself and dispatches
        // back again so the default handling runs; left enabled, that second dispatch would reach
        // this callback again.
        onBackPressedDispatcher.addCallback(this) {
            convivaAnalyticsManager.onContentPlaybackEnded()
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onUserLeaveHint() {
        // From Android 12 (S) on, isAutoEnterEnabled covers leaving the app; on older versions
        // picture-in-picture is entered here by hand when the user leaves.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            enterPictureInPictureModeCompat()
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Feeds the composition's isOnPipMode; Conviva is told that the content now plays in the
        // background (small window) or in the foreground.
        isOnPipModeState.value = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            convivaAnalyticsManager.onContentPlaysInBackground()
        } else {
            convivaAnalyticsManager.onContentPlaysInForeground()
        }
    }

    override fun onDestroy() {
        convivaAnalyticsManager.clear()
        super.onDestroy()
    }

    private fun handlePlayerEvents(
        event: PlayerEvent,
        onIsPlayingEvent: (Boolean) -> Unit,
        onVideoPositionChanged: (Rect) -> Unit,
    ) {
        // The playing flag and the bounds go to the composition through the callbacks, the
        // picture-in-picture button enters that mode at once, the video's end ends the Conviva
        // playback, and other events are ignored.
        when (event) {
            is PlayerEvent.IsPlaying -> onIsPlayingEvent(event.value)
            is PlayerEvent.PipSelected -> enterPictureInPictureModeCompat()
            is PlayerEvent.PositionChanged -> onVideoPositionChanged(event.rect)
            is PlayerEvent.OnVideoEnds -> convivaAnalyticsManager.onContentPlaybackEnded()
            is PlayerEvent.OnMediaItemTransition -> {
                // The first item starts the Conviva session; the next ones (the playlist playing
                // on) only change its content.
                val data = ConvivaAnalyticsData(
                    videoTitle = event.videoTitle,
                    videoId = event.videoId,
                    isLive = event.isLive,
                    streamUrl = event.streamUrl,
                    deviceId = intent.getStringExtra("deviceId").orEmpty(),
                    playerName = getString(R.string.player_name_mobile),
                    buildVersion = appInfo.versionName,
                    isProviderAuthenticated = intent.getBooleanExtra("isMvpdLoggedIn", false),
                    affiliate = intent.getStringExtra("selectedProviderName") ?: "None",
                    showTitle = event.videoTitle,
                )
                // The data above reads device id, sign-in flag and provider name from the intent
                // on every transition, with "None" as affiliate when no provider name was passed.
                // Example: the first item calls onContentPlaybackStart with its player and sets
                // the flag; the second item only calls updatePlaybackContent.
                if (playbackStartedReported) {
                    convivaAnalyticsManager.updatePlaybackContent(data)
                } else {
                    convivaAnalyticsManager.onContentPlaybackStart(player = event.player, data = data)
                    playbackStartedReported = true
                }
            }
            else -> Unit
        }
    }
}
