/*
 * Maps each reduce action to a fresh view state and never reads the current state, so the screen
 * always shows the outcome of the latest action.
 */
package tv.sny.feature.agreement.reducers

import tv.sny.feature.agreement.AgreementReduceAction
import tv.sny.feature.agreement.AgreementViewState
import tv.sny.mvi.Reducer

class AgreementReducer : Reducer<AgreementViewState, AgreementReduceAction> {
    override fun reduce(
        currentState: AgreementViewState,
        action: AgreementReduceAction
    ) = when (action) {
        is AgreementReduceAction.AgreementLoaded -> {
            AgreementViewState.Loaded(agreement = action.agreement)
        }

        is AgreementReduceAction.FetchingAgreement -> {
            AgreementViewState.Loading
        }

        is AgreementReduceAction.AgreementFailed -> {
            AgreementViewState.Failed(error = action.error)
        }
    }
}
