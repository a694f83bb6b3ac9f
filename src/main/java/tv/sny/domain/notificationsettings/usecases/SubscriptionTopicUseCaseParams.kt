/*
 * Names the Topics value that SubscriptionTopicUseCase subscribes to.
 */
package tv.sny.domain.notificationsettings.usecases

import tv.sny.data.notification.model.Topics

data class SubscriptionTopicUseCaseParams(val topic: Topics)
