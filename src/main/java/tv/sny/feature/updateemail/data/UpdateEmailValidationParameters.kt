/*
 * Groups the email field's ValidationParameters into one argument for the form body.
 */
package tv.sny.feature.updateemail.data

import tv.sny.design.utils.ValidationParameters

data class UpdateEmailValidationParameters(
    val email: ValidationParameters
)
