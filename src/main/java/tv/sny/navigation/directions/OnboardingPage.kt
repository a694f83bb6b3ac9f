/*
 * Onboarding pages with fixed numeric ids; fromPage turns an id back into its page.
 */
package tv.sny.navigation.directions

sealed class OnboardingPage(val id: Int) {
    object MvpdLogIn : OnboardingPage(0)
    object SnySignUpSignIn : OnboardingPage(1)

    companion object {
        /**
         * Equals the two pages declared above.
         */
        const val PAGES_COUNT = 2

        fun fromPage(id: Int): OnboardingPage {
            // Ids other than 0 and 1, such as 5 or -1, fall back to MvpdLogIn.
            return when (id) {
                0 -> MvpdLogIn
                1 -> SnySignUpSignIn
                else -> MvpdLogIn
            }
        }
    }
}
