/*
 * Declares the overlay destination as both a route and a command whose methods build commands for
 * a chosen overlay type, a provider, an error or unavailable content. The companion holds the
 * string keys for those values and exposes the single instance.
 */
package tv.sny.navigation.directions

import androidx.annotation.StringRes
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

internal sealed interface OverlayNavigation: NavigationRoute, NavigationCommand {

    fun withType(overlayType: Type): NavigationCommand
    fun provider(name: String, logoUrl: String): NavigationCommand
    fun toError(@StringRes dismissResId: Int = 0): NavigationCommand
    fun contentNotAvailable(code: String): NavigationCommand

    companion object {
        /**
         * OVERLAY_TYPE_KEY has the same value, "type", as SIGN_IN_TYPE_KEY.
         */
        const val OVERLAY_TYPE_KEY = "type"
        const val PROVIDER_NAME = "provider_name"
        const val PROVIDER_LOGO_URL = "provider_logo_url"
        const val CONTENT_NOT_AVAILABLE_CODE = "content_not_available_code"
        const val DISMISS_TEXT = "dismiss_text"

        val overlay: OverlayNavigation = OverlayNavigationImpl
    }

    enum class Type {
        Account,
        Provider,
        Error,
        ContentNotAvailable,
        ContentLocked,
        UnauthorizedContent,
    }
}
