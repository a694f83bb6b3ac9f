/*
 * Turns a LoadAgreement intent into a stream of reduce actions. It collects the agreement use
 * case's flow for the requested type and dispatches one action for each emitted result. Loading
 * results become FetchingAgreement, and successes carry the agreement data. Failures are replaced
 * by a fixed unknown-error text, so no detail of the failure reaches the state.
 */
package tv.sny.feature.agreement.middlewares

import tv.sny.core.resources.TextResource
import tv.sny.design.R
import tv.sny.domain.agreement.usecases.GetAgreementUseCase
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.feature.agreement.AgreementReduceAction
import tv.sny.feature.agreement.AgreementViewIntent
import tv.sny.feature.agreement.AgreementViewState
import tv.sny.mvi.Middleware

class GetAgreementMiddleware(
    private val getAgreementUseCase: GetAgreementUseCase
) : Middleware<AgreementViewState, AgreementViewIntent, AgreementReduceAction> {
    override suspend fun process(
        intent: AgreementViewIntent,
        currentState: () -> AgreementViewState,
        dispatch: suspend (AgreementReduceAction) -> Unit
    ) {
        // Only LoadAgreement is handled; any other intent passes through without dispatching
        // anything.
        when (intent) {
            is AgreementViewIntent.LoadAgreement -> {
                // collect suspends until the use case flow completes, so process does not return
                // while results are still arriving.
                getAgreementUseCase.invoke(intent.agreementType).collect { result ->
                    dispatch(
                        when (result) {
                            is UseCaseFlowResult.Succeed -> {
                                AgreementReduceAction.AgreementLoaded(agreement = result.data)
                            }

                            is UseCaseFlowResult.Loading -> {
                                AgreementReduceAction.FetchingAgreement
                            }

                            is UseCaseFlowResult.Failed -> {
                                AgreementReduceAction.AgreementFailed(
                                    error = TextResource.fromStringId(R.string.unknown_error_message)
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
