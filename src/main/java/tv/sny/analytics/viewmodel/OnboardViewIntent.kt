/*
 * Defines the screen intents for the four onboarding screens, as singletons.
 */
package tv.sny.analytics.viewmodel

sealed class OnboardViewIntent: ScreenViewIntent() {
    object Splash: OnboardViewIntent()
    object LocationServices: OnboardViewIntent()
    object OnboardTvProvider: OnboardViewIntent()
    object TvProviderSignIn: OnboardViewIntent()
}
