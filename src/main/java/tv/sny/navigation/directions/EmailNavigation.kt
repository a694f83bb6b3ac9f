package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

/**
 * Both values are nullable, so callers may pass either as absent.
 */
interface EmailNavigation : NavigationRoute {

    /**
     * Sets the email and password parameters.
     */
    fun with(
        email: String?,
        password: String?,
    ): NavigationCommand
}
