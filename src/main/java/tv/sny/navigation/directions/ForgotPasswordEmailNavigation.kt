/*
 * Builds the command to the forgot-password email step; email defaults to empty.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

interface ForgotPasswordEmailNavigation : NavigationRoute {
    fun withEmail(email: String = ""): NavigationCommand
}
