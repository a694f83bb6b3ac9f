/*
 * States of an email input field: Empty, ErrorFormat, or IsValid.
 */
package tv.sny.domain.user

sealed class EmailField {
    object Empty : EmailField()
    object ErrorFormat : EmailField()
    object IsValid : EmailField()
}
