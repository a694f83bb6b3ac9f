/*
 * A stable no-op action object; each call returns Unit with no effect.
 */
package tv.sny.feature.playlist.ui

import androidx.compose.runtime.Stable

@Stable
@Suppress("detekt:UnusedFunctionClass")
private object VodScreenEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
