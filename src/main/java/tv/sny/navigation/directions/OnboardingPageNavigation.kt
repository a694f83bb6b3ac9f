/*
 * Builds the command that opens onboarding at a chosen page, which is MvpdLogIn when none is
 * given.
 */
package tv.sny.navigation.directions

import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

interface OnboardingPageNavigation : NavigationRoute {
    fun toPage(
        initialPage: OnboardingPage = OnboardingPage.MvpdLogIn,
    ): NavigationCommand
}
