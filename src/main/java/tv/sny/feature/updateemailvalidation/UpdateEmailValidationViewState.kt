/*
 * States of the update-email validation screen: idle, in progress, failed with its error list, or
 * code resent.
 */
package tv.sny.feature.updateemailvalidation

import tv.sny.mvi.ViewState

sealed class UpdateEmailValidationViewState : ViewState {
    object Loaded : UpdateEmailValidationViewState()

    object Loading : UpdateEmailValidationViewState()

    data class Failed(val error: List<Any>) : UpdateEmailValidationViewState()

    object ResendUpdateEmailCodeSuccess : UpdateEmailValidationViewState()
}
