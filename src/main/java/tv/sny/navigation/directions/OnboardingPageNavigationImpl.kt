/*
 * Describes the onboarding pages under the onboarding route with one integer argument, the page to
 * open first; toPage builds the command from an OnboardingPage.
 */
package tv.sny.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.utils.appendQueryParam

internal object OnboardingPageNavigationImpl : OnboardingPageNavigation {
    private val path = "${OnboardingNavigation.route}/page"

    /**
     * With no page given, the screen opens at OnboardingPage.MvpdLogIn's id.
     */
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(ArgumentKeys.INITIAL_PAGE) { type = NavType.IntType; defaultValue = OnboardingPage.MvpdLogIn.id },
    )

    override val route: String = path.withQueryArguments(arguments)

    /**
     * The page travels as its integer id in text form, which NavType.IntType parses back.
     */
    override fun toPage(initialPage: OnboardingPage): NavigationCommand =
        navigationCommand(path.appendQueryParam(ArgumentKeys.INITIAL_PAGE, initialPage.id.toString()))
}
