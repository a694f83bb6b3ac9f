/*
 * Posts a push notification that opens MainActivity when tapped, on a channel chosen from the
 * message tag. notify builds a PendingIntent, resolves the channel id from string resources, logs
 * the tag and channel, then builds and posts the notification under the caller's id.
 */
package tv.sny.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import io.github.aakira.napier.Napier
import tv.sny.design.R
import tv.sny.feature.main.MainActivity
import tv.sny.pushnotifications.NotificationManager

class SnyNotificationManager(private val context: Context) :
    NotificationManager {
    override fun notify(
        id: Int,
        content: String,
        tag: String?,
    ) {
        // Create an explicit intent for an Activity in your app
        val intent = Intent(context, MainActivity::class.java)
        // FLAG_IMMUTABLE is added only on API 23 and up; with request code 0 and
        // FLAG_UPDATE_CURRENT, every call reuses and refreshes one PendingIntent.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                intent,
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
        val notificationManager = NotificationManagerCompat.from(context)
        // Only "upcoming_games" and "live_games" get their own channels; a null or any other tag
        // falls back to the default channel.
        val channelId =
            when (tag) {
                "upcoming_games" -> context.getString(R.string.notification_channel_id_upcomming_games)
                "live_games" -> context.getString(R.string.notification_channel_id_live_games)
                else -> context.getString(R.string.notification_channel_id)
            }
        Napier.d("Notification channel tag sent: $tag")
        Napier.d("Notification channel selected $channelId")
        val builder =
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_sny_notification)
                .setContentTitle(context.getString(R.string.notification_title))
                .setContentText(content)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(content)
                )
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
        val notification = builder.build()
        // Posting again with an id already shown replaces that notification instead of adding
        // another.
        notificationManager.notify(id, notification)
    }
}
