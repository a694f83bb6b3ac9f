/*
 * Wraps the ValidationParameters for the code entered during account validation.
 */
package tv.sny.feature.accountvalidation.data

import tv.sny.design.utils.ValidationParameters

data class AccountValidationParameters(
    val code: ValidationParameters,
)
