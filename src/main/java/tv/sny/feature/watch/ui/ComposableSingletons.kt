package tv.sny.feature.watch.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableSingletons {
  // Label content for the "VOD" outlined button
  internal val lambda1: @Composable RowScope.() -> Unit = {
    Text("Watch VOD Video")
  }

  // Label content for the "Live" outlined button
  internal val lambda2: @Composable RowScope.() -> Unit = {
    Text("Watch Live Video")
  }

  /**
   * A single object-level instance, so every use shares one lambda instead of creating a new one.
   */
  internal val lambda3: @Composable () -> Unit = {
    WatchContentPlaceholder()
  }
}
