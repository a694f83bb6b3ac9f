/*
 * Describes the email step under the forgot-password route: one email argument, and withEmail
 * builds the command that carries it.
 */
package tv.sny.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.utils.appendQueryParam

internal object ForgotPasswordEmailNavigationImpl : ForgotPasswordEmailNavigation {
    private val path = "${ForgotPasswordNavigation.route}/email"

    /**
     * The empty default lets the route match without an email, and the screen then reads an empty
     * string.
     */
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(ArgumentKeys.EMAIL) { type = NavType.StringType; defaultValue = "" },
    )

    override val route: String = path.withQueryArguments(arguments)

    override fun withEmail(email: String): NavigationCommand =
        navigationCommand(path.appendQueryParam(ArgumentKeys.EMAIL, email))
}
