/*
 * Contract for the content-not-available screen, usable directly as a command or with an error
 * code attached; the companion holds the code's key and the implementation.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

interface ContentNotAvailableNavigation : NavigationRoute, NavigationCommand {
    /**
     * Passes the error code as a navigation parameter.
     */
    fun withErrorCode(code: String): NavigationCommand

    companion object {
        const val CONTENT_NOT_AVAILABLE_CODE = "content_not_available_code"
        /**
         * Gives callers the implementation typed as this interface.
         */
        val nav: ContentNotAvailableNavigation = ContentNotAvailableNavigationImpl
    }
}
