package tv.sny.domain.user.usecases

/**
 * The address a password reset code is sent to.
 */
data class ForgotPassword(val email: String)
