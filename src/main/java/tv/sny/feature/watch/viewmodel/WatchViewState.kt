package tv.sny.feature.watch.viewmodel

import tv.sny.mvi.ViewState

/**
 * The state of the UI.
 *
 */
sealed class WatchViewState : ViewState {
    /**
     * The only state, and the one the store starts from.
     */
    object Initial : WatchViewState()
}
