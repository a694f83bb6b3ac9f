package tv.sny.data.mvpd.adobe.status

import tv.sny.data.mvpd.AuthorizationStatus
import tv.sny.data.mvpd.Mvpd
import tv.sny.data.mvpd.MvpdAuthStatus

/**
 * Sealed, so a when over these states can be exhaustive without an else branch.
 */
sealed class MvpdAuthState {
    // 1) Selected Provider
    data class SelectedMvpdProvider(val mvpd: Mvpd?) : MvpdAuthState()

    // 2) Authentication Status
    data class AuthNStatus(val status: MvpdAuthStatus) : MvpdAuthState()

    // 3) Authorization Status
    data class AuthZStatus(val status: AuthorizationStatus) : MvpdAuthState()

    // 4) Metadata Value Complete
    object GetMetadataValueComplete : MvpdAuthState()

    // 5) Requestor Completed with a Boolean
    data class RequestorComplete(val succeeded: Boolean) : MvpdAuthState()
}
