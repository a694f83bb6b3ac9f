/*
 * Single object feeding both navigate and popBackStack into one shared flow of commands that
 * collectors act on.
 */
package tv.sny.navigation

import kotlinx.coroutines.flow.MutableSharedFlow
import tv.sny.navigation.directions.PopBackStack

object NavigationManagerImpl : NavigationManager {
    // Buffered so that tryEmit succeeds without suspending
    private val _commands = MutableSharedFlow<NavigationCommand>(extraBufferCapacity = 64)
    override val commands = _commands

    override fun navigate(direction: NavigationCommand) {
        _commands.tryEmit(direction)
    }

    override fun popBackStack() {
        // Back navigation travels through the same flow as the PopBackStack command.
        _commands.tryEmit(PopBackStack)
    }
}
