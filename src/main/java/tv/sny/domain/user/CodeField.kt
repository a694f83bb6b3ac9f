/*
 * States of a code input field, either Empty or IsValid.
 */
package tv.sny.domain.user

sealed class CodeField {
    object Empty : CodeField()
    object IsValid : CodeField()
}
