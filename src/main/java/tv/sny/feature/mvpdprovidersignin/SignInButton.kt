/*
 * Renders a padded, full-width sign-in button. On press it matches the selected provider name,
 * ignoring case, against each mvpd display name and emits a SelectMvpd intent for the first match.
 * Nothing is emitted while the selection still equals the localized placeholder or when no name
 * matches.
 */
package tv.sny.feature.mvpdprovidersignin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.sny.data.mvpd.Mvpd
import tv.sny.design.R

@Composable
fun SignInButton(
    selectedProvider: String,
    mvpds: List<Mvpd>,
    onIntent: (MvpdProviderViewIntent) -> Unit,
) {
    // Read during composition, so the check uses the placeholder text of the current locale.
    val defaultSelectProvider = stringResource(id = R.string.tv_provider_select)

    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
    ) {
        Button(onClick = {
            if (selectedProvider != defaultSelectProvider) {
                // If two display names are equal, the one that comes first in list order wins.
                val mvpd = mvpds.firstOrNull {
                    it.displayName
                        .contentEquals(other = selectedProvider, ignoreCase = true)
                }
                if (mvpd != null) {
                    onIntent(MvpdProviderViewIntent.SelectMvpd(mvpd))
                }
            }
        },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.sign_in).uppercase())
        }
    }
}
