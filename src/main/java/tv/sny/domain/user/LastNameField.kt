/*
 * States of a last-name input field, either Empty or IsValid.
 */
package tv.sny.domain.user

sealed class LastNameField {
    object Empty : LastNameField()
    object IsValid : LastNameField()
}
