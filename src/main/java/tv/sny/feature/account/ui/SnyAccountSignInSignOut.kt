/*
 * Shows one full-width button, padded 15dp on the sides and bottom, whose label and intent follow
 * the sign-in flag. When the flag is true it shows the sign-out label and passes AccountSignOut to
 * the callback; otherwise it shows the sign-in label and passes AccountSignIn.
 */
package tv.sny.feature.account.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tv.sny.design.R
import tv.sny.design.components.buttons.SnyButton
import tv.sny.feature.account.viewmodel.AccountViewIntent

@Composable
fun SnyAccountSignInSignOut(
    isUserLoggedIn: MutableState<Boolean> = mutableStateOf(value = false),
    onClick: (AccountViewIntent) -> Unit = {}
) {
    Box(
        modifier = Modifier
            .padding(
                start = 15.dp,
                top = 0.dp,
                end = 15.dp,
                bottom = 15.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Reading the state's value here subscribes this composable to it, so flipping the flag
        // recomposes and swaps which button is shown.
        if (isUserLoggedIn.value) {
            SnyButton(
                labelText = stringResource(id = R.string.sign_out),
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The intent is only handed to the caller's callback; the default callback ignores
                // it.
                onClick(AccountViewIntent.AccountSignOut)
            }
        } else {
            SnyButton(
                labelText = stringResource(id = R.string.sign_in),
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                onClick(AccountViewIntent.AccountSignIn)
            }
        }
    }
}
