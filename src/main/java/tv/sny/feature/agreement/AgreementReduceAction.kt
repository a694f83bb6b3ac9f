/*
 * Reduce actions for the agreement screen: one for fetching, one carrying the loaded agreement,
 * one carrying an error text.
 */
package tv.sny.feature.agreement

import tv.sny.core.resources.TextResource
import tv.sny.domain.agreement.model.Agreement
import tv.sny.mvi.ReduceAction

sealed class AgreementReduceAction : ReduceAction {
    object FetchingAgreement : AgreementReduceAction()
    data class AgreementLoaded(val agreement: Agreement) : AgreementReduceAction()
    data class AgreementFailed(val error: TextResource) : AgreementReduceAction()
}
