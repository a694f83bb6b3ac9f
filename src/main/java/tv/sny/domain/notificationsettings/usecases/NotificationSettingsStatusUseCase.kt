/*
 * Exposes NotificationClient.areNotificationsEnabled as a use case that always succeeds, carrying
 * that Boolean, so callers never receive the Unit failure.
 */
package tv.sny.domain.notificationsettings.usecases

import dispatch.core.DispatcherProvider
import tv.sny.data.notification.NotificationClient
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams

class NotificationSettingsStatusUseCase(
    dispatcherProvider: DispatcherProvider,
    private val notificationClient: NotificationClient
) : UseCaseWithParams<Unit,Boolean,Unit>(dispatcherProvider) {
    override suspend fun run(params: Unit): UseCaseResult<Boolean, Unit> {
        val status = notificationClient.areNotificationsEnabled()
        return UseCaseResult.Succeed(status)
    }
}
