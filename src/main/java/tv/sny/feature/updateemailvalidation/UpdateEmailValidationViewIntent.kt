/*
 * Defines the user actions the update-email validation view model receives: submitting an email
 * with its code, resending a code, and resetting state.
 */
package tv.sny.feature.updateemailvalidation

import tv.sny.mvi.ViewIntent

sealed class UpdateEmailValidationViewIntent: ViewIntent {
    data class UpdateEmailValidationClicked(val email: String, val code: String): UpdateEmailValidationViewIntent()
    data class ResendUpdateEmailCodeClicked(val email: String): UpdateEmailValidationViewIntent()
    object ResetInitialState: UpdateEmailValidationViewIntent()
}
