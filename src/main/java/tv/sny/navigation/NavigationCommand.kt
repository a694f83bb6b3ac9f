package tv.sny.navigation

/**
 * Navigation command that holds the destination to navigate to.
 */
interface NavigationCommand {
    /**
     * Route objects here set this to their own route value.
     */
    val destination: String
}
