package tv.sny.feature.main.navigation

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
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
 * Each destination's content is built once and kept here, so the nav graph reuses the same lambda
 * instead of allocating a new one on every composition. The cast is needed because
 * composableLambdaInstance returns a general lambda type, not this Function3 shape.
 */
@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
object ComposableSingletonsSnyNavHostKt {
    internal val lambda_1: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        775372637,
        false,
        @Composable { _: NavBackStackEntry ->
            SplashScreen()
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    internal val lambda_2: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        -1842492136,
        false,
        @Composable { _: NavBackStackEntry ->
            WatchScreen()
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    /**
     * This destination takes no arguments and always opens PlaylistScreen with an empty playlist
     * id and video id.
     */
    internal val lambda_3: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        -676570559,
        false,
        @Composable { _: NavBackStackEntry ->
            PlaylistScreen("", "")
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    /**
     * A missing "playlist_id" or "video_id", or a null arguments bundle, becomes "". So
     * PlaylistScreen always gets two non-null strings, the same values lambda_3 passes explicitly.
     */
    internal val lambda_4: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        -1112110998,
        false,
        @Composable { navBackStackEntry: NavBackStackEntry ->
            val string = navBackStackEntry.arguments?.getString("playlist_id") ?: ""
            val string2 = navBackStackEntry.arguments?.getString("video_id") ?: ""
            PlaylistScreen(string, string2)
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    internal val lambda_5: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        -1759359162,
        false,
        @Composable { _: NavBackStackEntry ->
            ScheduleScreen()
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    internal val lambda_6: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        1851377829,
        false,
        @Composable { _: NavBackStackEntry ->
            UpdateEmailScreen()
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    internal val lambda_7: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        -1360800864,
        false,
        @Composable { _: NavBackStackEntry ->
            UpdateEmailValidationScreen()
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    /**
     * Unlike lambda_7, which relies on UpdateEmailValidationScreen's defaults, this reads "email"
     * from the route. An absent value is passed as "" rather than falling back to the default.
     */
    internal val lambda_8: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        -1796341303,
        false,
        @Composable { navBackStackEntry: NavBackStackEntry ->
            val email = navBackStackEntry.arguments?.getString("email") ?: ""
            UpdateEmailValidationScreen(email)
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    internal val lambda_9: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        -2045031169,
        false,
        @Composable { _: NavBackStackEntry ->
            AccountScreen()
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    /**
     * The "type" argument must be a Serializable AgreementType. From API 33 the typed
     * getSerializable overload is used; below that the untyped call plus a safe cast is used, so a
     * value of another type becomes null rather than throwing.
     */
    internal val lambda_10: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        1814395688,
        false,
        @Composable { navBackStackEntry: NavBackStackEntry ->
            val obj =
                navBackStackEntry.arguments?.let { if (Build.VERSION.SDK_INT >= 33) it.getSerializable("type", AgreementType::class.java) else it.getSerializable("type") as? AgreementType }
            // With no arguments, a missing key or a wrong type, nothing is drawn and the
            // destination stays empty. No AgreementScreen is built with a guessed type.
            if (obj != null) {
                AgreementScreen(obj)
            }
            // The if has no else, so the block's value is set to Unit either way to match the
            // Function3 return type.
            Unit
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    internal val lambda_11: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        -1528739769,
        false,
        @Composable { _: NavBackStackEntry ->
            NotificationSettingsScreen()
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    internal val lambda_12: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        1565705822,
        false,
        @Composable { _: NavBackStackEntry ->
            AccountValidationScreen()
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    /**
     * Both "email" and "password" fall back to "" independently, so one can be present while the
     * other is empty.
     */
    internal val lambda_13: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        1130165383,
        false,
        @Composable { it: NavBackStackEntry ->
            val string = it.arguments?.getString("email") ?: ""
            val string2 = it.arguments?.getString("password") ?: ""
            AccountValidationScreen(email = string, password = string2)
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    /**
     * An absent "content_not_available_code" reaches ContentNotAvailableScreen as an empty code.
     */
    internal val lambda_14: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        1167147524,
        false,
        @Composable { it: NavBackStackEntry ->
            ContentNotAvailableScreen(it.arguments?.getString("content_not_available_code") ?: "")
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    internal val lambda_15: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        482917219,
        false,
        @Composable { _: NavBackStackEntry ->
            MvpdProviderEntryScreen()
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    internal val lambda_16: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        -201313086,
        false,
        @Composable { _: NavBackStackEntry ->
            MvpdProviderListScreen()
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    internal val lambda_17: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        -885543391,
        false,
        @Composable { _: NavBackStackEntry ->
            MvpdProviderSignOutScreen()
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    internal val lambda_18: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        -1569773696,
        false,
        @Composable { _: NavBackStackEntry ->
            SignUpScreen()
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    internal val lambda_19: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        2040963295,
        false,
        @Composable { _: NavBackStackEntry ->
            SignUpScreen()
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    internal val lambda_20: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        197245212,
        false,
        @Composable { _: NavBackStackEntry ->
            ForgotPasswordScreen()
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    /**
     * An absent "email" is passed as "" rather than leaving ForgotPasswordScreen's default in
     * place.
     */
    internal val lambda_21: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        -238295227,
        false,
        @Composable { it: NavBackStackEntry ->
            ForgotPasswordScreen(email = it.arguments?.getString("email") ?: "")
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    /**
     * Bundle.getBoolean already yields false for a missing key, so the elvis operator only covers
     * a null arguments bundle. Either case gives shouldPop = false.
     */
    internal val lambda_22: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        1356732990,
        false,
        @Composable { it: NavBackStackEntry ->
            SignInScreen(shouldPopOnResult = it.arguments?.getBoolean("should_pop") ?: false)
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;

    /**
     * An absent "email" is passed to ResetPasswordScreen as "".
     */
    internal val lambda_23: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        2052219264,
        false,
        @Composable { navBackStackEntry: NavBackStackEntry ->
            ResetPasswordScreen(navBackStackEntry.arguments?.getString("email") ?: "")
        }
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>;
}
