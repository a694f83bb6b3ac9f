/*
 * Reports whether the default display supports at least one mode of at least 1920 by 1080 physical
 * pixels; no default display yields false.
 */
package tv.sny.core.utils

import android.content.Context
import android.view.Display
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.core.view.DisplayCompat

fun Context.isFhdDisplay(): Boolean {
    return DisplayManagerCompat.getInstance(this)
        .getDisplay(Display.DEFAULT_DISPLAY)
        ?.let {
            DisplayCompat.getSupportedModes(this, it)
                .any { displayMode -> displayMode.physicalWidth >= 1920 && displayMode.physicalHeight >= 1080 }
        } ?: false
}
