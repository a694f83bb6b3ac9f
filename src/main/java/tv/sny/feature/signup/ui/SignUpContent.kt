/*
 * Renders the sign-up screen. SignUpContent holds the five form fields in saveable local state and
 * wraps each one as a value and setter pair in SignUpParameters. It derives the error list and the
 * onboarding flag from the view state, then passes everything to SignUpUI, which lays out header,
 * body and a footer or spacer in a scrolling column. Submitting sends an analytics intent and then
 * a SignUpClick intent with the field values. A Loading state overlays a spinner, and a Failed
 * state triggers an analytics report.
 */
package tv.sny.feature.signup.ui

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import androidx.hilt.navigation.compose.hiltViewModel

import tv.sny.analytics.viewmodel.EventSignInSignUpViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.design.theme.SNYTheme
import tv.sny.design.utils.ValidationParameters
import tv.sny.domain.user.usecases.SignUpError
import tv.sny.feature.signup.SignUpViewIntent
import tv.sny.feature.signup.SignUpViewModel
import tv.sny.feature.signup.SignUpViewState
import tv.sny.feature.signup.ui.views.SignUpBody
import tv.sny.feature.signup.ui.views.SignUpFooter
import tv.sny.feature.signup.ui.views.SignUpHeader
import tv.sny.feature.signup.utils.SignUpParameters

@Composable
fun SignUpContent(
    state: SignUpViewState,
    viewModel: SignUpViewModel,
    analyticsViewModel: FirebaseAnalyticsViewModel,
    modifier: Modifier = Modifier
) {
    // rememberSaveable keeps the typed text across configuration changes, and every field starts
    // as an empty string.
    var name: String by rememberSaveable { mutableStateOf("") }
    var lastName: String by rememberSaveable { mutableStateOf("") }
    var email: String by rememberSaveable { mutableStateOf("") }
    var password: String by rememberSaveable { mutableStateOf("") }
    var reenterPassword: String by rememberSaveable { mutableStateOf("") }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // This is rebuilt on every recomposition. Each onValueChange writes the local state, which
        // recomposes with the new value, so the text lives here rather than in the view model.
        val signUp = SignUpParameters(
            name = ValidationParameters(
                value = name,
                onValueChange = {
                    name = it
                }
            ),
            lastName = ValidationParameters(
                value = lastName,
                onValueChange = {
                    lastName = it
                }
            ),
            email = ValidationParameters(
                value = email,
                onValueChange = {
                    email = it
                }
            ),
            password = ValidationParameters(
                value = password,
                onValueChange = {
                    password = it
                }
            ),
            reenterPassword = ValidationParameters(
                value = reenterPassword,
                onValueChange = {
                    reenterPassword = it
                }
            )
        )
        // Errors are non-empty only while the state is Failed. Any other state, for example a new
        // Loading after a retry, clears the errors shown in the body.
        val errors = if (state is SignUpViewState.Failed) state.error else emptyList()
        // Only Loaded carries isOnboarding, so Loading, Failed and any other state yield false and
        // the sign-in footer shows.
        val isOnboardingCompleted = (state as? SignUpViewState.Loaded)?.isOnboarding ?: false
        // The submit lambda reads the delegated variables when clicked, so it sends the values
        // current at that moment. It sends the analytics intent before the view model intent.
        SignUpUI(
            signUp = signUp,
            viewModel = viewModel,
            analyticsViewModel = analyticsViewModel,
            errors = errors,
            isOnboardingCompleted = isOnboardingCompleted,
            onSignedUpClicked = {
                analyticsViewModel.onIntent(
                    EventSignInSignUpViewIntent.SignUpSubmitClick
                )
                viewModel.onIntent(
                    SignUpViewIntent.SignUpClick(
                        email = email,
                        password = password,
                        repeatPassword = reenterPassword,
                        name = name,
                        lastName = lastName
                    )
                )
            }
        )

        // The spinner is drawn after SignUpUI inside the Box, so it sits centered on top while the
        // form stays composed underneath.
        if (state is SignUpViewState.Loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }

        // Reports the first unknown sign-up error to analytics
        if (state is SignUpViewState.Failed) {
            // The effect is keyed on state, so it runs again only when a state unequal to the
            // previous one arrives. A null message is reported as an empty string.
            LaunchedEffect(state) {
                (state.error.firstOrNull { it is SignUpError.Unknown } as? SignUpError.Unknown)?.let {
                    analyticsViewModel.onIntent(
                        EventSignInSignUpViewIntent.SignUpError(it.message.orEmpty())
                    )
                }
            }
        }
    }
}

@Composable
fun SignUpUI(
    signUp: SignUpParameters,
    viewModel: SignUpViewModel,
    analyticsViewModel: FirebaseAnalyticsViewModel,
    errors: List<SignUpError> = emptyList(),
    isOnboardingCompleted: Boolean = false,
    onSignedUpClicked: () -> Unit
) {
    // Providing null turns off the overscroll effect for the scrolling column below.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // The insets padding comes before verticalScroll, so the navigation bar and keyboard
        // shrink the viewport and the fields can scroll above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .navigationBarsPadding()
                .imePadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SignUpHeader()
            SignUpBody(signUp, onSignedUpClicked, errors)
            // When the onboarding flag is true, the sign-in link is replaced by a fixed 50 dp
            // spacer.
            if (!isOnboardingCompleted) {
                // A footer click sends the analytics intent first, then SignInClick to the view
                // model.
                SignUpFooter {
                    analyticsViewModel.onIntent(EventSignInSignUpViewIntent.SignUpSignInClick)
                    viewModel.onIntent(SignUpViewIntent.SignInClick)
                }
            } else {
                Box(
                    modifier = Modifier
                        .height(50.dp)
                )
            }
        }
    }
}

@Composable
@Preview
fun SignUpViewPreview() {
    // The preview uses the Loading state, so it shows the spinner over an empty form with the
    // sign-in footer.
    SNYTheme {
        SignUpContent(
            state = SignUpViewState.Loading,
            viewModel = hiltViewModel(),
            analyticsViewModel = hiltViewModel(),
        )
    }
}
