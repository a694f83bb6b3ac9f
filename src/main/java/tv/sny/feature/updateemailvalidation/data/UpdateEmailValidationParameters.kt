/*
 * Wraps one ValidationParameters value under the name code.
 */
package tv.sny.feature.updateemailvalidation.data

import tv.sny.design.utils.ValidationParameters

data class UpdateEmailValidationParameters(val code: ValidationParameters)
