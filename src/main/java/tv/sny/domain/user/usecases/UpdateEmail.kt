package tv.sny.domain.user.usecases

/**
 * The new address for the signed-in user.
 */
data class UpdateEmail(val email: String)
