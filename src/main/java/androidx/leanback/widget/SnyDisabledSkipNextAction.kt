/*
 * A skip-next action that keeps its type, so checks for SkipNextAction still match it, but that
 * shows a disabled icon.
 */
package androidx.leanback.widget

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources

/** Skip-next action shown with a disabled icon. */
class SnyDisabledSkipNextAction(context: Context) : PlaybackControlsRow.SkipNextAction(context) {
  init {
    icon =
      AppCompatResources.getDrawable(context, tv.sny.design.R.drawable.ic_forward_disabled)
  }
}
