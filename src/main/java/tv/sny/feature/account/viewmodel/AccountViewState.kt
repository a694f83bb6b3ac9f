/*
 * Models the three account screen states: initial with the app version, logged in with its auth
 * status, and not logged in.
 */
package tv.sny.feature.account.viewmodel

import tv.sny.data.auth.UserAuthStatus
import tv.sny.mvi.ViewState

sealed class AccountViewState : ViewState {
    data class Initial(val appVersion: String = "") : AccountViewState()
    data class UserLoggedIn(val status: UserAuthStatus.LoggedIn) : AccountViewState()
    object UserNotLoggedIn : AccountViewState()
}
