/*
 * Reads the player's navigation arguments, checks that a video source was given, and builds an MVI
 * store that holds the screen state. The store uses a reducer and two middlewares, one to load the
 * video and one for ads. Intents from the UI are logged and then passed to the store, and the
 * store's state flow is exposed unchanged. The store and both middlewares run in one scope tied to
 * viewModelScope, so their work is cancelled when the view model is cleared.
 */
package tv.sny.feature.debugvod

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import dispatch.core.DispatcherProvider
import io.github.aakira.napier.Napier
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.plus
import tv.sny.data.mvpd.MvpdManager
import tv.sny.domain.video.usecases.GetVideosUseCase
import tv.sny.feature.debugvod.middlewares.AdMiddleware
import tv.sny.feature.debugvod.middlewares.GetVideoMiddleware
import tv.sny.feature.debugvod.middlewares.liveVideo
import tv.sny.feature.debugvod.reducers.VideoPlayerReducer
import tv.sny.freewheel.wrap.FreewheelManager
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.utils.urlDecode

@HiltViewModel
class VideoPlayerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext androidContext: Context,
    dispatcherProvider: DispatcherProvider,
    freewheelManager: FreewheelManager,
    getVideosUseCase: GetVideosUseCase,
    mvpdManager: MvpdManager,
) : ViewModel(), Store<VideoPlayerViewState, VideoPlayerViewIntent, VideoPlayerReduceAction> {
    /**
     * Null when the argument is absent; otherwise it is URL-decoded before use.
     */
    val streamUrl = savedStateHandle.get<String>("streamUrl")?.urlDecode()
    val liveVideoTitle = savedStateHandle.get<String>("title_txt")?.urlDecode()
    private val liveVideoDescription = savedStateHandle.get<String>("description")?.urlDecode()
    private val videoId = savedStateHandle.get<String>("videoId")
    /**
     * Stays null when the argument is not passed, and it is handed to the middleware as is.
     */
    private val autoplay = savedStateHandle.get<Boolean>("autoplay")
    private val scope: CoroutineScope
    private val store: Store<VideoPlayerViewState, VideoPlayerViewIntent, VideoPlayerReduceAction>

    init {
        // Throws IllegalStateException when there is no stream URL and the video ID is null or
        // empty. An empty stream URL still passes, because only null is checked.
        check(streamUrl != null || !videoId.isNullOrEmpty()) { "Stream URL or video ID needs to be provided" }
        // Adds the immediate main dispatcher to viewModelScope, so store work starts on the main
        // thread without being re-posted when it is already there.
        scope = viewModelScope + dispatcherProvider.mainImmediate

        store = MviStore(
            initialState = VideoPlayerViewState(),
            scope = scope,
            reducer = VideoPlayerReducer(),
            middlewares = listOf(
                GetVideoMiddleware(
                    scope = scope,
                    liveVideo = streamUrl?.let {
                        // Built only when a stream URL exists. A missing title or description is
                        // passed as empty text.
                        liveVideo(liveVideoTitle.orEmpty(), liveVideoDescription.orEmpty(), it)
                    },
                    videoId = videoId,
                    autoplay = autoplay,
                    getVideosUseCase = getVideosUseCase,
                    mvpdManager = mvpdManager,
                ),
                AdMiddleware(
                    scope = scope,
                    androidContext = androidContext,
                    fwManager = freewheelManager,
                    dispatcherProvider = dispatcherProvider,
                ),
            ),
        )
    }

    override fun onIntent(intent: VideoPlayerViewIntent) {
        Napier.d(intent.toString(), tag = TAG)
        store.onIntent(intent)
    }

    /**
     * Exposes the store's flow directly, so this view model holds no state of its own.
     */
    override val state: StateFlow<VideoPlayerViewState> = store.state

    private companion object {
        const val TAG = "VideoPlayerViewModel"
    }
}
