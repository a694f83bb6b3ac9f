/*
 * Decides whether picture-in-picture may be used and turns a PipParams configuration lambda into
 * PictureInPictureParams. Both Activity helpers run the lambda through
 * buildPictureInPictureParams. Only entering PiP also checks isPictureInPictureSupported, which
 * combines the API level, the app-op mode and the system feature.
 */
package tv.sny.feature.videoplayer.ui.views.utils

import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Process
import android.util.Rational

import androidx.core.app.AppOpsManagerCompat

import io.github.aakira.napier.Napier

/**
 * An aspect ratio is accepted only if it lies strictly between these bounds, so a ratio equal to
 * either bound is rejected.
 */
private const val MAX_RATIO = 2.39
private const val MIN_RATIO = 0.41841

fun Context.isPictureInPictureSupported(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
        isPictureInPictureAllowed() &&
        packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
}

/**
 * @return If Picture-in-picture mode can be requested, according to
 * [AppOpsManagerCompat.noteOpNoThrow].
 */
private fun Context.isPictureInPictureAllowed(): Boolean {
    // Below API 26 (O) the app-op is not consulted and PiP counts as allowed. Because
    // noteOpNoThrow returns a mode instead of throwing, any mode other than allowed yields false.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
        AppOpsManagerCompat.noteOpNoThrow(
            this,
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            Process.myUid(),
            packageName,
        ) == AppOpsManagerCompat.MODE_ALLOWED
}
fun Activity.enterPictureInPictureModeCompat(pipParamsBuilder: PipParams.() -> Unit = {}) {
    // Does nothing below O or when PiP is unsupported, so callers need no version check of their
    // own.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPictureInPictureSupported()) {
        enterPictureInPictureMode(buildPictureInPictureParams(pipParamsBuilder))
    }
}

fun Activity.setPictureInPictureModeCompat(pipParamsBuilder: PipParams.() -> Unit = {}) {
    // Unlike entering, setting the params skips the support check and is gated only by the API
    // level.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        setPictureInPictureParams(buildPictureInPictureParams(pipParamsBuilder))
    }
}

/**
 * A fresh PipParams is built on each call, and a null aspectRatio leaves the builder's ratio
 * unset.
 */
fun buildPictureInPictureParams(pipParamsBuilder: PipParams.() -> Unit = {}): PictureInPictureParams {
    val builder = PictureInPictureParams.Builder()
    val params = PipParams().apply(pipParamsBuilder)

    params.aspectRatio?.let {
        // A ratio of 16/9 (about 1.78) is used as is. A ratio of 3/1 = 3.0 fails, and so does its
        // inverse 1/3 (about 0.33), so it is logged and no ratio is set.
        if (it.toDouble() < MAX_RATIO && it.toDouble() > MIN_RATIO) builder.setAspectRatio(it)
        else {
            // Next, the ratio is tried with its numerator and denominator swapped.
            val inverse = Rational(it.denominator, it.numerator)
            if (inverse.toDouble() < MAX_RATIO && inverse.toDouble() > MIN_RATIO) builder.setAspectRatio(inverse)
            else Napier.e("Ignoring invalid pip ratio ${it.toDouble()}", tag = "PIP")
        }
    }

    // The source rect hint and auto-enter are applied only on API 31 (S) and above; on older
    // versions both PipParams fields are ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        params.sourceRectHint?.let {
            builder.setSourceRectHint(it)
        }
        // This is written even when the caller leaves it untouched, so auto-enter defaults to
        // enabled.
        builder.setAutoEnterEnabled(params.isAutoEnterEnabled)
    }

    return builder.build()
}
