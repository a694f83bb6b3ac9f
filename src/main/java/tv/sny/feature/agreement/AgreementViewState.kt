/*
 * Screen states for an agreement: loading, loaded with the agreement, or failed with an error
 * text.
 */
package tv.sny.feature.agreement

import tv.sny.core.resources.TextResource
import tv.sny.domain.agreement.model.Agreement
import tv.sny.mvi.ViewState

sealed class AgreementViewState : ViewState {
    object Loading : AgreementViewState()
    data class Loaded(val agreement: Agreement) : AgreementViewState()
    data class Failed(val error: TextResource) : AgreementViewState()
}
