/*
 * Lists account and settings screens as data-free singleton objects under ScreenViewIntent.
 * FirebaseAnalyticsScreenMiddleware maps each one to an AnalyticsScreen constant, and its when
 * must cover them all, so any new object here must also be mapped there.
 */
package tv.sny.analytics.viewmodel

sealed class AccountViewIntent : ScreenViewIntent() {
    object AccountOverview : AccountViewIntent()
    object AccountSignIn : AccountViewIntent()
    object AccountSignUp : AccountViewIntent()
    object AccountSignUpEnterCode : AccountViewIntent()
    object FAQs : AccountViewIntent()
    object ForgotPassword : AccountViewIntent()
    object Notifications : AccountViewIntent()
    object PrivacyPolicy : AccountViewIntent()
    object ResetPassword : AccountViewIntent()
    object SelectProvider : AccountViewIntent()
    object TermsOfUse : AccountViewIntent()
    object TvProvider : AccountViewIntent()
    object UpdateEmail : AccountViewIntent()
    object UpdateEmailValidationEnterCode : AccountViewIntent()
}
