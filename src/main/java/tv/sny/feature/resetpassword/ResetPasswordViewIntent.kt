/*
 * Reset-password screen actions: submitting the new password, its confirmation and the code, or
 * asking for the security code again by email.
 */
package tv.sny.feature.resetpassword

import tv.sny.mvi.ViewIntent

sealed class ResetPasswordViewIntent : ViewIntent {
    data class ResetPasswordClicked(
        val password: String,
        val confirmPassword: String,
        val code: String
    ) : ResetPasswordViewIntent()

    data class ResendSecurityCode(val email: String) : ResetPasswordViewIntent()
}
