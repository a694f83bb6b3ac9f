/*
 * Playback and view-all intents, each pairing a typed AnalyticsConstants event with a TextResource
 * title. The declared event type fixes which analytics constant a subclass can carry.
 */
package tv.sny.analytics.viewmodel

import tv.sny.analytics.AnalyticsConstants
import tv.sny.core.resources.TextResource

/**
 * Sealed with five cases, so a when over them can be exhaustive without an else branch.
 */
sealed class EventWatchViewIntent : EventViewIntent() {

    /**
     * The event is typed to one nested AnalyticsEvent class, so passing a mismatched event fails
     * at compile time.
     */
    data class WatchPlay(
        val event: AnalyticsConstants.AnalyticsEvent.WatchPlay,
        val title: TextResource
    ) : EventWatchViewIntent()

    data class VodPlay(
        val event: AnalyticsConstants.AnalyticsEvent.VodVideoPlay,
        val title: TextResource
    ) : EventWatchViewIntent()

    data class VodEnd(
        val event: AnalyticsConstants.AnalyticsEvent.VodVideoEndStream,
        val title: TextResource
    ) : EventWatchViewIntent()

    data class VideoCollection(
        val event: AnalyticsConstants.AnalyticsEvent.VideoCollectionPlay,
        val title: TextResource
    ) : EventWatchViewIntent()

    data class ViewAllClick(
        val event: AnalyticsConstants.AnalyticsEvent.ViewAllLinkClick,
        val title: TextResource
    ) : EventWatchViewIntent()
}
