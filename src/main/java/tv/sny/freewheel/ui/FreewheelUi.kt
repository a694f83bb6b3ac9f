/*
 * Hosts a FrameLayout inside Compose and hands it to the FreewheelContext by assigning its layout
 * property.
 */
package tv.sny.freewheel.ui

import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import io.github.aakira.napier.Napier
import tv.sny.freewheel.wrap.FreewheelContext

@Composable
fun FreewheelUi(
    modifier: Modifier = Modifier,
    fwContext: FreewheelContext,
) {
    // The factory builds the view once; update runs after that and may run again, each time
    // assigning the same FrameLayout.
    AndroidView(
        factory = { context ->
            Napier.d("Creating FrameLayout for Freewheel")
            FrameLayout(context)
        },
        modifier = modifier,
        update = { frameLayout ->
            fwContext.layout = frameLayout
        },
    )
}
