/*
 * Provides clickable rows for the account screen, each a SnyListItem with a title, a hint on the
 * trailing side and vertical padding set by the caller. A tap reports either an AccountViewIntent
 * or an AgreementType through a callback that does nothing by default, so rows still render when
 * no handler is passed.
 */
package tv.sny.feature.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import tv.sny.design.components.SnyListItem
import tv.sny.domain.agreement.model.AgreementType
import tv.sny.feature.account.viewmodel.AccountViewIntent

@Composable
fun NotificationsListItem(
    vPadding: Dp,
    onClick: (AccountViewIntent) -> Unit = {}
) {
    SnyListItem(
        modifier = Modifier
            .clickable { onClick(AccountViewIntent.OpenNotificationSettings) }
            .padding(vertical = vPadding),
        text = { Text("Notification Settings") },
        trailing = {
            Text("Get reminders on agreements\nthat are expiring")
        }
    )
}

@Composable
fun TermsOfServiceListItem(
    vPadding: Dp,
    onAgreementClicked: (AgreementType) -> Unit = {}
) {
    SnyListItem(
        modifier = Modifier
            .clickable { onAgreementClicked(AgreementType.TermsOfService) }
            .padding(vertical = vPadding),
        text = { Text("Terms of Service") },
        trailing = { Text("View terms of service") }
    )
}

@Composable
fun PrivacyPolicyListItem(
    vPadding: Dp,
    onAgreementClicked: (AgreementType) -> Unit = {}
) {
    SnyListItem(
        modifier = Modifier
            .clickable { onAgreementClicked(AgreementType.PrivacyPolicy) }
            .padding(vertical = vPadding),
        text = { Text("Privacy Policy") },
        trailing = { Text("View the privacy policy") }
    )
}

@Composable
fun FaqsListItem(
    vPadding: Dp,
    onAgreementClicked: (AgreementType) -> Unit = {}
) {
    SnyListItem(
        modifier = Modifier
            .clickable { onAgreementClicked(AgreementType.Faq) }
            .padding(vertical = vPadding),
        text = { Text("FAQ's") },
        trailing = { Text("View frequently asked questions") }
    )
}
