/*
 * Outcomes of confirming an email change. Security-code, duplicate-email and too-many-requests
 * failures each have their own object, and only UnauthenticatedError carries an optional reason.
 */
package tv.sny.data.auth

sealed class ConfirmUpdateEmailStatus {
    object UnknownError : ConfirmUpdateEmailStatus()
    object SecurityCodeError : ConfirmUpdateEmailStatus()
    object EmailExistsError : ConfirmUpdateEmailStatus()
    object TooManyRequestsError : ConfirmUpdateEmailStatus()
    object Success :  ConfirmUpdateEmailStatus()
    data class UnauthenticatedError(val reason: String? = null) : ConfirmUpdateEmailStatus()
}
