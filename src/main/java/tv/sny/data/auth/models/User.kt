/*
 * Immutable value holding a user's sign-in credentials and names, compared field by field.
 */
package tv.sny.data.auth.models

data class User(
    val email: String,
    val password: String,
    val name: String,
    val lastName: String,
)
