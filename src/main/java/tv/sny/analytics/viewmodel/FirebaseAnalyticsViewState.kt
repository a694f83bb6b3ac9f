/*
 * Stateless singleton, so the store's state flow can only ever hold this one value.
 */
package tv.sny.analytics.viewmodel

import tv.sny.mvi.ViewState

object FirebaseAnalyticsViewState : ViewState
