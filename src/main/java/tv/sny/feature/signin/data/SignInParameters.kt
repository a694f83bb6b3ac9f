/*
 * Holds the email and password validation parameters for the sign-in form.
 */
package tv.sny.feature.signin.data

import tv.sny.design.utils.ValidationParameters

data class SignInParameters(
    val email: ValidationParameters,
    val password: ValidationParameters
)
