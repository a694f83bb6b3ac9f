/*
 * Renders the TV provider row on the account screen, which shows either a sign-in prompt or the
 * signed-in display name and toggles sign-in and sign-out when tapped. The row reads
 * MvpdProviderViewModel's state flow as Compose state. A click first logs an analytics event and
 * then sends SignIn or SignOut depending on the current state. Each time the screen resumes, the
 * row asks the view model to re-check the auth status, so the label stays current after returning
 * from elsewhere.
 */
package tv.sny.feature.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import tv.sny.analytics.viewmodel.EventAccountViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.design.OnLifecycleEvent
import tv.sny.design.R
import tv.sny.design.components.SnyListItem
import tv.sny.design.theme.SNYTheme
import tv.sny.design.theme.SnyDarkGray
import tv.sny.feature.account.viewmodel.MvpdProviderViewIntent
import tv.sny.feature.account.viewmodel.MvpdProviderViewModel
import tv.sny.feature.account.viewmodel.MvpdProviderViewState

@Composable
fun ProviderSignInSignOutListItem(verticalPadding: Dp) {
    val mvpdProviderViewModel = hiltViewModel<MvpdProviderViewModel>()
    val analyticsViewModel = hiltViewModel<FirebaseAnalyticsViewModel>()
    // The delegated state recomposes the row whenever the view model emits, so the click handler
    // and trailing content always read the latest value.
    val state by mvpdProviderViewModel.state.collectAsState()

    SnyListItem(
        modifier = Modifier
            .padding(top = verticalPadding, bottom = verticalPadding)
            .clickable {
                // The analytics event is logged on every click before the state check, so it fires
                // even when the state is neither LoggedOut nor LoggedIn and no intent follows.
                analyticsViewModel.onIntent(EventAccountViewIntent.AccountTvProviderClick)
                if (state is MvpdProviderViewState.LoggedOut) {
                    mvpdProviderViewModel.onIntent(MvpdProviderViewIntent.SignIn)
                } else if (state is MvpdProviderViewState.LoggedIn) {
                    mvpdProviderViewModel.onIntent(MvpdProviderViewIntent.SignOut)
                }
            },
        text = {
        Text(text = stringResource(id = R.string.tv_provider))
    }, trailing = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Any state other than LoggedOut or LoggedIn leaves the trailing row empty.
                when(state) {
                    MvpdProviderViewState.LoggedOut -> TvProviderNotLoggedIn()
                    is MvpdProviderViewState.LoggedIn -> TvProviderLoggedIn(title = (state as MvpdProviderViewState.LoggedIn).displayName)
                    else -> {}
                }
            }
    })

    // Re-check the provider auth status whenever the screen resumes
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            mvpdProviderViewModel.onIntent(MvpdProviderViewIntent.CheckAuthStatus)
        }
    }
}

@Composable
fun TvProviderLoggedIn(title: String) {
    // The name uses the default Text style, unlike the sign-in label, and a 5dp spacer separates
    // it from the arrow.
    Text(text = title)
    Spacer(Modifier.width(5.dp))
    Icon(painterResource(R.drawable.ic_arrow_right), null, tint = MaterialTheme.colors.primary)
}

@Composable
fun TvProviderNotLoggedIn() {
    // The sign-in prompt is shown in dark gray with the body2 style.
    Text(text = stringResource(id = R.string.sign_in), color = SnyDarkGray, style = MaterialTheme.typography.body2)
    Spacer(Modifier.width(5.dp))
    androidx.compose.material.Icon(painterResource(R.drawable.ic_arrow_right), null, tint = MaterialTheme.colors.primary)
}

@Composable
@Preview
private fun Preview() {
    // Wrapping in SNYTheme lets MaterialTheme colors and typography resolve in the preview.
    SNYTheme {
        ProviderSignInSignOutListItem(5.dp)
    }
}
