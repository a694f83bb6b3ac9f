/*
 * Reduce actions for account validation: loading and loaded phases, a successful sign-up code
 * resend, and a failure carrying error details.
 */
package tv.sny.feature.accountvalidation

import tv.sny.mvi.ReduceAction

sealed class AccountValidationReduceAction : ReduceAction {
    object Loading : AccountValidationReduceAction()
    object Loaded : AccountValidationReduceAction()
    object ResendSignUpCodeSuccess : AccountValidationReduceAction()
    data class Failed(
        val error: List<Any>
    ) : AccountValidationReduceAction()
}
