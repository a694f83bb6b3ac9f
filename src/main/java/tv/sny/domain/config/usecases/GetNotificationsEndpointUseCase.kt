/*
 * Turns the config stream from ConfigRepository into the SNS identifiers needed for notifications.
 * run drops Loading emissions and maps both failure kinds to Failed(Unit). Each successful config
 * goes to processNotifications, which picks the topics tagged "live_game" and "upcoming_game" and
 * pairs them with the platform application ARN.
 */
package tv.sny.domain.config.usecases

import dispatch.core.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import tv.sny.data.common.DataResource
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.common.usecases.UseCaseFlowWithParams
import tv.sny.domain.config.model.Config
import tv.sny.domain.config.repository.ConfigRepository

class GetNotificationsEndpointUseCase(
    val dispatcherProvider: DispatcherProvider,
    private val configRepository: ConfigRepository
) : UseCaseFlowWithParams<Unit, SnsNotificationResult, Unit>(dispatcherProvider) {
    override fun run(params: Unit): Flow<UseCaseFlowResult<SnsNotificationResult, Unit>> {
        // Loading values are filtered out before the map, so collectors of this flow only ever
        // receive Failed or Succeed results, never Loading.
        return configRepository
            .getConfig()
            .filter { it !is DataResource.Loading }
            .map { configResource ->
                when (configResource) {
                    is DataResource.Loading -> UseCaseFlowResult.Loading
                    is DataResource.UnknownFailure,
                    is DataResource.Failed -> UseCaseFlowResult.Failed(Unit)

                    is DataResource.Success -> processNotifications(configResource)
                }
            }
    }

    private fun processNotifications(configResource: DataResource.Success<Config>): UseCaseFlowResult.Succeed<SnsNotificationResult> {
        val topics = configResource.data.snsConfig.topics
        // firstOrNull keeps the first matching topic if a tag repeats. A missing tag gives null,
        // which becomes an empty string in the result below.
        val liveGameTopic = topics.firstOrNull { item -> item.tag == "live_game" }
        val upcomingGameTopic = topics.firstOrNull { item -> item.tag == "upcoming_game" }

        val arn = configResource.data.snsConfig.fcmPlatfromApplicationArn

        return UseCaseFlowResult.Succeed(
            SnsNotificationResult(
                liveArn = liveGameTopic?.arn ?: "",
                appArn = arn,
                upcomingArn = upcomingGameTopic?.arn ?: ""
            )
        )
    }

}
