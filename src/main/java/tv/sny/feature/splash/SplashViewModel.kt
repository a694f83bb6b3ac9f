/*
 * Connects the splash screen to the shared MVI store. The store starts from a default Initial
 * state, runs in viewModelScope, sends state changes through SplashReducer and passes every
 * injected service to a single ConfigMiddleware. The view sends intents through onIntent and
 * observes state, and the view model has no other logic.
 */
package tv.sny.feature.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import tv.sny.core.crashlytics.CrashLogger
import tv.sny.core.datastore.AppFlowDataStore
import tv.sny.core.info.AppInfo
import tv.sny.data.mvpd.MvpdManager
import tv.sny.domain.config.usecases.GetAdobeMvpdConfigUseCase
import tv.sny.domain.config.usecases.GetFwMvpdHashUseCase
import tv.sny.domain.config.usecases.GetUpdateStatusUseCase
import tv.sny.domain.playlist.usecases.GetPlaylistUseCase
import tv.sny.feature.splash.middlewares.ConfigMiddleware
import tv.sny.feature.splash.reducer.SplashReducer
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.NavigationManager

@HiltViewModel
class SplashViewModel @Inject constructor(
    navigation: NavigationManager,
    appFlowDataStore: AppFlowDataStore,
    getPlaylistUseCase: GetPlaylistUseCase,
    getUpdateStatusUseCase: GetUpdateStatusUseCase,
    appInfo: AppInfo,
    getAdobeMvpdConfigUseCase: GetAdobeMvpdConfigUseCase,
    fwMvpdHashUseCase: GetFwMvpdHashUseCase,
    mvpdManager: MvpdManager,
    crashLogger: CrashLogger
) : ViewModel(),
    Store<SplashViewState, SplashViewIntent, SplashReduceAction> {

    /**
     * The store is built during construction and bound to viewModelScope, which is cancelled when
     * the view model is cleared. The middleware list has one entry, so ConfigMiddleware is the
     * only consumer of the injected dependencies.
     */
    private val store = MviStore<SplashViewState, SplashViewIntent, SplashReduceAction>(
        SplashViewState.Initial(),
        viewModelScope,
        SplashReducer(),
        listOf(
            ConfigMiddleware(
                navigation, appFlowDataStore,
                getPlaylistUseCase, appInfo, crashLogger,
                getUpdateStatusUseCase, getAdobeMvpdConfigUseCase,
                fwMvpdHashUseCase, mvpdManager
            )
        )
    )

    /**
     * This is the store's flow, exposed directly, so observers see the states the store emits.
     */
    override val state: StateFlow<SplashViewState> = store.state

    override fun onIntent(intent: SplashViewIntent) {
        store.onIntent(intent)
    }
}
