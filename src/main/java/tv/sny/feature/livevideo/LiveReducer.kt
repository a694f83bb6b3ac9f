/*
 * Applies actions to the live state. AuthorizeStream replaces only streamUrl and keeps the title,
 * description and banner ad.
 */
package tv.sny.feature.livevideo

import tv.sny.mvi.Reducer

class LiveReducer : Reducer<LiveViewState, LiveReduceAction> {
    override fun reduce(currentState: LiveViewState, action: LiveReduceAction): LiveViewState =
        when (action) {
            is LiveReduceAction.AuthorizeStream -> currentState.copy(streamUrl = action.streamUrl)
        }
}
