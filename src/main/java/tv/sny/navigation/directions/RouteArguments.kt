/*
 * Shared helpers for the directions objects. They turn an argument list into a route pattern,
 * declare the two title arguments, append a TextResource title as one of them, and wrap a
 * destination string as a NavigationCommand.
 */
package tv.sny.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tv.sny.core.resources.IdTextResource
import tv.sny.core.resources.SimpleTextResource
import tv.sny.core.resources.TextResource
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.utils.appendQueryParam

/**
 * Route pattern with each argument as a query parameter: "base?a={a}&b={b}".
 */
internal fun String.withQueryArguments(arguments: List<NamedNavArgument>): String =
    this + arguments.joinToString("&", prefix = "?") { "${it.name}={${it.name}}" }

/**
 * A title travels either as a string resource id or as plain text. The defaults, 0 and null, mean
 * no title of that kind.
 */
internal val titleArguments: List<NamedNavArgument> = listOf(
    navArgument(ArgumentKeys.TITLE_RES) { type = NavType.IntType; defaultValue = 0 },
    navArgument(ArgumentKeys.TITLE_TXT) { type = NavType.StringType; nullable = true; defaultValue = null },
)

internal fun String.appendTitle(title: TextResource?): String = when (title) {
    is IdTextResource -> appendQueryParam(ArgumentKeys.TITLE_RES, title.id.toString())
    is SimpleTextResource -> appendQueryParam(ArgumentKeys.TITLE_TXT, title.text)
    // A null title appends nothing, so both title arguments keep their defaults.
    null -> this
}

internal fun navigationCommand(destination: String): NavigationCommand = object : NavigationCommand {
    override val destination: String = destination
}
