/*
 * Holds a field's value, change callback and error text; the error flag defaults to non-empty
 * error text.
 */
package tv.sny.design.utils

data class ValidationParameters(
    val value: String,
    val onValueChange: (String) -> Unit,
    val valueError: String = "",
    val isValueError: Boolean = valueError.isNotEmpty()
)
