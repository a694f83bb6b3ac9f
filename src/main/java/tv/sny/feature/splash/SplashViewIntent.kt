/*
 * Intents the splash view model receives from the screen, including the permission prompt's
 * result.
 */
package tv.sny.feature.splash

import tv.sny.mvi.ViewIntent

sealed interface SplashViewIntent : ViewIntent {
    object LoadApp : SplashViewIntent
    object JumpOutSplash : SplashViewIntent
    object DismissDialog : SplashViewIntent
    data class PermissionRequested(val shouldShowPushNotification: Boolean) : SplashViewIntent
}
