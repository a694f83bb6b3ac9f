/*
 * Describes the reset-password destination. Its route pattern carries one string query argument
 * that defaults to empty, and withEmail builds a concrete command that fills that argument in.
 */
package tv.sny.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute
import tv.sny.navigation.utils.appendQueryParam

object ResetPasswordNavigation : NavigationRoute {
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(ArgumentKeys.EMAIL) { type = NavType.StringType; defaultValue = "" },
    )

    override val route: String = "resetPassword".withQueryArguments(arguments)

    fun withEmail(email: String): NavigationCommand =
        navigationCommand("resetPassword".appendQueryParam(ArgumentKeys.EMAIL, email))
}
