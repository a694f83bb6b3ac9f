/*
 * Reports notification channel state by asking NotificationClient whether the default channel is
 * enabled and mapping that answer to a result.
 */
package tv.sny.domain.notificationsettings.usecases

import dispatch.core.DispatcherProvider
import tv.sny.data.notification.NotificationClient
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams

class CheckNotificationChannelStatusUseCase(
    dispatcherProvider: DispatcherProvider,
    private val notificationClient: NotificationClient
) : UseCaseWithParams<Unit,CheckNotificationChannelStatusResult,Unit>(dispatcherProvider){
    override suspend fun run(params: Unit): UseCaseResult<CheckNotificationChannelStatusResult, Unit> =
        if(!notificationClient.isDefaultChannelEnabled())
            UseCaseResult.Succeed(CheckNotificationChannelStatusResult.AllChannelsDisabled)
        else
            UseCaseResult.Succeed(CheckNotificationChannelStatusResult.None)
}
