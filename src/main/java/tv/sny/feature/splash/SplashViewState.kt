/*
 * The splash screen is either an Initial state, which holds the error, onboarding and
 * update-dialog data, or a Loaded state with no data.
 */
package tv.sny.feature.splash

import tv.sny.domain.common.models.Url
import tv.sny.feature.splash.middlewares.UpdateDialogType
import tv.sny.mvi.ViewState

sealed interface SplashViewState : ViewState {
    data class Initial(
        val showErrorDialog: Boolean = false,
        val isOnboardingCompleted: Boolean = false,
        val updateStatus: UpdateStatus = UpdateStatus()
    ) : SplashViewState

    object Loaded : SplashViewState

    /**
     * By default no dialog is shown and no link is set.
     */
    data class UpdateStatus(
        val updateStatus: UpdateDialogType = UpdateDialogType.None,
        val url: Url? = null
    )
}
