/*
 * Holds one set of validation parameters for each of the five sign-up form fields, including the
 * re-entered password.
 */
package tv.sny.feature.signup.utils

import tv.sny.design.utils.ValidationParameters

data class SignUpParameters(
    val name: ValidationParameters,
    val lastName: ValidationParameters,
    val email: ValidationParameters,
    val password: ValidationParameters,
    val reenterPassword: ValidationParameters

)
