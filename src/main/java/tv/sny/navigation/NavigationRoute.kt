/*
 * Pairs a route string with its arguments, which default to an empty list.
 */
package tv.sny.navigation

import androidx.navigation.NamedNavArgument

/**
 * Destination route for NavHost.
 */
interface NavigationRoute {
    val route: String

    val arguments: List<NamedNavArgument>
        get() = emptyList()
}
