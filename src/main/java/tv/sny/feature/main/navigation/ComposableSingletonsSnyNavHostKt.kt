/*
 * Keeps one composable content lambda per navigation destination as a field of a singleton object,
 * so each destination is handed the same lambda instance. Each lambda receives the destination's
 * NavBackStackEntry. Some ignore it and call their screen with its defaults. Others read string,
 * boolean or serializable arguments from the entry's bundle and replace absent values with "" or
 * false, so no screen gets a null string or Boolean. entryContent returns each block unchanged,
 * and the fields hold no mutable state.
 */
package tv.sny.feature.main.navigation

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import tv.sny.domain.agreement.model.AgreementType
import tv.sny.feature.account.AccountScreen
import tv.sny.feature.accountvalidation.AccountValidationScreen
import tv.sny.feature.agreement.AgreementScreen
import tv.sny.feature.forgotpassword.ForgotPasswordScreen
import tv.sny.feature.mvpdprovidersignin.MvpdProviderEntryScreen
import tv.sny.feature.mvpdprovidersignin.MvpdProviderListScreen
import tv.sny.feature.mvpdprovidersignout.MvpdProviderSignOutScreen
import tv.sny.feature.notificationsettings.NotificationSettingsScreen
import tv.sny.feature.playlist.PlaylistScreen
import tv.sny.feature.playlist.ui.ContentNotAvailableScreen
import tv.sny.feature.resetpassword.ResetPasswordScreen
import tv.sny.feature.schedule.ScheduleScreen
import tv.sny.feature.signin.SignInScreen
import tv.sny.feature.signup.SignUpScreen
import tv.sny.feature.splash.SplashScreen
import tv.sny.feature.updateemail.UpdateEmailScreen
import tv.sny.feature.updateemailvalidation.UpdateEmailValidationScreen
import tv.sny.feature.watch.WatchScreen

/**
 * The Compose compiler already keeps each composable lambda below in its own composable lambda
 * instance (wrapping it again in composableLambdaInstance fails at run time), so the key and
 * tracked flag only record the original ones.
 */
@Suppress("UNUSED_PARAMETER")
private fun entryContent(key: Int, tracked: Boolean, block: @Composable (NavBackStackEntry) -> Unit) = block

/**
 * Each destination's content is built once and kept here, so the nav graph reuses the same lambda
 * instead of allocating a new one on every composition.
 */
object ComposableSingletonsSnyNavHostKt {
    /**
     * Ignores the back stack entry. The same pattern holds for every field below that names its
     * parameter "_".
     */
    internal val splashEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        775372637,
        false,
        @Composable { _: NavBackStackEntry ->
            SplashScreen()
        }
    )

    internal val watchEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        -1842492136,
        false,
        @Composable { _: NavBackStackEntry ->
            WatchScreen()
        }
    )

    /**
     * Passes "" for both ids directly instead of reading the entry, so PlaylistScreen cannot tell
     * this route apart from a playlistDetailEntry route that lacks both arguments.
     */
    internal val playlistMainEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        -676570559,
        false,
        @Composable { _: NavBackStackEntry ->
            PlaylistScreen("", "")
        }
    )

    /**
     * A missing "playlist_id" or "video_id", or a null arguments bundle, becomes "". So
     * PlaylistScreen always gets two non-null strings, the same values playlistMainEntry passes explicitly.
     */
    internal val playlistDetailEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        -1112110998,
        false,
        @Composable { navBackStackEntry: NavBackStackEntry ->
            val playlistId = navBackStackEntry.arguments?.getString("playlist_id") ?: ""
            // Each id is read and defaulted on its own, so a route with playlist_id "abc" but no
            // video_id gives PlaylistScreen("abc", "").
            val videoId = navBackStackEntry.arguments?.getString("video_id") ?: ""
            // Arguments are positional: the playlist id first, then the video id.
            PlaylistScreen(playlistId, videoId)
        }
    )

    internal val scheduleEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        -1759359162,
        false,
        @Composable { _: NavBackStackEntry ->
            ScheduleScreen()
        }
    )

    internal val updateEmailEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        1851377829,
        false,
        @Composable { _: NavBackStackEntry ->
            UpdateEmailScreen()
        }
    )

    /**
     * Passes nothing, so UpdateEmailValidationScreen uses its own default for the email.
     */
    internal val updateEmailValidationMainEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        -1360800864,
        false,
        @Composable { _: NavBackStackEntry ->
            UpdateEmailValidationScreen()
        }
    )

    /**
     * Unlike updateEmailValidationMainEntry, which relies on UpdateEmailValidationScreen's defaults, this reads "email"
     * from the route. An absent value is passed as "" rather than falling back to the default.
     */
    internal val updateEmailValidationCredentialsEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        -1796341303,
        false,
        @Composable { navBackStackEntry: NavBackStackEntry ->
            val email = navBackStackEntry.arguments?.getString("email") ?: ""
            // The email is passed positionally as the first parameter. This works only while email
            // stays first in UpdateEmailValidationScreen's parameter list.
            UpdateEmailValidationScreen(email)
        }
    )

    internal val accountEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        -2045031169,
        false,
        @Composable { _: NavBackStackEntry ->
            AccountScreen()
        }
    )

    /**
     * From API 33 (TIRAMISU) the typed getSerializable overload is used. Below that, the untyped
     * call plus "as?" turns a value of another type into null instead of throwing
     * ClassCastException.
     */
    internal val agreementEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        1814395688,
        false,
        @Composable { navBackStackEntry: NavBackStackEntry ->
            val agreementType =
                navBackStackEntry.arguments?.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("type", AgreementType::class.java) else it.getSerializable("type") as? AgreementType }
            // A null bundle, a missing "type" key or a value that is not an AgreementType all
            // leave agreementType null, and then nothing is composed for this destination.
            if (agreementType != null) {
                AgreementScreen(agreementType)
            }
            // The if has no else, so the block's value is set to Unit either way to match the
            // lambda's Unit return type.
            Unit
        }
    )

    internal val notificationSettingsEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        -1528739769,
        false,
        @Composable { _: NavBackStackEntry ->
            NotificationSettingsScreen()
        }
    )

    internal val accountValidationMainEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        1565705822,
        false,
        @Composable { _: NavBackStackEntry ->
            AccountValidationScreen()
        }
    )

    /**
     * Reads two separate arguments. The named parameters keep email and password from being
     * swapped if AccountValidationScreen's parameter order changes.
     */
    internal val accountValidationCredentialsEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        1130165383,
        false,
        @Composable { it: NavBackStackEntry ->
            val email = it.arguments?.getString("email") ?: ""
            // The password is defaulted on its own, so a route with only an email gives
            // ("someone@host", "") rather than failing.
            val password = it.arguments?.getString("password") ?: ""
            AccountValidationScreen(email = email, password = password)
        }
    )

    /**
     * An absent "content_not_available_code" reaches ContentNotAvailableScreen as "". Any check on
     * that code happens inside the screen.
     */
    internal val contentNotAvailableEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        1167147524,
        false,
        @Composable { it: NavBackStackEntry ->
            ContentNotAvailableScreen(it.arguments?.getString("content_not_available_code") ?: "")
        }
    )

    internal val mvpdProviderEntryScreenEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        482917219,
        false,
        @Composable { _: NavBackStackEntry ->
            MvpdProviderEntryScreen()
        }
    )

    /**
     * The sign-in destination composes MvpdProviderListScreen, not a screen named for sign-in.
     */
    internal val mvpdProviderSignInEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        -201313086,
        false,
        @Composable { _: NavBackStackEntry ->
            MvpdProviderListScreen()
        }
    )

    internal val mvpdProviderSignOutEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        -885543391,
        false,
        @Composable { _: NavBackStackEntry ->
            MvpdProviderSignOutScreen()
        }
    )

    /**
     * signUpConfirmEntry and signUpEntry both call SignUpScreen() with no arguments, so the screen
     * receives the same input on either route.
     */
    internal val signUpConfirmEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        -1569773696,
        false,
        @Composable { _: NavBackStackEntry ->
            SignUpScreen()
        }
    )

    internal val signUpEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        2040963295,
        false,
        @Composable { _: NavBackStackEntry ->
            SignUpScreen()
        }
    )

    /**
     * Relies on ForgotPasswordScreen's default email, whereas forgotPasswordEmailEntry passes the
     * route's value, or "" when it is absent.
     */
    internal val forgotPasswordMainEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        197245212,
        false,
        @Composable { _: NavBackStackEntry ->
            ForgotPasswordScreen()
        }
    )

    internal val forgotPasswordEmailEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        -238295227,
        false,
        @Composable { it: NavBackStackEntry ->
            ForgotPasswordScreen(email = it.arguments?.getString("email") ?: "")
        }
    )

    /**
     * Bundle.getBoolean already returns false for a missing key, so the elvis only covers a null
     * arguments bundle. Either way shouldPopOnResult is false unless "should_pop" is true.
     */
    internal val signInEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        1356732990,
        false,
        @Composable { it: NavBackStackEntry ->
            SignInScreen(shouldPopOnResult = it.arguments?.getBoolean("should_pop") ?: false)
        }
    )

    /**
     * As in forgotPasswordEmailEntry, a missing "email" becomes "". Here the value is passed
     * positionally, so it must stay ResetPasswordScreen's first parameter.
     */
    internal val resetPasswordEntry: @Composable (NavBackStackEntry) -> Unit = entryContent(
        2052219264,
        false,
        @Composable { navBackStackEntry: NavBackStackEntry ->
            ResetPasswordScreen(navBackStackEntry.arguments?.getString("email") ?: "")
        }
    )
}
