package tv.sny.navigation

import kotlinx.coroutines.flow.Flow

/**
 * Contract designed to expose all navigation.
 */
interface NavigationManager {
    fun navigate(direction: NavigationCommand)

    fun popBackStack()

    /**
     * Single stream of commands; navigate and popBackStack both publish here, and the host
     * collects it.
     */
    val commands: Flow<NavigationCommand>
}
