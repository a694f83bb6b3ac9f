/*
 * Holds one notification setting: an arn string and whether it is enabled.
 */
package tv.sny.data.notificationsettings

data class NotificationSettingModel(val arn:String, val enabled:Boolean)
