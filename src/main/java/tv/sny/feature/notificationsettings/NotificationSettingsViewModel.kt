/*
 * Holds the notification settings screen's state and hands every intent to one MviStore, created
 * when the ViewModel is constructed. The store starts in Loading and runs one
 * NotificationSettingsMiddleware, which is given all six injected use cases. A
 * NotificationSettingsReducer works on NotificationSettingsReduceAction values to produce new
 * states. The screen sends intents through onIntent and reads state. Both calls go straight to the
 * store.
 */
package tv.sny.feature.notificationsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.core.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.StateFlow
import tv.sny.domain.notificationsettings.usecases.CheckNotificationChannelStatusUseCase
import tv.sny.domain.notificationsettings.usecases.LoadNotificationSettingsUseCase
import tv.sny.domain.notificationsettings.usecases.NotificationSettingsStatusUseCase
import tv.sny.domain.notificationsettings.usecases.SubscriptionTopicUseCase
import tv.sny.domain.notificationsettings.usecases.UnsubscribeAllTopicsUseCase
import tv.sny.domain.notificationsettings.usecases.UnsubscriptionTopicUseCase
import tv.sny.feature.notificationsettings.middlewares.NotificationSettingsMiddleware
import tv.sny.feature.notificationsettings.reducer.NotificationSettingsReducer
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store

@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    private val unsubscribeAllTopicsUseCase: UnsubscribeAllTopicsUseCase,
    private val checkNotificationChannelStatusUseCase: CheckNotificationChannelStatusUseCase,
    private val notificationSettingsUseCase: NotificationSettingsStatusUseCase,
    private val suscriptionTopicUseCase: SubscriptionTopicUseCase,
    private val unsubscriptionTopicUseCase: UnsubscriptionTopicUseCase,
    private val loadNotificationSettingsUseCase: LoadNotificationSettingsUseCase,
) : ViewModel(),
    Store<NotificationSettingsViewState, NotificationSettingsViewIntent, NotificationSettingsReduceAction> {

    /**
     * Adds the main-immediate dispatcher to viewModelScope, so store coroutines start on the main
     * thread with no extra dispatch when already on it, and they are cancelled when the ViewModel
     * is cleared.
     */
    private val scope: CoroutineScope = viewModelScope + dispatcherProvider.mainImmediate

    /**
     * Must stay below scope, because property initializers run in declaration order; if it were
     * declared first, it would receive a null scope.
     */
    private val store: Store<NotificationSettingsViewState, NotificationSettingsViewIntent, NotificationSettingsReduceAction> = MviStore(
        initialState = NotificationSettingsViewState.Loading,
        scope = scope,
        reducer = NotificationSettingsReducer(),
        middlewares = listOf(
            NotificationSettingsMiddleware(
                checkNotificationChannelStatusUseCase = checkNotificationChannelStatusUseCase,
                notificationSettingsStatusUseCase = notificationSettingsUseCase,
                loadNotificationSettingsUseCase = loadNotificationSettingsUseCase,
                subscriptionTopicUseCase = suscriptionTopicUseCase,
                unsubscriptionTopicUseCase = unsubscriptionTopicUseCase,
                unsubscribeAllTopicsUseCase = unsubscribeAllTopicsUseCase,
            )
        )
    )

    /**
     * Reads store.state on each access, so every collector observes the store's single StateFlow.
     */
    override val state: StateFlow<NotificationSettingsViewState>
        get() = store.state

    /**
     * Forwards every intent unchanged; ordering and threading are left to the store.
     */
    override fun onIntent(intent: NotificationSettingsViewIntent) {
        store.onIntent(intent)
    }
}
