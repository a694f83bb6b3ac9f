/*
 * Lists which update dialog, if any, the splash screen should show.
 */
package tv.sny.feature.splash.middlewares

enum class UpdateDialogType { None, ForceUpdate, SuggestUpdate }
