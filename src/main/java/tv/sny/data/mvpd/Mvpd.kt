/*
 * One selectable provider with its display name, logo and behaviour flags; MvpdFrame optionally
 * gives a width and height.
 */
package tv.sny.data.mvpd

data class Mvpd(
    val id: String,
    val displayName: String,
    val logoUrl: String,
    val foregroundLogout: Boolean,
    val hasAuthPerAggregator: Boolean,
    val hasPassiveAuthnEnabled: Boolean,
    val isTempPass: Boolean,
    val isProxy: Boolean,
    val mvpdFrame: MvpdFrame?,
)

data class MvpdFrame(val width: Int, val height: Int)
