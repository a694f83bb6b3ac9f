/*
 * Renders the sign-in screen for a given SignInViewState and turns user actions into intents on
 * SignInViewModel, plus events on FirebaseAnalyticsViewModel. SignInContent holds the typed email
 * and password and passes them, with their setters, down to SignInUI, which lays out the header,
 * body and footer. The state picks an overlay or side effect: Loading shows a spinner,
 * SignInSuccess logs success and requests navigation home, and Failed logs an error event at most
 * once until Loading is seen again.
 */
package tv.sny.feature.signin.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.sny.analytics.viewmodel.EventSignInSignUpViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.design.R
import tv.sny.design.utils.ValidationParameters
import tv.sny.domain.user.usecases.SignInError
import tv.sny.feature.signin.SignInViewIntent
import tv.sny.feature.signin.SignInViewModel
import tv.sny.feature.signin.SignInViewState
import tv.sny.feature.signin.data.SignInParameters
import tv.sny.feature.signin.ui.views.SignInBody
import tv.sny.feature.signin.ui.views.SignInFooter
import tv.sny.feature.signin.ui.views.SignInHeader

@Composable
fun SignInContent(
    state: SignInViewState,
    viewModel: SignInViewModel,
    analyticsViewModel: FirebaseAnalyticsViewModel,
    shouldPopOnResult: Boolean,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the typed text across configuration changes; both fields start empty.
    val email = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }

    // Reports the sign-in error event only once until the next loading state
    val shouldShowError = remember { mutableStateOf(true) }

    Box(modifier = modifier
        .fillMaxSize(),
        contentAlignment = Alignment.TopStart) {


        // Only Loaded carries the onboarding flag, so Loading, Failed and SignInSuccess all pass
        // false to the footer.
        val isOnboardingCompleted = (state as? SignInViewState.Loaded)?.isOnboarding ?: false

        SignInUI(
            isOnboardingCompleted,
            SignInParameters(
                email = ValidationParameters(email.value, { email.value = it }),
                password = ValidationParameters(password.value, { password.value = it })
            ),
            viewModel = viewModel,
            analyticsViewModel = analyticsViewModel,
            currentErrors =
                if (state is SignInViewState.Failed) {
                    // Errors reach the form only while the state is Failed; every other state
                    // clears them by passing an empty list.
                    state.error
                } else {
                    listOf()
                },
            onSignedInClicked = {
                analyticsViewModel.onIntent(EventSignInSignUpViewIntent.SignInSignInClick)
                analyticsViewModel.onIntent(EventSignInSignUpViewIntent.SignInSubmitClick)
                viewModel.onIntent(SignInViewIntent.SignInClick(
                    email= email.value,
                    password = password.value,
                    shouldPopOnResult = shouldPopOnResult
                ))
            }
        )

        // The spinner is drawn after SignInUI inside the Box, so it sits centered on top of the
        // form.
        if (state is SignInViewState.Loading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
            )

            // Re-arms error reporting, so the next Failed state after a retry is reported again.
            shouldShowError.value = true
        } else if (state is SignInViewState.SignInSuccess) {
            // Keyed on the state, so the success event and navigation run once per distinct
            // SignInSuccess value, not on every recomposition.
            LaunchedEffect(state) {
                analyticsViewModel.onIntent(EventSignInSignUpViewIntent.SignInSignInSuccess)
                viewModel.onIntent(SignInViewIntent.NavigateToHome)
            }
        } else if (state is SignInViewState.Failed) {
            // Only Unknown or SignedInNotComplete errors are reported; a Failed list holding only
            // other error types sends nothing. The flag is cleared before sending, so
            // recompositions while still Failed do not resend.
            state.error.firstOrNull { error -> error.hasAValidError() }?.let {
                if(shouldShowError.value) {
                    shouldShowError.value = false
                    analyticsViewModel.onIntent(EventSignInSignUpViewIntent.SignInSignInError(state.error.getErrorText()))
                }
            }
        }
    }
}

/**
 * Composable because stringResource needs a composition. For example, an Unknown error with a null
 * message yields an empty string, while SignedInNotComplete yields the generic sign-in error text.
 */
@Composable
private fun List<SignInError>.getErrorText() : String {
    val error = this.firstOrNull { error -> error.hasAValidError() }
    return if(error is SignInError.Unknown) {
        error.message.orEmpty()
    } else {
        stringResource(id = R.string.err_sign_in)
    }
}
/**
 * Decides which errors count for analytics reporting and error-text selection.
 */
private fun SignInError.hasAValidError() : Boolean {
    return (this is SignInError.Unknown) || (this is SignInError.SignedInNotComplete)
}

/**
 * Keeps no state of its own; it only forwards the parameters and routes footer clicks to both view
 * models.
 */
@Composable
private fun SignInUI(
    isOnboardingCompleted: Boolean = false,
    signIn: SignInParameters,
    viewModel: SignInViewModel,
    analyticsViewModel: FirebaseAnalyticsViewModel,
    currentErrors: List<SignInError> = emptyList(),
    onSignedInClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shared 16 dp horizontal inset for all three sections; the header also uses it on top,
        // while the footer uses 20 dp on top and is centered.
        val padding = 16
        SignInHeader(Modifier
            .fillMaxWidth()
            .padding(
                start = padding.dp,
                end = padding.dp,
                top = padding.dp
            )
        )

        SignInBody(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = padding.dp,
                    end = padding.dp
                ),
            signIn,
            currentErrors,
            onSignedInClicked
        )

        SignInFooter(
            Modifier
                .padding(
                    start = padding.dp,
                    end = padding.dp,
                    top = 20.dp
                )
                .align(
                    alignment = Alignment.CenterHorizontally
                ),
            isOnboardingCompleted = isOnboardingCompleted,
            onForgotPasswordClick = {
                analyticsViewModel.onIntent(EventSignInSignUpViewIntent.SignInForgotPasswordClick)
                viewModel.onIntent(SignInViewIntent.ForgotPasswordClick(signIn.email.value))
            },
            onSignUpClick = {
                analyticsViewModel.onIntent(EventSignInSignUpViewIntent.SignInSignUpClick)
                viewModel.onIntent(SignInViewIntent.SignUpClick)
            },
        )
    }
}
