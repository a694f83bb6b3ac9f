/*
 * Renders the TV-provider sign-in flow in a full-screen box: a progress bar while loading or while
 * the provider list is empty, the provider picker once providers arrive, and a login page once the
 * state carries a manual URL. The screen entry gets its view model and an analytics view model
 * through Hilt, collects the state flow and forwards user intents to the view model. On first
 * composition it logs an onboarding event and asks the model to listen for auth changes. The name
 * of the picked provider is remembered so the success event can report it.
 */
package tv.sny.feature.mvpdprovidersignin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import tv.sny.analytics.viewmodel.AccountViewIntent
import tv.sny.analytics.viewmodel.EventSignInSignUpViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.analytics.viewmodel.OnboardViewIntent
import tv.sny.design.OnLifecycleEvent
import tv.sny.design.theme.SNYTheme

@Composable
fun MvpdProviderContent(
    state: MvpdProviderViewState,
    onIntent: (MvpdProviderViewIntent) -> Unit = {},
    analyticsViewModel: FirebaseAnalyticsViewModel,
) {
    // The name of the provider picked in the list, reported when its login page completes.
    val provider = rememberSaveable { mutableStateOf("") }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // An empty provider list is treated like loading, so the picker never shows without
        // entries.
        if (state.isLoading || state.mvpds.isEmpty()) {
            Loading()
        } else {
            // A null or empty manual URL keeps the picker on screen; any other value switches to
            // the login page.
            if (state.manualUrl.isNullOrEmpty()) {
                // Keyed on Unit, the select-provider event fires once each time this branch enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    analyticsViewModel.onIntent(AccountViewIntent.SelectProvider)
                }
                MvpdProviderSelect(state.mvpds) {
                    // Only SelectMvpd intents update the remembered name, but every intent is
                    // still passed on.
                    if (it is MvpdProviderViewIntent.SelectMvpd) provider.value = it.mvpd.displayName
                    onIntent(it)
                }
            } else {
                // Completing the login page counts as a successful sign-in: the success event is
                // logged with the picked provider's name before ManualSignedIn is sent.
                MvpdLogin(url = state.manualUrl, onSignInCompleted = {
                    analyticsViewModel.onIntent(
                        EventSignInSignUpViewIntent.TvProviderSignInSuccess(
                            provider.value
                        )
                    )
                    onIntent(MvpdProviderViewIntent.ManualSignedIn)
                })
            }
        }
    }
}

@Composable
fun Loading() {
    LinearProgressIndicator(
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
fun MvpdProviderListScreen() {
    val model: MvpdProviderViewModel = hiltViewModel()
    val analyticViewModel: FirebaseAnalyticsViewModel = hiltViewModel()
    val state by model.state.collectAsState()

    MvpdProviderContent(
        state = state,
        onIntent = model::onIntent,
        analyticsViewModel = analyticViewModel
    )

    // Keyed on Unit, these two calls run once when the screen enters composition, not on each
    // state change.
    LaunchedEffect(Unit) {
        analyticViewModel.onIntent(OnboardViewIntent.TvProviderSignIn)
        model.onIntent(MvpdProviderViewIntent.ListenAuthChanges)
    }

    // onResume
    OnLifecycleEvent { _, event ->
        when (event) {
            // Each ON_RESUME event asks the model to check authentication again.
            Lifecycle.Event.ON_RESUME -> {
                model.onIntent(MvpdProviderViewIntent.CheckAuthentication)
            }
            else -> {}
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun MvpdProviderListScreenPreview() {
    SNYTheme {
        MvpdProviderListScreen()
    }
}
