/*
 * A command with no route behind it; its destination names the up action.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand

object NavigateUp : NavigationCommand {
    override val destination: String = "navigateUp"
}
