/*
 * States of a password input field, either Empty or IsValid.
 */
package tv.sny.domain.user

sealed class PasswordField {
    object Empty : PasswordField()
    object IsValid : PasswordField()
}
