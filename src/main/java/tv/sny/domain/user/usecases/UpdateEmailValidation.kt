/*
 * Pairs an email address with a code string in one immutable value.
 */
package tv.sny.domain.user.usecases

data class UpdateEmailValidation(
    val email: String,
    val code: String,
)
