/*
 * Shows a back icon button with the filled Close icon; each click calls the onBackPressed given to
 * topBarContent, which builds and invokes this class in one step.
 */
package tv.sny.feature.playlist.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import tv.sny.design.components.buttons.BackIconButton

private class VideoPlayerScaffoldBackButton(private val onBackPressed: () -> Unit) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BackIconButton(imageVector = Icons.Filled.Close, onClick = { onBackPressed() })
    }
}

/** The VOD top bar's action: the close button of [VideoPlayerScaffoldBackButton]. */
@Composable
internal fun topBarContent(onBackPressed: () -> Unit) = VideoPlayerScaffoldBackButton(onBackPressed).invoke()
