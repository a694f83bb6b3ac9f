/*
 * Sign-in, sign-up and TV-provider interactions modelled as analytics intents. Being sealed under
 * EventViewIntent, they reach the analytics view model through the same
 * FirebaseAnalyticsViewIntent channel.
 */
package tv.sny.analytics.viewmodel

sealed class EventSignInSignUpViewIntent : EventViewIntent() {

    object SignInSignInClick : EventSignInSignUpViewIntent()
    object SignInSignUpClick : EventSignInSignUpViewIntent()
    object SignInSignInSuccess : EventSignInSignUpViewIntent()
    /**
     * Carries the error as a plain string, while the watch intents take TextResource titles.
     */
    data class SignInSignInError(val error: String) : EventSignInSignUpViewIntent()
    object SignInSubmitClick : EventSignInSignUpViewIntent()
    object SignInForgotPasswordClick : EventSignInSignUpViewIntent()

    object SignUpSubmitClick : EventSignInSignUpViewIntent()
    data class SignUpError(val error: String) : EventSignInSignUpViewIntent()
    object SignUpSignInClick : EventSignInSignUpViewIntent()

    data class TvProviderSignInSuccess(val provider: String) : EventSignInSignUpViewIntent()
    data class TvProviderSignOutClick(val provider: String) : EventSignInSignUpViewIntent()
}
