/*
 * Keeps a Compose state of the screen orientation in step with the activity and the device sensor.
 * Each time the state changes, the effect sets the activity's requested orientation and starts an
 * OrientationEventListener. That listener writes a new orientation back once the device is rotated
 * into one of the degree ranges. The write restarts the effect with a fresh listener.
 */
package tv.sny.feature.videoplayer.ui.views.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

// Orientation ranges
private const val LANDSCAPE_DEGREES_LOWER = 250

/**
 * Landscape spans 250–290 degrees, centred on 270; reverse landscape spans 70–110, centred on 90.
 */
private const val LANDSCAPE_DEGREES_HIGHER = 290

private const val REVERSE_LANDSCAPE_DEGREES_LOWER = 70

private const val REVERSE_LANDSCAPE_DEGREES_HIGHER = 110

/**
 * Portrait needs two ranges, 0–30 and 330–359, because sensor degrees wrap around at 360.
 */
private const val PORTRAIT_DEGREES_LOWER_1 = 0

private const val PORTRAIT_DEGREES_HIGHER_1 = 30

private const val PORTRAIT_DEGREES_LOWER_2 = 330

private const val PORTRAIT_DEGREES_HIGHER_2 = 359

/**
 * Returns a [MutableState] that has the current screen orientation, which can be changed either by
 * requesting orientation changes or by rotating the device. Requested orientations override device
 * orientations. If not specified, default orientation is [ScreenOrientation.Portrait].
 */
@Composable
fun rememberMutableScreenOrientation(): MutableState<ScreenOrientation> {
    val context = LocalContext.current
    // remember keeps the same state object across recompositions, starting from Portrait.
    val screenOrientation = remember { mutableStateOf(ScreenOrientation.Portrait) }
    // To keep track of the device's native orientation without the requested one.
    val internalScreenOrientation = remember { mutableStateOf(screenOrientation.value) }

    // The orientation value is a key, so every change disposes the old listener, runs this block
    // again and re-applies requestedOrientation.
    DisposableEffect(context, screenOrientation.value) {
        // The cast throws if the composition's context is not an Activity.
        val activity = (context as Activity)

        activity.requestedOrientation = when (screenOrientation.value) {
            // Forced values map to the same platform orientation as their regular counterparts;
            // the difference matters only to the listener's checks.
            ScreenOrientation.ForcedPortrait,
            ScreenOrientation.Portrait,
            -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            ScreenOrientation.ReverseLandscape -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE

            ScreenOrientation.ForcedLandscape,
            ScreenOrientation.Landscape,
            -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // Change the orientation only when the device is rotated well into a portrait or
        // landscape range.
        val orientationEventListener =
            object : OrientationEventListener(context) {
                override fun onOrientationChanged(orientation: Int) {
                    // The ranges are inclusive. Readings between them, such as 45 or 200, change
                    // nothing, and ORIENTATION_UNKNOWN (-1) falls in no range.
                    if (orientation in PORTRAIT_DEGREES_LOWER_1..PORTRAIT_DEGREES_HIGHER_1 ||
                        orientation in PORTRAIT_DEGREES_LOWER_2..PORTRAIT_DEGREES_HIGHER_2
                    ) {
                        // ForcedLandscape blocks the switch to portrait, and Portrait already
                        // matches. ForcedPortrait is replaced by Portrait here.
                        if (
                            screenOrientation.value != ScreenOrientation.ForcedLandscape &&
                            screenOrientation.value != ScreenOrientation.Portrait
                        ) {
                            // Disabling first stops further callbacks from this listener. The
                            // state write then restarts the effect, which enables a new listener.
                            disable()
                            // Change the state of the screen orientation.
                            screenOrientation.value = ScreenOrientation.Portrait
                            internalScreenOrientation.value = screenOrientation.value
                        }
                    } else if (orientation in LANDSCAPE_DEGREES_LOWER..LANDSCAPE_DEGREES_HIGHER) {
                        // ForcedPortrait yields to Landscape only if the last sensor-driven value
                        // was not Landscape. For example, if internal is Portrait, a forced
                        // portrait turned to 270 degrees becomes Landscape; if internal was
                        // already Landscape, the forced portrait holds.
                        if (
                            (screenOrientation.value != ScreenOrientation.ForcedPortrait ||
                                internalScreenOrientation.value != ScreenOrientation.Landscape) &&
                            screenOrientation.value != ScreenOrientation.Landscape
                        ) {
                            disable()
                            // Change the state of the screen orientation.
                            screenOrientation.value = ScreenOrientation.Landscape
                            internalScreenOrientation.value = screenOrientation.value
                        }
                    } else if (orientation in
                        REVERSE_LANDSCAPE_DEGREES_LOWER..REVERSE_LANDSCAPE_DEGREES_HIGHER
                    ) {
                        // The same rule as for landscape applies, checked against
                        // ReverseLandscape; ForcedLandscape is also replaced here.
                        if (
                            (screenOrientation.value != ScreenOrientation.ForcedPortrait ||
                                internalScreenOrientation.value
                                    != ScreenOrientation.ReverseLandscape) &&
                            screenOrientation.value != ScreenOrientation.ReverseLandscape
                        ) {
                            disable()
                            // Change the state of the screen orientation.
                            screenOrientation.value = ScreenOrientation.ReverseLandscape
                            internalScreenOrientation.value = screenOrientation.value
                        }
                    }
                }
            }

        // Without orientation detection, the listener stays disabled and only requested changes
        // alter the state.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable()
        }

        // This runs before each restart and when the composable leaves, so this effect keeps at
        // most one listener active.
        onDispose { orientationEventListener.disable() }
    }
    // Callers may write to the returned state to force an orientation, and each write restarts the
    // effect with that value.
    return screenOrientation
}
