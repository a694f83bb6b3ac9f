/*
 * Pairs an Mvpd id and name with a hash string.
 */
package tv.sny.data.mvpd

data class MvpdHash(val id: String, val name: String, val hash: String)
