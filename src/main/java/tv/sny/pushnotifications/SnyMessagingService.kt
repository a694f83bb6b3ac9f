/*
 * Handles Firebase Cloud Messaging callbacks through two Hilt-injected dependencies. A new
 * registration token is saved through TokenDataSource. An incoming message is turned into a
 * notification through NotificationManager, using its "default" data entry as the text.
 */
package tv.sny.pushnotifications

import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import io.github.aakira.napier.Napier
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import tv.sny.data.notification.local.TokenDataSource
import tv.sny.data.notification.model.Token

private const val DEFAULT_NOTIFICATION_ID = 1

@AndroidEntryPoint
class SnyMessagingService : Hilt_SnyMessagingService() {
    @Inject
    internal lateinit var notificationManager: NotificationManager

    @Inject
    internal lateinit var tokenDataSource: TokenDataSource

    override fun onNewToken(token: String) {
        Napier.d { "New token received" }
        // Blocks until the token is saved
        runBlocking { tokenDataSource.save(Token(token)) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Napier.d { "New message received" }
        Napier.d { "Data = ${message.data}" }
        // The notification text comes from the "default" data entry
        val content = message.data["default"]
        // The tag comes from the notification payload, so a data-only message gives a null tag.
        val tag = message.notification?.tag
        // Messages whose text is missing or empty are dropped; every shown one uses id 1, so later
        // messages reuse the same id.
        if (!content.isNullOrEmpty()) {
            notificationManager.notify(
                id = DEFAULT_NOTIFICATION_ID,
                content = content,
                tag = tag
            )
        }
    }
}
