/*
 * Defines closed-caption index constants and a two-state multi-action whose drawables and labels
 * follow those indexes. Index 0 pairs the off icon with the enable label, and index 1 pairs the on
 * icon with the disable label.
 */
package androidx.leanback.widget

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.R

const val CC_INDEX_OFF = 0
const val CC_INDEX_ON = 1

class SnyClosedCaptioningAction(context: Context) : PlaybackControlsRow.MultiAction(R.id.lb_control_closed_captioning) {
  init {
    setDrawables(
      arrayOf(
        AppCompatResources.getDrawable(
          context,
          tv.sny.design.R.drawable.ic_close_caption_off,
        ),
        AppCompatResources.getDrawable(context, tv.sny.design.R.drawable.ic_close_caption_on),
      )
    )

    setLabels(
      arrayOf(
        context.getString(R.string.lb_playback_controls_closed_captioning_enable),
        context.getString(R.string.lb_playback_controls_closed_captioning_disable),
      )
    )
  }
}
