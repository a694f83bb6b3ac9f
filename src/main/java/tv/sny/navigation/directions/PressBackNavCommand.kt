/*
 * Command only, with no route, whose destination is the fixed string "pressBack".
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand

internal object PressBackNavCommand : NavigationCommand {
    override val destination = "pressBack"
}
