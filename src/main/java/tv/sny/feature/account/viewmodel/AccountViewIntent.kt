/*
 * Lists the events the account screen sends to its store. They cover email update, agreement
 * navigation, notification settings, the auth status check, sign-in, sign-out and account
 * deletion.
 */
package tv.sny.feature.account.viewmodel

import tv.sny.core.resources.TextResource
import tv.sny.domain.agreement.model.AgreementType
import tv.sny.mvi.ViewIntent

sealed class AccountViewIntent : ViewIntent {
    object UpdateEmail : AccountViewIntent()
    data class NavigateToAgreement(val agreementType: AgreementType, val title: TextResource) :
        AccountViewIntent()

    object OpenNotificationSettings : AccountViewIntent()
    object CheckUserAuthStatus : AccountViewIntent()
    object AccountSignIn : AccountViewIntent()
    object AccountSignOut : AccountViewIntent()
    object OnDeleteAccount : AccountViewIntent()
}
