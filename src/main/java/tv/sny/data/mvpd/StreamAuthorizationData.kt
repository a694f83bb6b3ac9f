/*
 * Immutable holder pairing a media token with user, zip, device and MVPD identifiers.
 */
package tv.sny.data.mvpd

data class StreamAuthorizationData(
    val mediaToken: String,
    val mvpdUserId: String,
    val mvpdZipCode: String,
    val deviceInstallationId: String,
    val mvpdId: String,
)
