/*
 * Immutable value pairing an id and name with a hash string; data-class equality compares all
 * three.
 */
package tv.sny.domain.config.model

data class FwMvpdHash(val id: String, val name: String, val hash: String)
