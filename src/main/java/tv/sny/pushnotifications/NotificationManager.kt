/*
 * Abstracts posting a notification by id, text and optional channel tag.
 */
package tv.sny.pushnotifications

interface NotificationManager {
    fun notify(
        id: Int,
        content: String,
        tag: String?,
    )
}
