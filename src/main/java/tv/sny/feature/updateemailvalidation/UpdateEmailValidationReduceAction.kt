/*
 * Lists the state changes the update-email validation flow can reduce: a failure carrying error
 * values, loading, loaded, and a successful code resend.
 */
package tv.sny.feature.updateemailvalidation

import tv.sny.mvi.ReduceAction

sealed class UpdateEmailValidationReduceAction: ReduceAction {
    data class Failed(val error: List<Any>): UpdateEmailValidationReduceAction()
    object Loading: UpdateEmailValidationReduceAction()
    object Loaded: UpdateEmailValidationReduceAction()
    object ResendUpdateEmailCodeSuccess: UpdateEmailValidationReduceAction()
}
