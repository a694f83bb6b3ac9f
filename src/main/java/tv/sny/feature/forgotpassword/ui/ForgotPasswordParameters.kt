/*
 * Groups the email field's validation state for the forgot-password form.
 */
package tv.sny.feature.forgotpassword.ui

import tv.sny.design.utils.ValidationParameters

data class ForgotPasswordParameters(
    val email: ValidationParameters
)
