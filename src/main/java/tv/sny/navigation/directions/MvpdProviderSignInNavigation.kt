/*
 * Describes the provider sign-in screen with one flag saying whether to pop back once a result
 * arrives; withShouldPopOnResult builds the command that carries it.
 */
package tv.sny.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute
import tv.sny.navigation.utils.appendQueryParam

object MvpdProviderSignInNavigation : NavigationRoute {
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(ArgumentKeys.SHOULD_POP) { type = NavType.BoolType; defaultValue = false },
    )

    /**
     * The same literal is repeated in withShouldPopOnResult; the two must stay equal, or the built
     * paths will not match this route.
     */
    override val route: String = "mvpd-provider-sign-in".withQueryArguments(arguments)

    fun withShouldPopOnResult(shouldPop: Boolean): NavigationCommand =
        navigationCommand("mvpd-provider-sign-in".appendQueryParam(ArgumentKeys.SHOULD_POP, shouldPop.toString()))
}
