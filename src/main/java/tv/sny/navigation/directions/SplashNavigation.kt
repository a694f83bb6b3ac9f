/*
 * Splash destination; its route and its command destination are the same "splash" string.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

internal object SplashNavigation : NavigationRoute, NavigationCommand {

    override val route: String = "splash"

    override val destination: String = route

}
