/*
 * User actions on the account validation screen, each passed to the view model's onIntent; the
 * data classes carry the values the user entered.
 */
package tv.sny.feature.accountvalidation

import tv.sny.mvi.ViewIntent

sealed class AccountValidationViewIntent : ViewIntent {
    data class AccountValidationClicked(
        val email: String,
        val password: String,
        val code: String,
    ) : AccountValidationViewIntent()

    data class ResendSignUpCodeClicked(
        val email: String,
    ) : AccountValidationViewIntent()

    object ResetInitialState : AccountValidationViewIntent()
}
