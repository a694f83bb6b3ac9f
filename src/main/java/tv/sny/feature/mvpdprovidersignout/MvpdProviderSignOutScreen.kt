/*
 * Draws a TV provider sign-out screen showing the chosen provider's logo and a sign-out button,
 * driven by two Hilt view models. On first composition it logs an analytics screen intent and asks
 * the provider view model to load the selected provider. The logo appears once the collected state
 * becomes SelectedProvider. Pressing the button logs a sign-out click with the provider's display
 * name and then sends SignOut to the provider view model.
 */
package tv.sny.feature.mvpdprovidersignout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tv.sny.analytics.viewmodel.AccountViewIntent
import tv.sny.analytics.viewmodel.EventSignInSignUpViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.design.R
import tv.sny.design.components.CoilImage
import tv.sny.design.components.buttons.SnyButton
import tv.sny.design.theme.SNYTheme

@Composable
fun MvpdProviderSignOutScreen(
) {
    val viewModel: MvpdProviderViewModel = hiltViewModel()
    val analyticsViewModel: FirebaseAnalyticsViewModel = hiltViewModel()

    // Because `state` is a delegated property, Kotlin cannot smart-cast it, so the branches below
    // cast explicitly after the type check.
    val state by viewModel.state.collectAsState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp), contentAlignment = Alignment.TopStart
    ) {

        if (state is MvpdProviderSignOutViewState.SelectedProvider) {
            CoilImage(
                (state as MvpdProviderSignOutViewState.SelectedProvider).mvpd.logoUrl,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 50.dp, end = 50.dp,
                        bottom = 50.dp
                    )
                    .align(Alignment.Center)
            )
        } else {
            // This empty box stands in for the logo while the state is still Initial.
            Box(Modifier)
        }
        // The button is declared after the image, so it draws on top of it, pinned to the bottom
        // of the padded box.
        SnyButton(
            stringResource(R.string.sign_out),
            modifier = Modifier
                .align(alignment = Alignment.BottomEnd)
                .fillMaxWidth()
                .padding(
                    bottom = 50.dp
                ),
            onClick = {

                // Before the provider has loaded the name is empty.
                val providerName = (state as? MvpdProviderSignOutViewState.SelectedProvider)?.mvpd?.displayName.orEmpty()

                analyticsViewModel.onIntent(
                    EventSignInSignUpViewIntent.TvProviderSignOutClick(
                        provider = providerName
                    )
                )

                viewModel.onIntent(
                    MvpdProviderSignOutViewIntent.SignOut,
                )

            }
        )
    }

    // With Unit as the key, the effect runs once each time the screen enters composition and does
    // not rerun on recomposition, so analytics fire before the load request.
    LaunchedEffect(key1 = Unit, block = {

        analyticsViewModel.onIntent(
            AccountViewIntent.TvProvider
        )

        viewModel.onIntent(MvpdProviderSignOutViewIntent.LoadSelectedProvider)

    })
}

@Preview(device = Devices.TV_1080p)
@Composable
fun Preview() {
    // The theme wraps no content, so the preview renders an empty themed frame.
    SNYTheme {
    }


}
