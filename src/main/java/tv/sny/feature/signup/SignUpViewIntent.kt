/*
 * Represents the user actions sent to the sign-up view model: the startup onboarding check, a
 * sign-in click, and submitting the form fields.
 */
package tv.sny.feature.signup

import tv.sny.mvi.ViewIntent

sealed class SignUpViewIntent : ViewIntent {
    object CheckIsOnboarding : SignUpViewIntent()
    object SignInClick : SignUpViewIntent()
    data class SignUpClick(
        val email: String,
        val password: String,
        val repeatPassword: String,
        val name: String,
        val lastName: String
    ) : SignUpViewIntent()
}
