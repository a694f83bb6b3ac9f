/*
 * The user actions that the sign-in screen sends to SignInViewModel.onIntent. SignInClick also
 * says whether to pop back once a result comes.
 */
package tv.sny.feature.signin

import tv.sny.mvi.ViewIntent

sealed class SignInViewIntent : ViewIntent {
    data class SignInClick(
        val email: String,
        val password: String,
        val shouldPopOnResult: Boolean
    ) : SignInViewIntent()

    data class ForgotPasswordClick(val email: String) : SignInViewIntent()

    object SignUpClick : SignInViewIntent()

    object NavigateToHome : SignInViewIntent()

    object CheckIsOnboarding : SignInViewIntent()
}
