/*
 * Models closed-caption availability as one of three states, and only Off carries data: a
 * Tracks.Group and a track index.
 */
package tv.sny.feature.videoplayer.ui.views.exo

import com.google.android.exoplayer2.Tracks

sealed class ClosedCaptionsStatus {
    object On : ClosedCaptionsStatus()

    object NotSupported : ClosedCaptionsStatus()

    data class Off(
        val trackGroupInfo: Tracks.Group,
        val trackIndex: Int
    ) : ClosedCaptionsStatus()
}
