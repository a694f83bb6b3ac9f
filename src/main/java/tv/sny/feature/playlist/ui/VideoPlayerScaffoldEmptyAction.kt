/*
 * A stable singleton no-op action for the scaffold; invoking it does nothing.
 */
package tv.sny.feature.playlist.ui

import androidx.compose.runtime.Stable

@Stable
@Suppress("detekt:UnusedFunctionClass")
private object VideoPlayerScaffoldEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
