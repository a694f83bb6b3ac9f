/*
 * Holds one shared composable lambda that shows a SnyOutlinedButton labelled "test" stretched to
 * full width.
 */
package tv.sny.design.components.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsOutlinedButtonKt {
  @JvmField
  val lambda1: @Composable () -> Unit = @Composable {
    SnyOutlinedButton("test", Modifier.fillMaxWidth())
  }
}
