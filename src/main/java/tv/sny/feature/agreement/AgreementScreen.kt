/*
 * Shows an agreement document of the given type. It renders the view model's current state and,
 * once on first composition, logs an analytics event for the type and asks the view model to load
 * that agreement.
 */
package tv.sny.feature.agreement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import tv.sny.analytics.viewmodel.AccountViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.domain.agreement.model.AgreementType
import tv.sny.feature.agreement.ui.AgreementContent

@Composable
fun AgreementScreen(agreementType: AgreementType) {

    val viewModel: AgreementViewModel = hiltViewModel()
    val analyticsViewModel: FirebaseAnalyticsViewModel = hiltViewModel()
    // Reading the collected value here makes the screen recompose each time the state flow emits a
    // new state.
    val viewState = viewModel.state.collectAsState().value

    AgreementContent(viewState, agreementType.toString())

    // Keyed on Unit, so this runs once when the screen enters composition, not on recomposition,
    // and a changed agreementType does not trigger a reload.
    LaunchedEffect(Unit) {
        sendAnalytics(analyticsViewModel, agreementType)
        viewModel.onIntent(AgreementViewIntent.LoadAgreement(agreementType = agreementType))
    }
}

private fun sendAnalytics(
    analyticsViewModel: FirebaseAnalyticsViewModel,
    agreementType: AgreementType?
) {
    when (agreementType) {
        AgreementType.Faq -> analyticsViewModel.onIntent(AccountViewIntent.FAQs)
        AgreementType.TermsOfService -> analyticsViewModel.onIntent(AccountViewIntent.TermsOfUse)
        AgreementType.PrivacyPolicy -> analyticsViewModel.onIntent(AccountViewIntent.PrivacyPolicy)
        else -> {}
    }
}
