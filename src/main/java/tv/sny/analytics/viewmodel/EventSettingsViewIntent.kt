/*
 * Names settings events as data-free singletons. Notification toggles for live and upcoming games
 * each use one object per direction, enable or disable, rather than a boolean field, so a handler
 * must match all four.
 */
package tv.sny.analytics.viewmodel

sealed class EventSettingsViewIntent : EventViewIntent() {
    object ContactUsClick : EventSettingsViewIntent()

    object DisableLiveGameNotifications : EventSettingsViewIntent()
    object DisableUpcomingGameNotifications : EventSettingsViewIntent()

    object EnableLiveGameNotifications : EventSettingsViewIntent()
    object EnableUpcomingGameNotifications : EventSettingsViewIntent()

    object FaqClick : EventSettingsViewIntent()
    object PrivacyPolicyClick : EventSettingsViewIntent()
    object TermsOfUseClick : EventSettingsViewIntent()
}
