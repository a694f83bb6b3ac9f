/*
 * Implements UEmailNavigation for a destination nested under UpdateEmailValidationNavigation's
 * route as "<that route>/credentials". It carries one email string argument that defaults to
 * empty.
 */
package tv.sny.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.utils.appendQueryParam

internal object UEmailNavigationImpl : UEmailNavigation {
    private val path = "${UpdateEmailValidationNavigation.route}/credentials"

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(ArgumentKeys.EMAIL) { type = NavType.StringType; defaultValue = "" },
    )

    override val route: String = path.withQueryArguments(arguments)

    override fun with(email: String): NavigationCommand =
        navigationCommand(path.appendQueryParam(ArgumentKeys.EMAIL, email))
}
