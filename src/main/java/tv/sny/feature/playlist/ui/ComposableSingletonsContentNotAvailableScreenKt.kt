/*
 * Holds one stored composable lambda that renders ContentNotAvailableScreen with a fixed code
 * argument.
 */
package tv.sny.feature.playlist.ui

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
object ComposableSingletonsContentNotAvailableScreenKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        ContentNotAvailableScreen("3001")
    }
}
