/*
 * Describes the credentials screen under the account validation route, with optional email and
 * password arguments. route declares both, and with() builds a command that carries only the
 * values that are given.
 */
package tv.sny.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.utils.appendQueryParam

internal object EmailNavigationImpl : EmailNavigation {
    private val path = "${AccountValidationNavigation.route}/credentials"

    /**
     * Nullable with a null default, so a parameter that with() leaves out reaches the screen as
     * null.
     */
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(ArgumentKeys.EMAIL) { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument(ArgumentKeys.PASSWORD) { type = NavType.StringType; nullable = true; defaultValue = null },
    )

    override val route: String = path.withQueryArguments(arguments)

    /**
     * An absent value is left out of the route.
     */
    override fun with(email: String?, password: String?): NavigationCommand {
        // Example: an email with a null password gives the path plus the email parameter only;
        // both null give the bare path.
        var destination = path
        email?.let { destination = destination.appendQueryParam(ArgumentKeys.EMAIL, it) }
        password?.let { destination = destination.appendQueryParam(ArgumentKeys.PASSWORD, it) }
        return navigationCommand(destination)
    }
}
