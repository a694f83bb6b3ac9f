/*
 * Mutable holder pairing a name with an mvpdId and mvpdHash.
 */
package tv.sny.data.mvpd.store

data class FwMvpdHash(
    var name: String? = null,
    var mvpdId: String? = null,
    var mvpdHash: String? = null
)
