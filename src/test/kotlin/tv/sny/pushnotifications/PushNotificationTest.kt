/*
 * Feeds FCM messages straight into SnyMessagingService.onMessageReceived. It checks the posted
 * notification through Robolectric's NotificationManager shadow, and the tap through the
 * application shadow's queue of started activities. ApiStandIn is started with each test instance
 * and stopped in the After method.
 */
package tv.sny.pushnotifications

import android.app.Application
import android.app.Notification
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.sny.design.R
import tv.sny.stubs.api.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val api = ApiStandIn().start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = api.stop()

    @Test
    fun aMessageShowsInTheChannelItsTagNamesAndItsTapOpensMainActivity() {
        // Created as the platform creates it: Hilt injects its notification manager in onCreate.
        val service = Robolectric.buildService(SnyMessagingService::class.java).create().get()
        val system = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        val channels = mapOf(
            "live_games" to R.string.notification_channel_id_live_games,
            "upcoming_games" to R.string.notification_channel_id_upcomming_games,
            "other" to R.string.notification_channel_id,
            null to R.string.notification_channel_id,
        )
        // An unknown tag ("other") and a missing tag both map to the default channel id. single()
        // on every round holds only if each message leaves one notification in total, not one more
        // than the round before.
        for ((tag, channel) in channels) {
            val data = Bundle().apply {
                putString("default", "Tip-off for $tag")
                // A notification part carries the tag; a data-only message has none.
                if (tag != null) putString("gcm.n.e", "1")
                // For the null case this stores a null value, which still selects the default
                // channel.
                putString("gcm.n.tag", tag)
            }
            service.onMessageReceived(RemoteMessage(data))

            val shown = system.allNotifications.single()
            assertEquals(app.getString(channel), shown.channelId)
            assertEquals("Tip-off for $tag", shown.extras.getCharSequence(Notification.EXTRA_TEXT))
            // Sending the content intent records the activity start in the application shadow,
            // which nextStartedActivity then reads back.
            shown.contentIntent.send()
            assertEquals("tv.sny.feature.main.MainActivity", shadowOf(app).nextStartedActivity.component?.className)
        }
    }
}
