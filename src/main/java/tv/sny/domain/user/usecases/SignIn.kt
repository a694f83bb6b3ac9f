package tv.sny.domain.user.usecases

/**
 * Unvalidated sign-in form input.
 */
data class SignIn(
    val email: String,
    val password: String,
)
