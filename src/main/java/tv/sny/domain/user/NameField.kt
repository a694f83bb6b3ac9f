/*
 * States of a name input field, either Empty or IsValid.
 */
package tv.sny.domain.user

sealed class NameField {
    object Empty : NameField()
    object IsValid : NameField()
}
