/*
 * Route whose with method builds a command that carries an email address.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

internal sealed interface UEmailNavigation: NavigationRoute {

    fun with(email: String): NavigationCommand

}
