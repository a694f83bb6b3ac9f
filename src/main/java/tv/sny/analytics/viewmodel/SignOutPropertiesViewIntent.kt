/*
 * Defines the single user-property intent that stands for signing out.
 */
package tv.sny.analytics.viewmodel

sealed class SignOutPropertiesViewIntent: UserPropertyViewIntent() {
    object SignOutProperty: SignOutPropertiesViewIntent()
}
