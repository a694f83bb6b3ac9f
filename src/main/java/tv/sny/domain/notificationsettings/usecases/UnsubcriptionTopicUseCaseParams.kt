/*
 * Carries the Topics value for an unsubscription request.
 */
package tv.sny.domain.notificationsettings.usecases

import tv.sny.data.notification.model.Topics

data class UnsubcriptionTopicUseCaseParams(val topic: Topics)
