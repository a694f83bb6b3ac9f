/*
 * Command only, with no route; its destination is the fixed string below.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand

internal object PopBackStack : NavigationCommand {
    override val destination = "popBackStack"
}
