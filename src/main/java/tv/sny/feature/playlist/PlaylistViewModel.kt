/*
 * Wires a playlist screen's state handling into a single MVI store and exposes it to the UI as a
 * view model. Hilt supplies the use cases, managers, context and banner ad, which are handed to a
 * reducer and to five middlewares given in a fixed list order. One coroutine scope is shared by
 * the store and by the middlewares that launch work. The view model's own state and onIntent
 * simply pass through to that store, so callers never touch it directly.
 */
package tv.sny.feature.playlist

import android.content.Context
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
import tv.sny.conviva.ConvivaAnalyticsManager
import tv.sny.data.mvpd.MvpdManager
import tv.sny.domain.playlist.usecases.GetPlaylistUseCase
import tv.sny.domain.schedule.usecases.GetScheduleUseCase
import tv.sny.domain.stream.usecases.GetStreamAuthorizationUseCase
import tv.sny.feature.playlist.middleware.AdMiddleware
import tv.sny.feature.playlist.middleware.AuthenticationMiddleware
import tv.sny.feature.playlist.middleware.GetPlaylistMiddleware
import tv.sny.feature.playlist.middleware.ScheduleMiddleware
import tv.sny.feature.playlist.middleware.ValidateVideoMiddleware
import tv.sny.feature.playlist.reducer.PlaylistReducer
import tv.sny.freewheel.wrap.FreewheelManager
import tv.sny.googleads.wrapper.BannerAd
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.NavigationManager

@HiltViewModel
class PlaylistViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    getPlaylistUseCase: GetPlaylistUseCase,
    getStreamAuthorizationUseCase: GetStreamAuthorizationUseCase,
    getScheduleUseCase: GetScheduleUseCase,
    navigationManager: NavigationManager,
    @ApplicationContext context: Context,
    fwManager: FreewheelManager,
    mvpdManager: MvpdManager,
    convivaAnalyticsManager: ConvivaAnalyticsManager,
    bannerAd: BannerAd
) : ViewModel(),
    Store<PlaylistViewState, PlaylistViewIntent, PlaylistReduceAction> {

    /**
     * Adding the main-immediate dispatcher to viewModelScope keeps viewModelScope's cancellation
     * when the view model is cleared. Work launched in this scope by the store,
     * GetPlaylistMiddleware and AdMiddleware therefore stops at that point.
     */
    private val scope: CoroutineScope = viewModelScope + dispatcherProvider.mainImmediate

    /**
     * The store is private, and this class implements the same Store interface by forwarding to
     * it. The banner ad is placed in the initial state, so it is present before any intent
     * arrives.
     */
    private val store: Store<PlaylistViewState, PlaylistViewIntent, PlaylistReduceAction> = MviStore(
        initialState = PlaylistViewState(bannerAd = bannerAd),
        scope = scope,
        reducer = PlaylistReducer(),
        middlewares = listOf(
            ValidateVideoMiddleware(
                mvpdManager = mvpdManager,
                navigationManager = navigationManager,
                getStreamAuthorizationUseCase = getStreamAuthorizationUseCase
            ),
            GetPlaylistMiddleware(
                scope = scope,
                getPlaylistUseCase = getPlaylistUseCase,
                navigationManager = navigationManager
            ),
            AdMiddleware(
                scope = scope,
                androidContext = context,
                fwManager = fwManager,
                convivaAnalyticsManager = convivaAnalyticsManager,
                dispatcherProvider = dispatcherProvider
            ),
            ScheduleMiddleware(
                getScheduleUseCase = getScheduleUseCase
            ),
            AuthenticationMiddleware(
                mvpdManager = mvpdManager
            )
        )
    )

    /**
     * The store's own StateFlow is exposed as is, so observers see exactly what the reducer
     * produces.
     */
    override val state: StateFlow<PlaylistViewState> = store.state

    override fun onIntent(intent: PlaylistViewIntent) {
        // Every intent is logged through its toString under the PlaylistVM tag before the store
        // handles it.
        Napier.d(message = "$intent", tag = "PlaylistVM")

        store.onIntent(intent)
    }
}
