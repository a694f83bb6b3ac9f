/*
 * Entry composable that always calls FreewheelEffect with the listener, and draws FreewheelUi only
 * when the context is non-null.
 */
package tv.sny.freewheel.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tv.sny.freewheel.wrap.FreewheelContext

@Composable
public fun Freewheel(
    modifier: Modifier = Modifier,
    context: FreewheelContext? = null,
    listener: (FreewheelEvent) -> Unit,
) {
    FreewheelEffect(context, listener)
    context?.let {
        FreewheelUi(modifier, it)
    }
}
