/*
 * Sets up push notifications against an endpoint service, which appears to be SNS-based. It
 * replaces the old per-topic Android channels with one default channel, registers the device token
 * as a platform endpoint, and subscribes that endpoint to topics. Topic subscriptions depend on
 * register having run first, because subscribeToTopic reads the endpoint id that registerWithSns
 * saves when it creates a new endpoint. checkFirstBootConfig runs its setup only while the
 * settings store's first-config flag reads true. It fetches the notification config, stores the
 * three ARNs, subscribes to the live and upcoming topics, saves the returned subscription ids and
 * calls setFirstConfig.
 */
package tv.sny.data.notification.sns

import android.content.Context

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

import io.github.aakira.napier.Napier

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

import tv.sny.data.notification.NotificationClient
import tv.sny.data.notification.local.EndpointDataSource
import tv.sny.data.notification.local.TokenDataSource
import tv.sny.data.notification.model.EndpointId
import tv.sny.data.notification.model.SubscriptionId
import tv.sny.data.notification.model.SubscriptionResult
import tv.sny.data.notification.model.Token
import tv.sny.data.notification.model.Topics
import tv.sny.data.notification.services.EndpointService
import tv.sny.data.notificationsettings.NotificationSettingsDataStore
import tv.sny.design.R
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.config.usecases.GetNotificationsEndpointUseCase

class SnsNotificationClient(
    private val context: Context,
    private val notificationSettingsDataStore: NotificationSettingsDataStore,
    private val tokenDataSource: TokenDataSource,
    private val endpointDataSource: EndpointDataSource,
    private val endpointService: EndpointService
) : NotificationClient {

    override fun createNotificationChannels() {
        // Notification channels exist only from API 26 (O), so on older versions this method does
        // nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(context)
            // Remove the former per-topic channels before creating the default one
            notificationManager.deleteNotificationChannel(context.getString(R.string.live_games_channel_id))
            notificationManager.deleteNotificationChannel(context.getString(R.string.upcoming_games_channel_id))
            createNotificationChannel(
                notificationManager = notificationManager,
                channelId = context.getString(R.string.default_notification_channel_id),
                name = context.getString(R.string.default_notification_channel_name),
                description = context.getString(R.string.default_notification_channel_description)
            )
        }
    }

    override suspend fun checkFirstBootConfig(getNotificationsEndpointUseCase: GetNotificationsEndpointUseCase) {
        // Takes only the current value of the flag. When it is false, the method returns before
        // calling the config use case, so nothing is fetched or subscribed.
        if (!notificationSettingsDataStore.checkFirstNotificationsConfig.first()) {
            return
        }
        Napier.d("Inside firstConfigNeeded")

        // Drops Loading emissions and suspends until the first Succeed or Failed result arrives.
        // If the flow completes without either, first throws NoSuchElementException.
        val getNotificationsConfigResult =
            getNotificationsEndpointUseCase(Unit).filter { it !is UseCaseFlowResult.Loading }
                .first()

        when (getNotificationsConfigResult) {
            is UseCaseFlowResult.Succeed -> {
                Napier.d("Inside successful UseCaseResult for notifications")
                Napier.d(getNotificationsConfigResult.data.toString())

                notificationSettingsDataStore.setAppArn(getNotificationsConfigResult.data.appArn)
                notificationSettingsDataStore.setLiveArn(getNotificationsConfigResult.data.liveArn)
                notificationSettingsDataStore.setUpcomingArn(getNotificationsConfigResult.data.upcomingArn)

                // Each subscription needs a stored endpoint id. Without one the result is Failed,
                // that topic's setting is not written, and setFirstConfig is still reached.
                val liveGamesResult = subscribeToTopic(topic = Topics.LiveGames)
                if (liveGamesResult is SubscriptionResult.Success) {
                    notificationSettingsDataStore.setLiveGamesNotification(liveGamesResult.data.value)
                }
                val upcomingGamesResult = subscribeToTopic(topic = Topics.UpcomingGames)
                if (upcomingGamesResult is SubscriptionResult.Success) {
                    notificationSettingsDataStore.setUpcomingGamesNotification(upcomingGamesResult.data.value)
                }

                notificationSettingsDataStore.setFirstConfig()
            }

            is UseCaseFlowResult.Failed -> {
                // Nothing is written to the store on failure, so the flag keeps its value and the
                // next call repeats the whole setup.
                Napier.e("Error fetching notifications config")
            }

            is UseCaseFlowResult.Loading -> {
                // Loading results are filtered out above
            }
        }
    }

    private fun createNotificationChannel(
        notificationManager: NotificationManagerCompat,
        channelId: String,
        name: String,
        description: String
    ) {
        // Importance is fixed at DEFAULT. When a channel with this id already exists, creating it
        // again only updates its name and description.
        val channel = NotificationChannelCompat
            .Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(name)
            .setDescription(description)
            .build()
        notificationManager.createNotificationChannel(channel)
    }

    override suspend fun register() {
        // Suspends until the token source emits a non-null token, then takes that first value.
        val token = tokenDataSource
            .retrieve()
            .filterNotNull()
            .distinctUntilChanged()
            .first()

        // A null endpoint id means no endpoint has been saved yet, and registerWithSns then
        // creates one.
        val endpointId = endpointDataSource
            .retrieve()
            .first()

        registerWithSns(token, endpointId)
    }

    override suspend fun subscribeToTopic(
        topic: Topics
    ): SubscriptionResult<SubscriptionId> {
        // Reads the saved id once without waiting, so calling this before register has saved an
        // endpoint gives Failed.
        val endpointId = endpointDataSource.retrieve().first()
        return if (endpointId != null) {
            Napier.d("EndpointID is not null")
            endpointService.subscribeTopic(endpointId, topic)
        } else {
            Napier.d("EndpointId Not found")
            SubscriptionResult.Failed("EndpointId not found")
        }
    }

    override suspend fun unsubcribeTopic(topicArn: String) {
        endpointService.unsubscribeTopic(topicArn)
    }

    override fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    override fun isDefaultChannelEnabled(): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)
        val channel =
            notificationManager.getNotificationChannel(context.getString(R.string.default_notification_channel_id))
        // getNotificationChannel(channelId) is only available starting from API 26
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // A channel counts as enabled unless it exists with importance NONE. A missing channel
            // therefore returns true, and so does a channel at IMPORTANCE_LOW, for example.
            !(channel != null && channel.importance == NotificationManagerCompat.IMPORTANCE_NONE)
        } else {
            // Before API 26 there are no channels, so only the app-wide switch from
            // areNotificationsEnabled applies.
            true
        }
    }


    /**
     * Creates a platform endpoint for the token, or updates the existing one.
     *
     * @param [token] Platform notification token
     * @param [endpointId] Optional endpoint Identifier
     */
    private suspend fun registerWithSns(
        token: Token,
        endpointId: EndpointId?
    ) {
        Napier.d { "Inside fun Registerwithsns" }
        Napier.d { "Token = $token" }
        Napier.d { "Endpoint = ${endpointId ?: "null"}" }
        // With a saved id, the existing endpoint is checked and possibly updated. Without one, a
        // new endpoint is created and its id saved. If create returns null, nothing is saved and
        // the next register tries to create again.
        if (endpointId != null) {
            Napier.d { "Retrieving platform endpoint data..." }
            // A null result from retrieve leaves the saved id in place and creates no replacement
            // endpoint.
            when (val endpoint = endpointService.retrieve(endpointId = endpointId)) {
                // Nothing to update when the endpoint could not be retrieved
                null -> Unit
                // If the token has changed or the endpoint is disabled, update the endpoint
                else -> if (endpoint.token != token || !endpoint.isEnabled) {
                    // One update covers both cases: a new token, or the same token on a disabled
                    // endpoint. When the token matches and the endpoint is enabled, no call is
                    // made.
                    endpointService.update(
                        endpointId = endpointId,
                        token = token
                    )
                }
            }
        } else {
            // Create it if an endpoint id does not exist in data source
            endpointService
                .create(token = token)
                ?.let { endpointDataSource.save(endpoint = it.id) }
        }
    }
}
