/*
 * Holds the fields a sign-up form submits, including both password entries.
 */
package tv.sny.domain.user.usecases

data class SignUp(
    val email: String,
    val password: String,
    val reenterPassword: String,
    val name: String,
    val lastName: String,
)
