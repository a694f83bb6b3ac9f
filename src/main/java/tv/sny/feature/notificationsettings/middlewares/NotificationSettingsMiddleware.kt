/*
 * Turns notification-settings view intents into reduce actions by consulting use cases for the
 * app-level notification status, the per-channel status and topic subscriptions. `process`
 * branches on the intent, and most branches first ask `notificationSettingsStatusUseCase` whether
 * notifications are enabled at all. When they are not, the branch either clears every topic
 * subscription or prompts the user to enable notifications. Subscribing goes through a channel
 * check, so a topic whose channel is disabled produces an enable prompt instead of a subscribe
 * call. Unsubscribing calls the use case directly. Each intent ends in exactly one dispatch, and
 * the class holds no mutable state between calls.
 */
package tv.sny.feature.notificationsettings.middlewares

import tv.sny.data.notification.model.Topics
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.notificationsettings.usecases.CheckNotificationChannelStatusResult
import tv.sny.domain.notificationsettings.usecases.CheckNotificationChannelStatusUseCase
import tv.sny.domain.notificationsettings.usecases.LoadNotificationSettingsUseCase
import tv.sny.domain.notificationsettings.usecases.LoadedNotificationSettings
import tv.sny.domain.notificationsettings.usecases.NotificationSettingsStatusUseCase
import tv.sny.domain.notificationsettings.usecases.SubscriptionTopicUseCase
import tv.sny.domain.notificationsettings.usecases.SubscriptionTopicUseCaseParams
import tv.sny.domain.notificationsettings.usecases.UnsubcriptionTopicUseCaseParams
import tv.sny.domain.notificationsettings.usecases.UnsubscribeAllTopicsUseCase
import tv.sny.domain.notificationsettings.usecases.UnsubscriptionTopicUseCase
import tv.sny.feature.notificationsettings.NotificationSettingsReduceAction
import tv.sny.feature.notificationsettings.NotificationSettingsViewIntent
import tv.sny.feature.notificationsettings.NotificationSettingsViewState
import tv.sny.mvi.Middleware

class NotificationSettingsMiddleware(
    private val checkNotificationChannelStatusUseCase: CheckNotificationChannelStatusUseCase,
    private val notificationSettingsStatusUseCase: NotificationSettingsStatusUseCase,
    private val loadNotificationSettingsUseCase: LoadNotificationSettingsUseCase,
    private val subscriptionTopicUseCase: SubscriptionTopicUseCase,
    private val unsubscriptionTopicUseCase: UnsubscriptionTopicUseCase,
    private val unsubscribeAllTopicsUseCase: UnsubscribeAllTopicsUseCase
) : Middleware<NotificationSettingsViewState, NotificationSettingsViewIntent, NotificationSettingsReduceAction> {
    /**
     * Handles one intent per call and returns only after its single `dispatch` call has returned,
     * so a caller awaiting `process` also awaits that action.
     */
    override suspend fun process(
        intent: NotificationSettingsViewIntent,
        currentState: () -> NotificationSettingsViewState,
        dispatch: suspend (NotificationSettingsReduceAction) -> Unit
    ) {
        when (intent) {
            is NotificationSettingsViewIntent.DismissErrorDialog -> {
                dispatch(NotificationSettingsReduceAction.DismissDialog)
            }

            is NotificationSettingsViewIntent.DismissEnableNotificationSettings -> {
                // Passes false explicitly, while the other `DisplayEnableNotifications` call sites
                // leave the argument at its default.
                dispatch(NotificationSettingsReduceAction.DisplayEnableNotifications(false))
            }

            is NotificationSettingsViewIntent.CheckCurrentNotificationStatusInApp -> {
                // When notifications are enabled, subscriptions are reconciled with the
                // per-channel state. When they are disabled, every topic is dropped and both
                // toggles are shown off.
                val result = notificationSettingsStatusUseCase(Unit)
                if ((result as UseCaseResult.Succeed).data) {
                    handleNotificationStatusCheck(dispatch)
                } else {
                    handleUnsubscribeAll(dispatch)
                }
            }

            is NotificationSettingsViewIntent.UpdateLiveGamesNotification -> {
                // The app-level status is read again on every toggle. A toggle made while
                // notifications are disabled therefore ends in unsubscribe-all rather than a
                // single-topic change.
                val result = notificationSettingsStatusUseCase(Unit)
                handleSubscribeToLive(
                    settingsStatusEnabled = (result as UseCaseResult.Succeed).data,
                    intent = intent,
                    dispatch = dispatch
                )
            }

            is NotificationSettingsViewIntent.UpdateUpcomingGamesNotification -> {
                val result = notificationSettingsStatusUseCase(Unit)
                handleSubscribeToUpcoming(
                    settingsStatusEnabled = (result as UseCaseResult.Succeed).data,
                    intent = intent,
                    dispatch = dispatch
                )
            }

            is NotificationSettingsViewIntent.LoadNotificationSettings -> {
                // Unlike `CheckCurrentNotificationStatusInApp`, the disabled case here only
                // prompts to enable notifications and leaves subscriptions untouched.
                val result = notificationSettingsStatusUseCase(Unit)
                if ((result as UseCaseResult.Succeed).data) {
                    loadNotificationSettings(dispatch)
                } else {
                    dispatch(NotificationSettingsReduceAction.DisplayEnableNotifications())
                }
            }
        }
    }

    private suspend fun handleSubscribeToLive(
        settingsStatusEnabled: Boolean,
        intent: NotificationSettingsViewIntent.UpdateLiveGamesNotification,
        dispatch: suspend (NotificationSettingsReduceAction) -> Unit
    ) {
        if (settingsStatusEnabled) {
            // true subscribes only after the channel check in `handleTopicSubscription`. false
            // unsubscribes without any channel check, so turning live off while
            // `LiveChannelDisabled` still calls the unsubscribe use case.
            if (intent.newValue) {
                handleTopicSubscription(
                    request = SubscriptionTopicUseCaseParams(topic = Topics.LiveGames),
                    dispatch = dispatch
                )
            } else {
                handleUnsubscription(
                    request = UnsubcriptionTopicUseCaseParams(topic = Topics.LiveGames),
                    dispatch = dispatch
                )
            }
        } else {
            // Both topics are dropped even though only the live toggle changed.
            handleUnsubscribeAll(dispatch)
        }
    }

    private suspend fun handleSubscribeToUpcoming(
        settingsStatusEnabled: Boolean,
        intent: NotificationSettingsViewIntent.UpdateUpcomingGamesNotification,
        dispatch: suspend (NotificationSettingsReduceAction) -> Unit
    ) {
        // Same decision as the live toggle, applied to `Topics.UpcomingGames`.
        if (settingsStatusEnabled) {
            if (intent.newValue) {
                handleTopicSubscription(
                    request = SubscriptionTopicUseCaseParams(topic = Topics.UpcomingGames),
                    dispatch = dispatch
                )
            } else {
                handleUnsubscription(
                    request = UnsubcriptionTopicUseCaseParams(topic = Topics.UpcomingGames),
                    dispatch = dispatch
                )
            }
        } else {
            handleUnsubscribeAll(dispatch)
        }
    }


    /**
     * Brings subscriptions in line with the channel state. For example, `LiveChannelDisabled`
     * unsubscribes `LiveGames` and dispatches `UnsetSettingsLiveNotification`, leaving the
     * upcoming subscription and toggle untouched. `None` loads the stored flags instead.
     */
    private suspend fun handleNotificationStatusCheck(dispatch: suspend (NotificationSettingsReduceAction) -> Unit) {
        when ((checkNotificationChannelStatusUseCase(Unit) as UseCaseResult.Succeed).data) {
            is CheckNotificationChannelStatusResult.AllChannelsDisabled -> {
                // Same steps as `handleUnsubscribeAll`: the unsubscribe result is ignored, then
                // both toggles go off with `shouldDisplay` true.
                unsubscribeAllTopicsUseCase(Unit)
                dispatch(
                    NotificationSettingsReduceAction.LoadedSettings(
                        liveGames = false,
                        upcomingGames = false,
                        shouldDisplay = true
                    )
                )
            }

            is CheckNotificationChannelStatusResult.None -> loadNotificationSettings(dispatch)
            is CheckNotificationChannelStatusResult.LiveChannelDisabled -> handleUnsubscription(
                request = UnsubcriptionTopicUseCaseParams(topic = Topics.LiveGames),
                dispatch = dispatch
            )

            is CheckNotificationChannelStatusResult.UpcomingChannelDisabled -> handleUnsubscription(
                request = UnsubcriptionTopicUseCaseParams(topic = Topics.UpcomingGames),
                dispatch = dispatch
            )
        }
    }

    /**
     * The unsubscribe result is not inspected. The state is always reset to both toggles off, with
     * shouldDisplay set, once the call returns.
     */
    private suspend fun handleUnsubscribeAll(dispatch: suspend (NotificationSettingsReduceAction) -> Unit) {
        unsubscribeAllTopicsUseCase(Unit)
        dispatch(
            NotificationSettingsReduceAction.LoadedSettings(
                liveGames = false,
                upcomingGames = false,
                shouldDisplay = true
            )
        )
    }

    /**
     * Unlike the reset path, this does not pass shouldDisplay, so it keeps that
     * argument's default.
     */
    private suspend fun loadNotificationSettings(dispatch: suspend (NotificationSettingsReduceAction) -> Unit) {
        // The cast names the `LoadedNotificationSettings` type argument so that `data` can be read
        // as that type, giving `liveGames` and `upcomingGames`.
        val result =
            (loadNotificationSettingsUseCase(Unit) as UseCaseResult.Succeed<LoadedNotificationSettings>).data
        dispatch(
            NotificationSettingsReduceAction.LoadedSettings(
                liveGames = result.liveGames,
                upcomingGames = result.upcomingGames
            )
        )
    }


    private suspend fun handleUnsubscription(
        request: UnsubcriptionTopicUseCaseParams,
        dispatch: suspend (NotificationSettingsReduceAction) -> Unit
    ) {
        // The reported action is chosen only by comparing against `LiveGames`. Any other topic,
        // such as `UpcomingGames`, yields `UnsetUpcomingGamesNotification`. A `Failed` result
        // leaves the toggle alone and reports `FailedUpdatingNotificationSettings` instead.
        when (unsubscriptionTopicUseCase(request)) {
            is UseCaseResult.Succeed -> dispatch(if (request.topic == Topics.LiveGames) NotificationSettingsReduceAction.UnsetSettingsLiveNotification else NotificationSettingsReduceAction.UnsetUpcomingGamesNotification)
            is UseCaseResult.Failed -> dispatch(NotificationSettingsReduceAction.FailedUpdatingNotificationSettings)
        }
    }

    private suspend fun handleTopicSubscription(
        request: SubscriptionTopicUseCaseParams,
        dispatch: suspend (NotificationSettingsReduceAction) -> Unit
    ) {
        // Gates the subscribe call on the channel that serves the requested topic.
        // `AllChannelsDisabled` always prompts. A single disabled channel prompts only when it
        // matches the topic. For example, an `UpcomingGames` request with `LiveChannelDisabled`
        // still subscribes.
        when ((checkNotificationChannelStatusUseCase(Unit) as UseCaseResult.Succeed).data) {
            CheckNotificationChannelStatusResult.AllChannelsDisabled -> dispatch(
                NotificationSettingsReduceAction.DisplayEnableNotifications()
            )

            // No channel is reported disabled, so the subscription proceeds.
            CheckNotificationChannelStatusResult.None -> subscribeTopic(request, dispatch)
            // Only a live request is blocked here; an upcoming request continues to
            // `subscribeTopic`.
            CheckNotificationChannelStatusResult.LiveChannelDisabled -> if (request.topic == Topics.LiveGames) {
                dispatch(NotificationSettingsReduceAction.DisplayEnableNotifications())
            } else {
                subscribeTopic(request, dispatch)
            }

            // Mirror of the live case: only an upcoming request is blocked.
            CheckNotificationChannelStatusResult.UpcomingChannelDisabled -> if (request.topic == Topics.UpcomingGames) {
                dispatch(NotificationSettingsReduceAction.DisplayEnableNotifications())
            } else {
                subscribeTopic(request, dispatch)
            }
        }
    }

    private suspend fun subscribeTopic(
        request: SubscriptionTopicUseCaseParams,
        dispatch: suspend (NotificationSettingsReduceAction) -> Unit
    ) {
        // Uses the same topic-to-action mapping as `handleUnsubscription`: `LiveGames` sets the
        // live toggle and every other topic sets the upcoming toggle. Failure dispatches
        // `FailedUpdatingNotificationSettings` without changing either toggle.
        when (subscriptionTopicUseCase(request)) {
            is UseCaseResult.Succeed -> dispatch(if (request.topic == Topics.LiveGames) NotificationSettingsReduceAction.SetSettingsLiveNotification else NotificationSettingsReduceAction.SetUpcomingGamesNotification)
            is UseCaseResult.Failed -> dispatch(NotificationSettingsReduceAction.FailedUpdatingNotificationSettings)
        }
    }
}
