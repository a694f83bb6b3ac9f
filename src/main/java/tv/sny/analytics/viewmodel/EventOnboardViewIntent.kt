/*
 * Lists onboarding events. The two skip choices are data classes that carry a screen string, so
 * their equality depends on that string, while the other events are singletons.
 */
package tv.sny.analytics.viewmodel

sealed class EventOnboardViewIntent : EventViewIntent() {
    object InternetConnectionError : EventOnboardViewIntent()
    data class SkipCancelClick(val screen: String) : EventOnboardViewIntent()
    object SkipClicked : EventOnboardViewIntent()
    data class SkipConfirmClick(val screen: String) : EventOnboardViewIntent()
    object TvProviderSignInClick : EventOnboardViewIntent()
}
