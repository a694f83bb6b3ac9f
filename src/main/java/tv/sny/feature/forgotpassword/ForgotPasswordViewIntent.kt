/*
 * Defines one intent: a click that submits the given email address.
 */
package tv.sny.feature.forgotpassword

import tv.sny.mvi.ViewIntent

sealed class ForgotPasswordViewIntent: ViewIntent {
    data class ForgotPasswordClicked(val email: String) : ForgotPasswordViewIntent()
}
