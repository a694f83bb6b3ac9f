/*
 * Builds the live video screen's store from navigation arguments. The stream URL, title and
 * description are read from the saved state and URL-decoded. The title, description and banner ad
 * seed the initial state, and LiveMiddleware and LiveReducer are wired into an MviStore. Intents
 * are logged and forwarded to the store, whose state flow is exposed directly. The stream URL
 * stays out of the state until a player size arrives.
 */
package tv.sny.feature.livevideo

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import dispatch.core.DispatcherProvider
import io.github.aakira.napier.Napier
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.plus
import tv.sny.core.crashlytics.CrashLogger
import tv.sny.data.mvpd.MvpdManager
import tv.sny.googleads.wrapper.BannerAd
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.utils.urlDecode

@HiltViewModel
class LiveViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    @ApplicationContext context: Context,
    crashLogger: CrashLogger,
    bannerAd: BannerAd,
    mvpd: MvpdManager,
) : ViewModel(),
    Store<LiveViewState, LiveViewIntent, LiveReduceAction> {

    /**
     * A missing argument is logged to the crash logger and becomes an empty string, so the
     * middleware still runs with it.
     */
    private val streamUrl: String = savedStateHandle.get<String>("streamUrl")?.let {
        it.urlDecode()
    } ?: run {
        crashLogger.log("(live-video) Missing Stream Url parameter")
        ""
    }

    private val liveVideoTitle: String? = savedStateHandle.get<String>("title_txt")?.urlDecode()
    private val liveVideoDescription: String? = savedStateHandle.get<String>("description")?.urlDecode()

    /**
     * This runs on the main-immediate dispatcher and is cancelled when the view model is cleared.
     */
    private val scope = viewModelScope + dispatcherProvider.mainImmediate

    private val store = MviStore(
        initialState = LiveViewState(
            title = liveVideoTitle.orEmpty(),
            description = liveVideoDescription.orEmpty(),
            bannerAd = bannerAd,
        ),
        scope = scope,
        reducer = LiveReducer(),
        middlewares = listOf(
            LiveMiddleware(streamUrl, context, dispatcherProvider, mvpd.getFwHash())
        ),
    )

    override val state: StateFlow<LiveViewState> = store.state

    override fun onIntent(intent: LiveViewIntent) {
        Napier.d(intent.toString(), tag = "WatchStream")
        store.onIntent(intent)
    }
}
