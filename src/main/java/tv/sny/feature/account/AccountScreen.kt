/*
 * Renders the account page and routes each user action to two view models: the analytics view
 * model records an event, then the account view model receives an intent. The account view model's
 * state flow drives AccountContent, and a local flag shows or hides the delete-account dialog. On
 * first composition a one-time effect logs the page view and asks for the user's sign-in status.
 */
package tv.sny.feature.account

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import tv.sny.analytics.viewmodel.EventAccountViewIntent
import tv.sny.analytics.viewmodel.EventSettingsViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.analytics.viewmodel.SignOutPropertiesViewIntent
import tv.sny.core.utils.title
import tv.sny.design.theme.SNYTheme
import tv.sny.domain.agreement.model.AgreementType
import tv.sny.feature.account.ui.AccountContent
import tv.sny.feature.account.ui.dialog.DeleteAccountDialog
import tv.sny.feature.account.viewmodel.AccountViewIntent
import tv.sny.feature.account.viewmodel.AccountViewModel

@Composable
fun AccountScreen() {
    val accountViewModel = hiltViewModel<AccountViewModel>()
    val analyticsViewModel = hiltViewModel<FirebaseAnalyticsViewModel>()
    val scrollState = rememberScrollState()
    // Collected as Compose state, so each new value emitted by the view model recomposes the
    // content.
    val state by accountViewModel.state.collectAsState()
    // Kept with remember, so the dialog flag survives recomposition but not a configuration change
    // or leaving the screen.
    var displayDeleteDialog by remember { mutableStateOf(false) }
    // Every callback sends its analytics event before any account intent; the delete button only
    // opens the dialog and sends no account intent yet.
    AccountContent(
        modifier = Modifier
            .verticalScroll(scrollState),
        state = state,
        onClick = {
            validateAccountClick(analyticsViewModel, it)
            accountViewModel.onIntent(it)
        },
        onAgreementClicked = {
            validateAgreementClick(analyticsViewModel, it)
            accountViewModel.onIntent(
                AccountViewIntent.NavigateToAgreement(
                    agreementType = it,
                    title = it.title
                )
            )
        },
        onUpdateEmailClicked = {
            analyticsViewModel.onIntent(EventAccountViewIntent.UpdateEmailClick)
            accountViewModel.onIntent(AccountViewIntent.UpdateEmail)
        },
        onDeleteAccountClicked = {
            analyticsViewModel.onIntent(EventAccountViewIntent.DeleteAccountClick)
            displayDeleteDialog = true
        }
    )

    // Both dialog actions clear the flag, so the dialog closes after either choice; only the
    // delete action sends OnDeleteAccount.
    if (displayDeleteDialog) {
        DeleteAccountDialog(
            onDeleteClicked = {
                analyticsViewModel.onIntent(EventAccountViewIntent.DeleteAccountSubmit)
                accountViewModel.onIntent(AccountViewIntent.OnDeleteAccount)
                displayDeleteDialog = false
            },
            onDismiss = {
                analyticsViewModel.onIntent(EventAccountViewIntent.DeleteAccountCancel)
                displayDeleteDialog = false
            }
        )
    }

    // Keyed on Unit, so it runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        // Fully qualified because the account feature's AccountViewIntent is imported under the
        // same simple name.
        analyticsViewModel.onIntent(tv.sny.analytics.viewmodel.AccountViewIntent.AccountOverview)
        accountViewModel.onIntent(AccountViewIntent.CheckUserAuthStatus)
    }
}

/**
 * Sign-in, sign-out and notification-settings intents map to analytics events; sign-out sends a
 * click event plus a sign-out property update, and any other intent logs nothing.
 */
fun validateAccountClick(
    analyticsViewModel: FirebaseAnalyticsViewModel,
    accountViewIntent: AccountViewIntent
) {
    if (accountViewIntent is AccountViewIntent.AccountSignIn) {
        analyticsViewModel.onIntent(EventAccountViewIntent.AccountSignInClick)
    } else if (accountViewIntent is AccountViewIntent.AccountSignOut) {
        analyticsViewModel.onIntent(EventAccountViewIntent.AccountSignOutClick)
        analyticsViewModel.onIntent(SignOutPropertiesViewIntent.SignOutProperty)
    } else if (accountViewIntent is AccountViewIntent.OpenNotificationSettings) {
        analyticsViewModel.onIntent(EventAccountViewIntent.AccountNotificationsClick)
    }
}

fun validateAgreementClick(
    analyticsViewModel: FirebaseAnalyticsViewModel,
    agreementType: AgreementType
) {
    // Only privacy policy, terms of service and FAQ are tracked; the else branch lets other
    // agreement types pass without an event.
    when (agreementType) {
        AgreementType.PrivacyPolicy -> {
            analyticsViewModel.onIntent(EventSettingsViewIntent.PrivacyPolicyClick)
        }

        AgreementType.TermsOfService -> {
            analyticsViewModel.onIntent(EventSettingsViewIntent.TermsOfUseClick)
        }

        AgreementType.Faq -> {
            analyticsViewModel.onIntent(EventSettingsViewIntent.FaqClick)
        }

        else -> {
            // no analytics required
        }
    }
}

@Preview
@Composable
fun AccountContentPreview() {
    SNYTheme {
        AccountScreen()
    }
}
