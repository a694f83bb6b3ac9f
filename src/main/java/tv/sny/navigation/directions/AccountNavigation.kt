/*
 * Account section root that also serves as the command to reach it, with child routes built under
 * its prefix.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

object AccountNavigation : NavigationRoute, NavigationCommand {
    override val route = "account"

    override val destination: String = route

    val main = object : NavigationRoute {
        // Resolves to "account/main".
        override val route = "${this@AccountNavigation.route}/main"
    }

    val agreement: AgreementNavigation = AgreementNavigationImpl

    /**
     * Visible only inside this module.
     */
    internal val signIn: SignInNavigationTV.Companion = SignInNavigationTV
}
