/*
 * Describes the content-not-available screen: route is the destination with its one error-code
 * argument, and withErrorCode builds the command that carries a concrete code.
 */
package tv.sny.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.directions.ContentNotAvailableNavigation.Companion.CONTENT_NOT_AVAILABLE_CODE
import tv.sny.navigation.utils.appendQueryParam

internal object ContentNotAvailableNavigationImpl : ContentNotAvailableNavigation {
    override val destination: String = "content-not-available"

    /**
     * The empty default lets the route match when no code was passed, in which case the screen
     * receives an empty code.
     */
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(CONTENT_NOT_AVAILABLE_CODE) { type = NavType.StringType; defaultValue = "" },
    )

    override val route: String = destination.withQueryArguments(arguments)

    /**
     * The code is passed as a query parameter on the bare destination.
     */
    override fun withErrorCode(code: String): NavigationCommand =
        navigationCommand(destination.appendQueryParam(CONTENT_NOT_AVAILABLE_CODE, code))
}
