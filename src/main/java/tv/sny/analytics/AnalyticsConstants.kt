/*
 * Names the screens and user actions the app reports, and the parameter keys they are sent under.
 * Each screen is a singleton that carries a display name and a grouping class. Each event is a
 * singleton that carries an event name, a link name and a label. AnalyticsEventManager reads these
 * fields and sends them as parameters. Many entries share one event name or one class, so only the
 * pair of values tells one entry from another.
 */
package tv.sny.analytics

object AnalyticsConstants {
    /**
     * These are the parameter keys. logEvent sends linkName under LINK_NAME and label under LABEL,
     * and logScreen sends screenName and screenClass under SCREEN_NAME and SCREEN_CLASS.
     */
    const val LINK_NAME = "link_name"
    const val LABEL = "label"
    const val SCREEN_NAME = "screen_name"
    const val SCREEN_CLASS = "screen_class"
    /**
     * Several events share these link values as their linkName. For example, LINK_PLAY serves
     * WatchPlay, VodVideoPlay and VideoCollectionPlay, which differ only in their event name.
     */
    const val LINK_VIEW = "View_"
    const val LINK_PLAY = "Play_"
    const val LINK_END_STREAM = "EndStream_"
    /**
     * logEvent applies this limit to linkName through take. A 130-character link name is sent as
     * its first 100 characters, and a 40-character one is sent whole; label is not cut.
     */
    const val EVENT_MAX_LENGTH = 100

    /**
     * screenClass groups the screens. For example, eight screens from Account Overview to Update
     * Email Enter Validation Code all report the class "Account", and Splash reports "Onboarding"
     * along with the three onboarding screens.
     */
    sealed class AnalyticsScreen(
        val screenName: String,
        val screenClass: String
    ) {
        // Splash Screen
        object Splash : AnalyticsScreen("Splash", "Onboarding")

        // Tab Screens
        object Watch : AnalyticsScreen("Watch", "Watch")
        object Schedule : AnalyticsScreen("Schedule", "Schedule")

        // Account Tab Screens
        object AccountOverview : AnalyticsScreen("Account Overview", "Account")
        object TVProvider : AnalyticsScreen("TV Provider", "Account")
        object FAQs : AnalyticsScreen("FAQs", "Account")
        object PrivacyPolicy : AnalyticsScreen("Privacy Policy", "Account")
        object TermsOfUse : AnalyticsScreen("Terms of Use", "Account")
        object Notifications : AnalyticsScreen("Notifications", "Account")
        object UpdateEmail : AnalyticsScreen("Update Email", "Account")
        object UpdateEmailEnterCode : AnalyticsScreen("Update Email Enter Validation Code", "Account")

        // Sign In / Sign Up Screens
        object AccountSignIn : AnalyticsScreen("Account Sign In", "Sign_In")
        /**
         * The class "Sign_Up" is shared by this screen and the enter-code screen below it, while
         * ForgotPassword and ResetPassword report "Sign_In" along with AccountSignIn.
         */
        object AccountSignUp : AnalyticsScreen("Account Sign Up", "Sign_Up")
        object AccountSignUpEnterCode : AnalyticsScreen("Account Sign Up - Enter Code", "Sign_Up")
        object ForgotPassword : AnalyticsScreen("Forgot Password", "Sign_In")
        object ResetPassword : AnalyticsScreen("Reset Password", "Sign_In")

        // Details Screens
        object VideoCollection : AnalyticsScreen("Video Collection", "Watch")

        //PlayBack Screens
        object LiveVideo : AnalyticsScreen("Live Video", "Video_Player")
        /**
         * Both playback screens report the class "Video_Player", so only the screen name tells
         * live from on-demand.
         */
        object VodPlaylist : AnalyticsScreen("VOD Playlist", "Video_Player")

        // Onboarding Screens
        object OnboardLocationServices : AnalyticsScreen("Onboard Location Services", "Onboarding")
        object OnboardNotifications : AnalyticsScreen("Onboard Notifications", "Onboarding")
        object OnboardTVProvider : AnalyticsScreen("Onboard TV Provider", "Onboarding")

        // TV Provider Screens
        object SelectProvider : AnalyticsScreen("Select Provider", "TV_Provider")
        object TVProviderSignIn : AnalyticsScreen("TV Provider Sign In", "TV_Provider")

        // Error Screens
        object ContentUnavailable : AnalyticsScreen("Content Unavailable", "Error")
        object InternetUnavailable : AnalyticsScreen("Internet Unavailable", "Error")
    }

    /**
     * linkName and label are var on object instances, so a value assigned to either one stays on
     * that single shared instance for every later logEvent call until it is reassigned. label
     * defaults to an empty string and no entry here sets it.
     */
    sealed class AnalyticsEvent(
        val event: String,
        var linkName: String,
        var label: String = ""
    ) {
        //Watch Tab Events
        object WatchPlay : AnalyticsEvent("Watch", LINK_PLAY)

        //Schedule Tab Events
        object EnableUpcomingGameNotifications : AnalyticsEvent("Notifications", "Enable_Upcoming_Game_Notifications")
        /**
         * The four notification toggles share the event "Notifications", and only linkName shows
         * whether upcoming or live alerts were enabled or disabled.
         */
        object DisableUpcomingGameNotifications : AnalyticsEvent("Notifications", "Disable_Upcoming_Game_Notifications")
        object EnableLiveGameNotifications : AnalyticsEvent("Notifications", "Enable_Live_Game_Notifications")
        object DisableLiveGameNotifications : AnalyticsEvent("Notifications", "Disable_Live_Game_Notifications")

        //Account Tab Events
        object AccountSignInClick : AnalyticsEvent("Account", "Account_Sign_In_Click")
        object AccountSignOutClick : AnalyticsEvent("Account", "Account_Sign_Out_Click")
        object AccountTvProviderClick: AnalyticsEvent("Account", "TV_Provider_Click")
        object AccountFaqClick : AnalyticsEvent("Account", "Help_And_FAQ_Click")
        object AccountPrivacyPolicyClick : AnalyticsEvent("Account", "Privacy_Policy_Click")
        object AccountTermsOfUseClick : AnalyticsEvent("Account", "Terms_Of_Use_Click")
        object AccountNotificationsClick : AnalyticsEvent("Account", "App_Notifications_Click")
        object UpdateEmailClick : AnalyticsEvent("Account", "Update_Email_Click")
        object UpdateEmailSubmit : AnalyticsEvent("Account", "Update_Email_Submit")
        object UpdateEmailSuccess : AnalyticsEvent("Account", "Update_Email_Success")
        object DeleteAccountClick : AnalyticsEvent("Account", "Delete_Account_Click")
        object DeleteAccountCancel : AnalyticsEvent("Account", "Delete_Account_Cancel")
        object DeleteAccountSubmit : AnalyticsEvent("Account", "Delete_Account_Submit")


        //Sign In / Sign Up Events
        object SingInSignInSuccess : AnalyticsEvent("Sign_In", "Sign_In_Success")
        object SingInSignInError : AnalyticsEvent("Sign_In", "Account_Sign_In_Error")
        object SingInSignUpClick : AnalyticsEvent("Sign_In", "Account_Sign_Up_Click")
        object SingInSignInClick : AnalyticsEvent("Sign_In", "Account_Sign_In_Click")
        object SignInSubmitClick : AnalyticsEvent("Sign_In", "Account_Sign_In_Submit_Click")
        object ForgotPasswordClick : AnalyticsEvent("Sign_In", "Forgot_Password_Click")
        /**
         * The link name "Account_Sign_In_Click" appears under three event names: "Account" for
         * AccountSignInClick, "Sign_In" for SingInSignInClick and "Sign_Up" here. Event name and
         * link name must be read together to tell them apart.
         */
        object SignUpSignInClick : AnalyticsEvent("Sign_Up", "Account_Sign_In_Click")
        object SignUpSubmitClick : AnalyticsEvent("Sign_Up", "Account_Sign_Up_Submit_Click")
        object ResetPasswordSubmitClick : AnalyticsEvent("Forgot_Password", "Reset_Password_Submit_Click")
        object SignUpError : AnalyticsEvent("Sign_Up", "Account_Sign_Up_Error")

        //Onboarding Events
        object LocationServicesSkipCancelClick : AnalyticsEvent("Onboarding", "Skip_Cancel_Click")
        object LocationServicesSkipConfirmClick : AnalyticsEvent("Onboarding", "Skip_Confirm_Click")

        //TV Provider Events
        object TvProviderSkipClick : AnalyticsEvent("TV_Provider", "TV_Provider_Skip_Click")
        object TvProviderSignInClick : AnalyticsEvent("TV_Provider", "TV_Provider_Sign_In_Click")
        object TvProviderSignInSuccess : AnalyticsEvent("TV_Provider", "TV_Provider_Sign_In_Success")
        object TvProviderSignOutClick : AnalyticsEvent("TV_Provider", "TV_Provider_Sign_Out_Click")

        //Help Events
        object ContactUsClick : AnalyticsEvent("FAQs", "Contact_Us_Click")

        //Error Events
        object InternetConnectionError : AnalyticsEvent("Connection_Error", "Internet_Connection_Error")


        //VOD Video Player Events
        object VodVideoPlay : AnalyticsEvent("VOD_Video_Player", LINK_PLAY)
        object VodVideoEndStream : AnalyticsEvent("VOD_Video_Player", LINK_END_STREAM)

        //Series Videos Collection Events
        object VideoCollectionPlay : AnalyticsEvent("Video_Collection", LINK_PLAY)
        /**
         * This shares the event "Watch" with WatchPlay, and its linkName, LINK_VIEW instead of
         * LINK_PLAY, is what separates the two.
         */
        object ViewAllLinkClick : AnalyticsEvent("Watch", LINK_VIEW)

    }
}
