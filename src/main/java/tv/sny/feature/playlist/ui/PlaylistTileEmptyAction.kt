/*
 * A stable singleton no-op tile action; every invoke does nothing.
 */
package tv.sny.feature.playlist.ui

import androidx.compose.runtime.Stable

@Stable
@Suppress("detekt:UnusedFunctionClass")
private object PlaylistTileEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
