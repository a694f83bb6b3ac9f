/*
 * Sign-in destination as both route and command; withType returns a command for one onboarding
 * variant, and the companion exposes the single instance.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

internal sealed interface SignInNavigationTV: NavigationRoute, NavigationCommand {

    fun withType(signInType: Type): NavigationCommand

    companion object {
        const val SIGN_IN_TYPE_KEY = "type"
        val signIn: SignInNavigationTV = SignInNavigationTVImplementation
    }

    enum class Type {
        OnBoarding,
        OnBoardingViaSettings,
    }
}
