package tv.sny.feature.account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.sny.design.theme.SnyLightGray
import tv.sny.domain.agreement.model.AgreementType
import tv.sny.feature.account.viewmodel.AccountViewIntent
import tv.sny.feature.account.viewmodel.AccountViewState

@Composable
fun AccountContent(
    modifier: Modifier = Modifier,
    state: AccountViewState,
    onClick: (AccountViewIntent) -> Unit,
    onAgreementClicked: (AgreementType) -> Unit = {},
    onUpdateEmailClicked: () -> Unit = {},
    onDeleteAccountClicked: () -> Unit = {},
) {
    // Plain remember, so this resets to false when the activity is recreated. It changes only on
    // UserLoggedIn or UserNotLoggedIn; every other state keeps the last value.
    val isLoggedIn = remember { mutableStateOf(false) }
    // Saveable, so the version survives recreation. It is written only from the Initial state and
    // then kept through later states.
    val appVersion = rememberSaveable { mutableStateOf("") }

    // These writes run during composition and only set state; states not matched here leave both
    // values unchanged.
    when (state) {
        is AccountViewState.UserLoggedIn -> {
            isLoggedIn.value = true
        }
        is AccountViewState.UserNotLoggedIn -> {
            isLoggedIn.value = false
        }
        is AccountViewState.Initial -> {
            appVersion.value = state.appVersion
        }
        else -> { /* Don't do anything here */ }
    }

    val dividerPadding = 5.dp

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        AccountHero()
        SnyAccountHeaderDetails(state = state, onUpdateEmailClicked = onUpdateEmailClicked, onDeleteAccountClicked = onDeleteAccountClicked)
        // The holder is passed rather than its value, so the read happens inside the callee.
        SnyAccountSignInSignOut(isLoggedIn = isLoggedIn, onClick = onClick)
        AccountVerticalSpacer()
        AccountSectionSubtitle(title = stringResource(tv.sny.design.R.string.settings))
        ProviderSignInSignOutListItem(dividerPadding = dividerPadding)
        AccountDivider()
        NotificationsListItem(dividerPadding = dividerPadding, onClick = onClick)
        AccountSectionSubtitle(title = stringResource(tv.sny.design.R.string.support))
        TermsOfServiceListItem(dividerPadding = dividerPadding, onAgreementClicked = onAgreementClicked)
        AccountDivider()
        PrivacyPolicyListItem(dividerPadding = dividerPadding, onAgreementClicked = onAgreementClicked)
        AccountDivider()
        FaqsListItem(dividerPadding = dividerPadding, onAgreementClicked = onAgreementClicked)
        AccountDivider()
        AppVersion(version = appVersion.value)
    }
}

@Composable
fun AccountHero() {
    Image(
        painter = painterResource(id = tv.sny.feature.account.R.drawable.account_bg),
        contentDescription = "",
        modifier = Modifier
            .fillMaxWidth()
            .height(230.dp),
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun AccountSectionSubtitle(title: String) {
    // Background comes before padding, so the gray also fills the padded area.
    Row(
        modifier = Modifier
            .background(SnyLightGray)
            .padding(horizontal = 15.dp, vertical = 7.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Kotlin's uppercase() ignores the device locale, so titles render the same in every
        // language setting.
        val sectionTitle = title.uppercase()
        Text(
            text = sectionTitle,
            style = MaterialTheme.typography.subtitle2,
        )
    }
}

@Composable
fun AccountVerticalSpacer() {
    Spacer(modifier = Modifier.height(10.dp))
}

@Composable
fun AccountDivider() {
    // Only the start is inset, so the line runs to the right edge.
    Divider(
        modifier = Modifier.padding(start = 15.dp, end = 0.dp),
    )
}
