/*
 * Lists the results the account reducer can apply: a loaded auth status, a sign-out, or a failure.
 */
package tv.sny.feature.account.viewmodel

import tv.sny.data.auth.UserAuthStatus
import tv.sny.mvi.ReduceAction

sealed class AccountReduceAction : ReduceAction {

    data class UserAuthStateLoad(val status: UserAuthStatus) : AccountReduceAction()
    object SignOut : AccountReduceAction()
    object Failed : AccountReduceAction()
}
