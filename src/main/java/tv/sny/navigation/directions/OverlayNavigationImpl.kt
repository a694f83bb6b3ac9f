/*
 * Describes one overlay destination whose content is picked by a type argument, plus provider
 * name, logo URL, content-not-available code and dismiss-text arguments. route declares them all,
 * and each builder starts from typed() with its own type and adds just the parameters that type
 * uses. Every parameter a builder leaves out takes its declared default.
 */
package tv.sny.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.directions.OverlayNavigation.Companion.CONTENT_NOT_AVAILABLE_CODE
import tv.sny.navigation.directions.OverlayNavigation.Companion.DISMISS_TEXT
import tv.sny.navigation.directions.OverlayNavigation.Companion.OVERLAY_TYPE_KEY
import tv.sny.navigation.directions.OverlayNavigation.Companion.PROVIDER_LOGO_URL
import tv.sny.navigation.directions.OverlayNavigation.Companion.PROVIDER_NAME
import tv.sny.navigation.utils.appendQueryParam

internal object OverlayNavigationImpl : OverlayNavigation {
    override val destination: String = "overlay"

    /**
     * A path without a type opens the Account overlay. The provider and code fields default to
     * null, and the dismiss text defaults to 0.
     */
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(OVERLAY_TYPE_KEY) {
            type = NavType.EnumType(OverlayNavigation.Type::class.java)
            defaultValue = OverlayNavigation.Type.Account
        },
        navArgument(PROVIDER_NAME) { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument(PROVIDER_LOGO_URL) { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument(CONTENT_NOT_AVAILABLE_CODE) { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument(DISMISS_TEXT) { type = NavType.IntType; defaultValue = 0 },
    )

    override val route: String = destination.withQueryArguments(arguments)

    /**
     * Each builder starts here, so the overlay type is always the first parameter.
     */
    private fun typed(overlayType: OverlayNavigation.Type) =
        destination.appendQueryParam(OVERLAY_TYPE_KEY, overlayType.name)

    /**
     * Only the type is sent, so all other overlay arguments take their defaults.
     */
    override fun withType(overlayType: OverlayNavigation.Type): NavigationCommand =
        navigationCommand(typed(overlayType))

    /**
     * Sets the Provider type and adds the name and logo URL in that order.
     */
    override fun provider(name: String, logoUrl: String): NavigationCommand = navigationCommand(
        typed(OverlayNavigation.Type.Provider)
            .appendQueryParam(PROVIDER_NAME, name)
            .appendQueryParam(PROVIDER_LOGO_URL, logoUrl)
    )

    /**
     * The dismiss text is an Int id sent in text form and parsed back by NavType.IntType.
     */
    override fun toError(dismissResId: Int): NavigationCommand = navigationCommand(
        typed(OverlayNavigation.Type.Error).appendQueryParam(DISMISS_TEXT, dismissResId.toString())
    )

    /**
     * Sets the ContentNotAvailable type together with the given code.
     */
    override fun contentNotAvailable(code: String): NavigationCommand = navigationCommand(
        typed(OverlayNavigation.Type.ContentNotAvailable).appendQueryParam(CONTENT_NOT_AVAILABLE_CODE, code)
    )
}
