package tv.sny.domain.stream.model

/**
 * The stream URL the authorization endpoint answered with.
 */
data class AuthorizedStreamUrl(val url: String)
