/*
 * States of a re-entered password field: Empty, NotEquals, or IsValid.
 */
package tv.sny.domain.user

sealed class ReenterPasswordField {
    object Empty : ReenterPasswordField()
    object NotEquals : ReenterPasswordField()
    object IsValid : ReenterPasswordField()
}
