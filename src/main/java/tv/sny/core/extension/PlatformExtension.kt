/*
 * Classifies the device as Fire TV, TV or tablet from a nullable Context.
 */
package tv.sny.core.extension

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import tv.sny.core.R

fun Context?.isFireTv(): Boolean =
    this?.packageManager?.hasSystemFeature("amazon.hardware.fire_tv")
        ?: false

fun Context?.isTv() = (this?.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager)
    .currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

/**
 * A null context gives false at the first check, so isFireTv and isTv never run.
 */
fun Context?.isTablet() =
    this?.getString(R.string.is_tablet) == "true" && !isFireTv() && !isTv()
