/*
 * States the account validation screen can be in. Failed carries an untyped list of errors, and
 * ResendSignUpCodeSuccess marks that a sign-up code was resent.
 */
package tv.sny.feature.accountvalidation

import tv.sny.mvi.ViewState

sealed class AccountValidationViewState : ViewState {
    object Loading : AccountValidationViewState()

    object Loaded : AccountValidationViewState()

    data class Failed(
        val error: List<Any>,
    ) : AccountValidationViewState()

    object ResendSignUpCodeSuccess : AccountValidationViewState()
}
