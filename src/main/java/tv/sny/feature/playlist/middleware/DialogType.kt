/*
 * A plain set of five dialog kinds, None among them, with no behaviour.
 */
package tv.sny.feature.playlist.middleware

enum class DialogType {
    None,
    ContentLocked,
    EnabledLocation,
    GeneralError,
    UnauthorizedError
}
