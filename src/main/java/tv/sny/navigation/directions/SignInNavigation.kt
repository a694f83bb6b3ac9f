/*
 * Describes the sign-in destination, whose pattern carries one boolean query argument defaulting
 * to false. The command builder always writes that argument explicitly, as "true" or "false" via
 * toString.
 */
package tv.sny.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute
import tv.sny.navigation.utils.appendQueryParam

object SignInNavigation : NavigationRoute {
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(ArgumentKeys.SHOULD_POP) { type = NavType.BoolType; defaultValue = false },
    )

    override val route: String = "signIn".withQueryArguments(arguments)

    /**
     * With shouldPop the sign-in screen pops itself once signed in.
     */
    fun withShouldPopOnResult(shouldPop: Boolean = false): NavigationCommand =
        navigationCommand("signIn".appendQueryParam(ArgumentKeys.SHOULD_POP, shouldPop.toString()))
}
