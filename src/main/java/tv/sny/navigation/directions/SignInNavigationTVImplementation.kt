/*
 * Implements SignInNavigationTV for the "signIn-tv" destination. The pattern carries one enum
 * argument that defaults to OnBoarding, and withType writes the chosen constant's name into it.
 */
package tv.sny.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.directions.SignInNavigationTV.Companion.SIGN_IN_TYPE_KEY
import tv.sny.navigation.utils.appendQueryParam

internal object SignInNavigationTVImplementation : SignInNavigationTV {
    override val destination: String = "signIn-tv"

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(SIGN_IN_TYPE_KEY) {
            // EnumType reads the query value back as a Type constant by its name, which is what
            // withType writes.
            type = NavType.EnumType(SignInNavigationTV.Type::class.java)
            defaultValue = SignInNavigationTV.Type.OnBoarding
        },
    )

    override val route: String = destination.withQueryArguments(arguments)

    override fun withType(signInType: SignInNavigationTV.Type): NavigationCommand =
        navigationCommand(destination.appendQueryParam(SIGN_IN_TYPE_KEY, signInType.name))
}
