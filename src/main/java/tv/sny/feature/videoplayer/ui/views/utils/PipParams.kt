/*
 * Holds the mutable settings read by buildPictureInPictureParams; auto-enter defaults to enabled.
 */
package tv.sny.feature.videoplayer.ui.views.utils

import android.graphics.Rect
import android.util.Rational

class PipParams {
    var aspectRatio: Rational? = null
    var sourceRectHint: Rect? = null
    var isAutoEnterEnabled: Boolean = true
}
