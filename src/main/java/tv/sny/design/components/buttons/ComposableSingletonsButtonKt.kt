/*
 * Holds one shared composable lambda that shows a SnyButton labelled "test" at full width.
 */
package tv.sny.design.components.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsButtonKt {
  @JvmField
  val lambda1: @Composable () -> Unit = @Composable {
    SnyButton("test", Modifier.fillMaxWidth())
  }
}
