/*
 * Renders the account screen header as a centered column whose content depends on the account view
 * state. A logged-in state shows the user's upper-cased full name, the email, and two underlined
 * text links that forward taps to the update-email and delete-account callbacks. Any other state
 * shows an upper-cased sign-in title and centered offers text. The composable keeps no state of
 * its own, so callers supply the state and handle both actions.
 */
package tv.sny.feature.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.sny.design.R
import tv.sny.feature.account.viewmodel.AccountViewState
import java.util.Locale

/**
 * Every parameter has a default, so a bare call renders the signed-out branch from
 * AccountViewState.Initial() and the empty lambdas make taps do nothing.
 */
@Composable
fun SnyAccountHeaderDetails(
    state: AccountViewState = AccountViewState.Initial(),
    onUpdateEmailClicked: () -> Unit = {},
    onDeleteAccountClicked: () -> Unit = {}
) {
    // Padding is added on the start side only, so centered content sits 7.5dp right of the true
    // center.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, top = 20.dp, bottom = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The type check smart-casts state, which is what makes state.status reachable in this
        // branch.
        if (state is AccountViewState.UserLoggedIn) {
            // Locale.ROOT keeps upper-casing independent of the device language; given name Ada
            // and family name Lovelace render as ADA LOVELACE.
            Text(
                text = "${state.status.givenName} ${state.status.familyName}".uppercase(Locale.ROOT),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.h6
            )
            AccountVerticalSpacer()
            Text(
                text = state.status.email,
                style = MaterialTheme.typography.subtitle1
            )
            AccountVerticalSpacer()
            // Only the text's own bounds are tappable; the delete link below follows the same
            // pattern.
            Text(
                text = stringResource(R.string.sign_in_update_email),
                modifier = Modifier
                    .clickable {
                        onUpdateEmailClicked.invoke()
                    },
                color = MaterialTheme.colors.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                style = TextStyle(textDecoration = TextDecoration.Underline)
            )
            AccountVerticalSpacer()
            Text(
                text = stringResource(R.string.sign_in_delete_account),
                modifier = Modifier
                    .clickable {
                        onDeleteAccountClicked.invoke()
                    },
                color = MaterialTheme.colors.error,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                style = TextStyle(textDecoration = TextDecoration.Underline)
            )
        } else {
            Text(
                text = stringResource(R.string.sign_in_title).uppercase(Locale.ROOT),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.h6
            )
            AccountVerticalSpacer()
            Text(
                text = stringResource(R.string.sign_in_offers_content),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}
