/*
 * Holds one shared composable lambda that shows BackIconButton with default arguments.
 */
package tv.sny.design.components.buttons

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBackIconButtonKt {
  @JvmField
  val lambda1: @Composable () -> Unit = @Composable {
    BackIconButton()
  }
}
