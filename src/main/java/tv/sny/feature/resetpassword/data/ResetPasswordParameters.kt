/*
 * Groups validation settings for the code, new password and re-entered password fields.
 */
package tv.sny.feature.resetpassword.data

import tv.sny.design.utils.ValidationParameters

data class ResetPasswordParameters(
    val code: ValidationParameters,
    val password: ValidationParameters,
    val reenterPassword: ValidationParameters
)
