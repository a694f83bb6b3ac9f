/*
 * Reduce actions for the splash state: app loaded, error dialog shown or dismissed, and an update
 * dialog carrying its type, store URL and onboarding flag.
 */
package tv.sny.feature.splash

import tv.sny.domain.common.models.Url
import tv.sny.feature.splash.middlewares.UpdateDialogType
import tv.sny.mvi.ReduceAction

sealed interface SplashReduceAction : ReduceAction {
    object AppLoaded : SplashReduceAction
    object ShowErrorDialog : SplashReduceAction
    object DismissErrorDialog : SplashReduceAction
    data class ShowUpdateDialog(
        val dialogType: UpdateDialogType,
        val playstoreUrl: Url,
        val isOnboardingCompleted: Boolean = false
    ) : SplashReduceAction
}
