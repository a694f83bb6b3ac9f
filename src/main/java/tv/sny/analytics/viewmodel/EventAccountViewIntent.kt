/*
 * Names account click and submit events as singleton objects under EventViewIntent. None carries
 * data, so the cases are told apart by type alone. Deleting an account has three separate events:
 * opening it, cancelling it and submitting it.
 */
package tv.sny.analytics.viewmodel

sealed class EventAccountViewIntent : EventViewIntent() {
    object AccountNotificationsClick : EventAccountViewIntent()
    object AccountSignInClick : EventAccountViewIntent()
    object AccountSignOutClick : EventAccountViewIntent()
    object AccountTvProviderClick : EventAccountViewIntent()
    object DeleteAccountCancel : EventAccountViewIntent()
    object DeleteAccountClick : EventAccountViewIntent()
    object DeleteAccountSubmit : EventAccountViewIntent()
    object ResetPasswordSubmitClick : EventAccountViewIntent()
    object UpdateEmailClick : EventAccountViewIntent()
    object UpdateEmailSubmit : EventAccountViewIntent()
    object UpdateEmailSuccess : EventAccountViewIntent()
}
