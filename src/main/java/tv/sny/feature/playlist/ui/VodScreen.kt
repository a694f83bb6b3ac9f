/*
 * Shows a VOD playlist screen: a player for the selected video, its title and a scrollable list of
 * the playlist's items, plus error dialogs chosen by the view model's dialog type. VodScreen
 * collects PlaylistViewModel state, starts the load on first composition and renders content only
 * once the video state is Loaded. VodScreenLoaded keeps the current playlist and video in
 * remembered state. It changes them from player playback events and from activity ids the view
 * model reports, and sends analytics for each. VideoPlayerLoadedContent builds the player's queue
 * with filterValidVideos and scrolls the list to the current video.
 */
package tv.sny.feature.playlist.ui

import android.content.Intent
import android.content.res.Configuration
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.hilt.navigation.compose.hiltViewModel
import tv.sny.analytics.viewmodel.AnalyticVideoViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.analytics.viewmodel.WatchViewIntent
import tv.sny.design.components.SnyTopAppBar
import tv.sny.domain.video.models.Video
import tv.sny.feature.errordialogs.ui.ContentLockedDialog
import tv.sny.feature.errordialogs.ui.EnableLocationDialog
import tv.sny.feature.errordialogs.ui.ErrorDialog
import tv.sny.feature.errordialogs.ui.UnauthorizedErrorDialog
import tv.sny.feature.playlist.PlaylistViewIntent
import tv.sny.feature.playlist.PlaylistViewModel
import tv.sny.feature.playlist.PlaylistViewState
import tv.sny.feature.playlist.data.PlaylistDetailItemViewData
import tv.sny.feature.playlist.data.PlaylistItemViewData
import tv.sny.feature.playlist.data.toVideo
import tv.sny.feature.playlist.middleware.DialogType
import tv.sny.feature.playlist.ui.tiles.VodPlaylistTile
import tv.sny.feature.videoplayer.ui.views.exo.PlaybackState
import tv.sny.feature.videoplayer.ui.views.exo.PlayerEvent
import tv.sny.feature.videoplayer.ui.views.exo.PlayerState
import tv.sny.feature.videoplayer.ui.views.utils.isPictureInPictureSupported
import tv.sny.googleads.wrapper.BannerAd

/**
 * isBannerRow uses these two as a zero floor and a period of five, not as bounds of a range.
 */
private const val MIN_ROW_INDEX = 0
private const val MAX_ROW_INDEX = 5

/**
 * Scene to display watch detail from VOD sources
 */
@Composable
fun VodScreen(
    playlistId: String,
    vodId: String,
    videoTitle: String,
    isOnPipMode: Boolean = false,
    onBackPressed: () -> Unit = {},
    onPlayerEvent: (PlayerEvent) -> Unit = {},
) {
    val model = hiltViewModel<PlaylistViewModel>()
    val analyticsViewModel = hiltViewModel<FirebaseAnalyticsViewModel>()
    val state by model.state.collectAsState()

    // Any state other than Loaded renders nothing here, but the dialogs and the launch effect
    // below still run while loading.
    when (val videoState = state.videoState) {
        is PlaylistViewState.VideoState.Loaded -> VodScreenLoaded(
            viewState = state,
            videoState = videoState,
            playlistId = playlistId,
            vodId = vodId,
            videoTitle = videoTitle,
            isOnPipMode = isOnPipMode,
            bannerAd = state.bannerAd,
            viewModel = model,
            analyticsViewModel = analyticsViewModel,
            onBackPressed = onBackPressed,
            onPlayerEvent = onPlayerEvent,
        )

        else -> {
            // no op
        }
    }

    val context = LocalContext.current
    // Each dialog dismisses through DismissDialog, so only a new dialogType from the view model
    // removes it; DialogType.None and any other type show nothing.
    when (state.dialogType) {
        DialogType.None -> {}
        DialogType.ContentLocked ->
            ContentLockedDialog {
                model.onIntent(PlaylistViewIntent.DismissDialog)
            }

        DialogType.EnabledLocation ->
            EnableLocationDialog(
                {
                    model.onIntent(PlaylistViewIntent.DismissDialog)
                },
                {
                    // The location dialog's second action opens the system location settings and
                    // then also sends DismissDialog, so both of its buttons clear the dialog.
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    model.onIntent(PlaylistViewIntent.DismissDialog)
                },
            )

        DialogType.GeneralError ->
            ErrorDialog {
                model.onIntent(PlaylistViewIntent.DismissDialog)
            }

        DialogType.UnauthorizedError ->
            UnauthorizedErrorDialog {
                model.onIntent(PlaylistViewIntent.DismissDialog)
            }

        else -> {}
    }

    // Keyed on a constant, this runs once when VodScreen enters composition, not on each state
    // change: it records the Vod watch view, requests the playlist, then checks MVPD auth, in that
    // order.
    LaunchedEffect(true) {
        analyticsViewModel.onIntent(WatchViewIntent.Vod)
        model.onIntent(PlaylistViewIntent.LoadPlaylist())
        model.onIntent(PlaylistViewIntent.CheckMvpdAuth)
    }
}

@Composable
fun VodScreenLoaded(
    viewModel: PlaylistViewModel,
    analyticsViewModel: FirebaseAnalyticsViewModel,
    viewState: PlaylistViewState,
    videoState: PlaylistViewState.VideoState.Loaded,
    playlistId: String,
    vodId: String,
    videoTitle: String,
    isOnPipMode: Boolean = false,
    bannerAd: BannerAd? = null,
    onBackPressed: () -> Unit = {},
    onPlayerEvent: (PlayerEvent) -> Unit = {},
) {
    // True while a video chosen through vodActivityState is current; it stops later playback
    // events from switching the video to the first unlocked item.
    val isInternalPlay = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val items = videoState.items
    val playlistViewDataState =
        remember(items) {
            // playlistId must match an item id, ignoring case, because first throws when nothing
            // matches; keying on items picks the playlist again whenever a new list arrives.
            mutableStateOf(items.first { it.id.contentEquals(playlistId, true) })
        }
    // Becomes true on the first ENDED event and is never reset here; until then every playback
    // event pins the video to the route's vodId.
    val isFirstVideoLoaded = remember { mutableStateOf(false) }

    // Shadows the videoState parameter and holds the Video being played; it is rebuilt from vodId
    // whenever the selected playlist changes, so vodId must exist in that playlist's detail.
    val videoState =
        remember(playlistViewDataState.value) {
            mutableStateOf<Video?>(
                playlistViewDataState.value.detail
                    .first { it.id.contentEquals(vodId, true) }
                    .toVideo(),
            )
        }

    // A new PlayerState is built when PiP mode, the context or the current video changes; the PiP
    // button shows only if the device supports picture-in-picture.
    val playerState =
        remember(isOnPipMode, context, videoState.value) {
            PlayerState(
                isPipControlButtonVisible = context.isPictureInPictureSupported(),
                isOnPipMode = isOnPipMode,
            )
        }

    VideoPlayerScaffold(
        videoTitle = videoTitle,
        playerState = playerState,
        onBackPressed = onBackPressed,
    ) { innerPadding ->
        VideoPlayerLoadedContent(
            viewModel = viewModel,
            viewState = viewState,
            video = videoState.value,
            playlist = playlistViewDataState.value,
            playerState = playerState,
            modifier = Modifier.padding(innerPadding),
            bannerAd = bannerAd,
            onPlayerEvent = {
                when (it) {
                    is PlayerEvent.PlaybackState -> {
                        // for the first video, it should use the data from the route params to load the pertaining information
                        // we also need to check if the toggle was used to disable the "Auto-play" on next video
                        // if True we load the video state based on the passed argument, this is needed since each video from the playlist is essentially its own block
                        // else we load the video state using the first available video form the playlist item
                        if (!isFirstVideoLoaded.value) {
                            // Example: before any video ends, each playback event resets the video
                            // to vodId's item. On the first ENDED event the video is still
                            // vodId's, because the flag flips only below. The next playback event
                            // then switches to the first unlocked item, unless isInternalPlay is
                            // true.
                            playlistViewDataState.value.detail.find { item -> item.id.contentEquals(vodId, true) }
                                ?.let { detail ->
                                    videoState.value = detail.toVideo()
                                }
                        } else if (isInternalPlay.value.not()) {
                            playlistViewDataState.value.detail.firstOrNull { detail -> detail.isLocked.not() }
                                ?.let { detail ->
                                    videoState.value = detail.toVideo()
                                }
                        }

                        when (it.state) {
                            PlaybackState.ENDED -> {
                                // this is a safe-check to allow the system to toggle be activated after the first video is loaded and internal playback ended
                                // if the next video is triggered due anything else other than its internal end-of-playback the isInternalPlay will be set as true
                                // or if the video is already playing and the toggle is set to "ON/start video-playing" then the value is set as false
                                if (isFirstVideoLoaded.value) {
                                    // On the first ENDED event isInternalPlay is left as it is; on
                                    // a later one it is cleared, so the next event falls back to
                                    // the first unlocked item.
                                    isInternalPlay.value = false
                                }

                                isFirstVideoLoaded.value = true
                            }

                            else -> { // no op
                            }
                        }

                        // Reports the video now shown (the route's vodId until one is set).
                        analyticsViewModel.onIntent(
                            AnalyticVideoViewIntent.PlaybackState(
                                videoState.value?.id ?: vodId,
                                it.state,
                            ),
                        )

                        onPlayerEvent(it)
                    }

                    is PlayerEvent.DurationWatched -> {
                        // Watched-duration events go only to analytics and, unlike every other
                        // event, are not passed on to onPlayerEvent.
                        analyticsViewModel.onIntent(
                            AnalyticVideoViewIntent.DurationAsset(
                                videoState.value?.id ?: vodId,
                                it.currentPosition,
                            ),
                        )
                    }

                    else -> onPlayerEvent(it)
                }
            },
        )
    }

    // This switches the video when the view model reports an activity id. An id that is not in the
    // playlist sets the video to null, which empties videoList and the title. A video picked this
    // way sets isInternalPlay, so its end does not put the first unlocked item back.
    LaunchedEffect(viewState.vodActivityState.id) {
        // The lambda's vodId shadows the route parameter, so the lookup uses the activity id; a
        // null id changes nothing.
        viewState.vodActivityState.id?.let { vodId ->
            isInternalPlay.value = true
            val data =
                playlistViewDataState.value.detail.firstOrNull { data ->
                    data.id.contentEquals(vodId, true)
                }
            videoState.value = data?.toVideo()
        }
    }
}

@Composable
private fun VideoPlayerScaffold(
    videoTitle: String,
    playerState: PlayerState = PlayerState(),
    onBackPressed: () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // The top bar is hidden in landscape orientation and in PiP mode, leaving the content the
    // whole screen.
    Scaffold(
        topBar = {
            val configuration = LocalConfiguration.current
            SnyTopAppBar(
                titleText = videoTitle,
                actions = { topBarContent(onBackPressed) },
                isVisible =
                    configuration.orientation != Configuration.ORIENTATION_LANDSCAPE &&
                        playerState.isOnPipMode.not(),
            )
        },
        content = content,
    )
}

@Composable
fun VideoPlayerLoadedContent(
    viewModel: PlaylistViewModel,
    viewState: PlaylistViewState,
    video: Video?,
    playlist: PlaylistItemViewData,
    playerState: PlayerState,
    modifier: Modifier = Modifier,
    bannerAd: BannerAd? = null,
    onPlayerEvent: (PlayerEvent) -> Unit = {},
) {
    // The player's queue: empty when there is no video, otherwise the current video's run of items
    // between locked ones, converted with toVideo; it is recomputed when the detail list or the
    // video changes.
    val videoList =
        remember(playlist.detail, video) {
            video
                ?.let { filterValidVideos(playlist.detail, it).map { data -> data.toVideo() } }
                .orEmpty()
        }

    Column(modifier = modifier) {
            VodPlayerContent(
            plModel = viewModel,
            viewState = viewState,
            video = video,
            videos = videoList,
            state = playerState,
            onPlayerEvent = onPlayerEvent,
        )
        Title(title = video?.title.orEmpty())
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = WindowInsets.navigationBars.asPaddingValues(),
        ) {
                // Keys are list positions, so they stay unique even if two items share an id.
                itemsIndexed(playlist.detail, key = { index, _ -> index }) { index, detail ->
                playlistItemContent(index, detail, playlist.detail, video, bannerAd, viewModel, playlist)
            }
        }
        LaunchedEffect(video) {
            val selectedItemIndex =
                playlist.detail.indexOfFirst { detail -> detail.id == video?.id }
            if (selectedItemIndex >= 0) {
                listState.animateScrollToItem(selectedItemIndex)
            }
        }
    }
}

@Composable
private fun Title(title: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(all = 20.dp)) {
        Text(
            text = title,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Left,
        )
    }
}

/**
 * Example: indices 5, 10 and 15 are banner rows; 0, 3 and 7 are not, since 0 fails the first test
 * and the others leave a remainder.
 */
internal fun isBannerRow(index: Int) = index > MIN_ROW_INDEX && index % MAX_ROW_INDEX == MIN_ROW_INDEX

@Composable
internal fun PlaylistTile(
    data: PlaylistDetailItemViewData,
    isActiveVideo: Boolean,
    onClicked: () -> Unit = {},
) {
    // Locked items still render and stay clickable; the only difference is the lock indicator on
    // the tile.
    VodPlaylistTile(
        showLockedIndicator = data.isLocked,
        imageUrl = data.images.medium,
        videoDuration = data.duration,
        videoTitle = data.title,
        isActiveVideo = isActiveVideo,
        modifier = Modifier.fillMaxWidth().clickable { onClicked() },
    )
}

/**
 * Returns the items around the current video, up to but not including the nearest locked item on
 * each side; the current item itself is kept even if locked.
 */
private fun filterValidVideos(
    detail: List<PlaylistDetailItemViewData>,
    currentVideo: Video,
): List<PlaylistDetailItemViewData> {
    val watchIndex = detail.indexOfFirst { it.id == currentVideo.id }
    // take(watchIndex) holds only the items before the current one, so this is the absolute index
    // of the last locked item before it, or -1 when there is none.
    val watchLastIndexLocked =
        detail
            .take(watchIndex)
            .indexOfLast { it.isLocked }

    // if -1 nothing will be cut off
    val watchNextLockedIndex =
        detail
            .takeLast(detail.lastIndex - watchIndex)
            .indexOfFirst { it.isLocked }
            .let { if (it == -1) detail.size else it + watchIndex + 1 }
    // takeLast(lastIndex - watchIndex) holds the items after the current one, so the sublist index
    // is shifted by watchIndex + 1 back to an absolute index. Example: six items, locked at 1 and
    // 4, current at 2. The previous lock is 1; the sublist is items 3 to 5 with its lock at 1,
    // giving 1 + 2 + 1 = 4. The range 2 until 4 keeps items 2 and 3. With no locks, the range runs
    // from 0 until size and keeps all items.
    val cutIndexRange = (watchLastIndexLocked + 1) until watchNextLockedIndex
    return detail.slice(cutIndexRange)
}
