/*
 * Defines the events FreewheelEffect passes to its callback. OnAdLoaded, OnAdError and
 * OnAdContextReady carry data, while the other cases are singletons without a payload, matched by
 * type alone.
 */
package tv.sny.freewheel.ui

import tv.sny.freewheel.data.AdInfo
import tv.sny.freewheel.wrap.FreewheelContext

sealed class FreewheelEvent {
    class OnAdLoaded(val info: AdInfo) : FreewheelEvent()

    object OnAdStart : FreewheelEvent()

    object OnAdEnd : FreewheelEvent()

    class OnAdError(val message: String) : FreewheelEvent()

    object OnAdSkipped : FreewheelEvent()

    object OnAdProgress : FreewheelEvent()

    object OnAdBuffering : FreewheelEvent()

    object OnAdPaused : FreewheelEvent()

    object OnAdResumed : FreewheelEvent()

    class OnAdContextReady(val context: FreewheelContext) : FreewheelEvent()
}
