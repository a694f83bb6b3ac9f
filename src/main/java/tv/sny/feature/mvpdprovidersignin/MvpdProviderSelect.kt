package tv.sny.feature.mvpdprovidersignin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tv.sny.data.mvpd.Mvpd
import tv.sny.design.R
import tv.sny.design.theme.SNYTheme
import tv.sny.design.theme.SnyMediumGray

private const val MVPD_PREVIEW_MAX_ROWS = 100
private const val SELECTOR_WIDTH = 0.8f

@Composable
fun MvpdProviderSelect(
    mvpds : List<Mvpd>,
    onIntent: (MvpdProviderViewIntent) -> Unit
) {
    val title = stringResource(R.string.tv_provider_select)
    // Plain remember, so the open flag and the selection reset when this leaves composition or the
    // activity is recreated.
    val showDialog = remember { mutableStateOf(false) }
    // Starts as the localized prompt text, so SignInButton receives that prompt until the dialog
    // returns a provider name.
    val selectedProvider = remember { mutableStateOf(title) }

    val scrollState = rememberScrollState()

    // Scrolls so the big buttons, the selector and the sign-in button stay reachable when they
    // overflow the screen.
    Column (
        modifier = Modifier
            .verticalScroll(scrollState)
    )
    {
        /***
            Big box MVPD provider buttons
         */
        BigMvpdButtons(
            Modifier
                .fillMaxWidth()
                .padding(20.dp),
            mvpds,
            onIntent
        )

        /***
            Dropdown selector
         */
        Column(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
                .fillMaxWidth()
                .clickable { showDialog.value = true },
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            )
            {
                // The only weighted child, so it takes all width left after the icon and keeps the
                // arrow pinned at the end.
                Text(
                    text = selectedProvider.value,
                    modifier = Modifier
                        .weight(SELECTOR_WIDTH)
                )

                Icon(
                    painter = painterResource(R.drawable.ic_arrow_dropdown),
                    contentDescription = null,
                    tint = MaterialTheme.colors.primary,
                )
            }

            // A 1dp gray line under the row, drawn as an underline for the selector.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(SnyMediumGray)
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        /***
         Regular sign-in button
         */
        SignInButton(
            selectedProvider.value,
            mvpds,
            onIntent
        )

        Spacer(modifier = Modifier.height(30.dp))

        /***
            Dialog version of dropdown selector
         */
        if (showDialog.value) {
            // The dialog is composed only while showDialog is true, so each toggle here always
            // closes it; only onClick also changes the selection.
            TvProvidersDialog(
                onDismissRequest = { showDialog.value = !showDialog.value },
                onVerify = { showDialog.value = !showDialog.value },
                onClick = {
                    showDialog.value = !showDialog.value
                    selectedProvider.value = it
                },
                mvpds = mvpds
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    SNYTheme {
    }
}
