/*
 * A skip-previous action that keeps its type, so checks for SkipPreviousAction still match it, but
 * that shows a disabled icon.
 */
package androidx.leanback.widget

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources

/** Skip-previous action shown with a disabled icon. */
class SnyDisabledSkipPreviousAction(context: Context) : PlaybackControlsRow.SkipPreviousAction(context) {
  init {
    icon =
      AppCompatResources.getDrawable(context, tv.sny.design.R.drawable.ic_rewind_disabled)
  }
}
