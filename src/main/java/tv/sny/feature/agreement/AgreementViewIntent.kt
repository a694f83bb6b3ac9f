/*
 * The screen's one intent: load the agreement of a given type.
 */
package tv.sny.feature.agreement

import tv.sny.domain.agreement.model.AgreementType
import tv.sny.mvi.ViewIntent

sealed class AgreementViewIntent : ViewIntent {
    data class LoadAgreement(val agreementType: AgreementType) : AgreementViewIntent()
}
