package tv.sny.feature.tv.videoplayer.ui

import android.view.View
import androidx.core.view.isVisible

import tv.sny.conviva.data.ConvivaAdData
import tv.sny.freewheel.ui.FreewheelEvent

/**
 * Pauses and hides content video during ads, restores it afterwards, and reports every ad event to
 * Conviva.
 */
class FreewheelEventHandler(
    private val fragment: VideoPlayerFragment,
) : (FreewheelEvent) -> Unit {
    override fun invoke(event: FreewheelEvent) {
        when (event) {
            // Content resumes first, then the controls, the surface, the overlay and its auto-hide
            // are restored, undoing what OnAdStart changed.
            FreewheelEvent.OnAdEnd -> {
                fragment.convivaAnalyticsManager.onAdEnds()
                fragment.exoPlayer?.play()
                fragment.playbackTransportControlGlue?.onAdEnd()
                fragment.getSurface().isVisible = true
                fragment.showControlsOverlay(false)
                fragment.setControlsOverlayAutoHideEnabled(true)
            }
            FreewheelEvent.OnAdStart -> {
                // Content is paused before the surface is hidden, so it stops rather than playing
                // unseen behind the ad; the controls the pause shows are hidden over the ad. The
                // pause's auto-hide off is set here too, so the glue shows nothing when the player
                // reports the pause only after this (an ad started within one of its callbacks).
                fragment.exoPlayer?.pause()
                fragment.getSurface().visibility = View.GONE // Fully hide surface
                fragment.setControlsOverlayAutoHideEnabled(false)
                fragment.hideControlsOverlay(false)
            }
            FreewheelEvent.OnAdBuffering -> {
                fragment.convivaAnalyticsManager.onAdBuffering()
            }
            FreewheelEvent.OnAdPaused -> {
                fragment.convivaAnalyticsManager.onAdPaused()
            }
            FreewheelEvent.OnAdProgress -> {
                fragment.convivaAnalyticsManager.onAdProgress()
            }
            FreewheelEvent.OnAdResumed -> {
                fragment.convivaAnalyticsManager.onAdResumed()
            }
            FreewheelEvent.OnAdSkipped -> {
                fragment.convivaAnalyticsManager.onAdSkipped()
            }
            is FreewheelEvent.OnAdError -> fragment.convivaAnalyticsManager.onAdError(event.message)
            is FreewheelEvent.OnAdContextReady -> Unit
            is FreewheelEvent.OnAdLoaded -> {
                fragment.convivaAnalyticsManager.onAdLoaded(
                    ConvivaAdData(
                        type =
                            if (event.info.slotType?.startsWith("pre") == true) {
                                ConvivaAdData.Type.PREROLL
                            } else {
                                ConvivaAdData.Type.POSTROLL
                            },
                        id = "${event.info.getId()}",
                        system = "${event.info.adSystem}",
                        streamUrl = fragment.viewModel.streamUrl,
                        videoTitle = fragment.viewModel.liveVideoTitle,
                        creativeId = "${event.info.getCreativeId()}",
                        managerName = "${event.info.getAdManagerName()}",
                        managerVersion = "${event.info.getAdManagerVersion()}",
                        title = "${event.info.getTitle()}",
                        playerName = "ExoPlayer",
                        duration = event.info.getDuration() ?: 0.0,
                        technology = "Client Side",
                        isLive = fragment.currentLiveVideo != null,
                        width = event.info.getWidth(),
                        height = event.info.getHeight(),
                    ),
                )
            }
        }
    }
}
