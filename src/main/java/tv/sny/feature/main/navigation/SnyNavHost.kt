/*
 * Builds the app's navigation graph and keeps the shared app-bar state in step with the screen on
 * top. SnyNavHost first registers the destinations with NavHost, starting at the splash route. It
 * groups related screens into nested graphs whose start routes are their main screens, and maps
 * three routes to activities instead of composables. After the graph, it reads the current back
 * stack entry as Compose state, so each navigation change recomposes it, and the when block writes
 * a matching AppBarsState into appBarsState. customGetSerializable reads a typed Serializable from
 * a Bundle on old and new API levels.
 */
package tv.sny.feature.main.navigation

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.activity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navigation
import java.io.Serializable
import tv.sny.core.R as CoreR
import tv.sny.design.R
import tv.sny.design.theme.SnyMediumBlue
import tv.sny.design.theme.SnyWhite
import tv.sny.design.utils.AppBarsState
import tv.sny.feature.debugvod.VideoPlayerActivity
import tv.sny.feature.livevideo.LiveVideoActivity
import tv.sny.feature.onboarding.OnboardingScreen
import tv.sny.feature.playlist.VodActivity
import tv.sny.navigation.directions.AccountNavigation
import tv.sny.navigation.directions.AccountValidationNavigation
import tv.sny.navigation.directions.ContentNotAvailableNavigation
import tv.sny.navigation.directions.ForgotPasswordNavigation
import tv.sny.navigation.directions.LiveVideoNavigation
import tv.sny.navigation.directions.MvpdProviderEntryNavigation
import tv.sny.navigation.directions.MvpdProviderSignInNavigation
import tv.sny.navigation.directions.MvpdProviderSignOutNavigation
import tv.sny.navigation.directions.NotificationSettingsNavigation
import tv.sny.navigation.directions.OnboardingNavigation
import tv.sny.navigation.directions.OnboardingPage
import tv.sny.navigation.directions.PlaylistNavigation
import tv.sny.navigation.directions.ResetPasswordNavigation
import tv.sny.navigation.directions.ScheduleNavigation
import tv.sny.navigation.directions.SignInNavigation
import tv.sny.navigation.directions.SignUpNavigation
import tv.sny.navigation.directions.SplashNavigation
import tv.sny.navigation.directions.StreamNavigation
import tv.sny.navigation.directions.UpdateEmailNavigation
import tv.sny.navigation.directions.UpdateEmailValidationNavigation
import tv.sny.navigation.directions.WatchNavigation

/**
 * The caller owns appBarsState. This function only writes to it, and it passes the same object to
 * the onboarding screens.
 */
@Composable
fun SnyNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    appBarsState: MutableState<AppBarsState>
){
    // Splash is the first destination composed. Every other route here is reached by navigating
    // from a shown screen.
    NavHost(navController, startDestination = SplashNavigation.route, modifier = modifier){
        composable(SplashNavigation.route){
          // it is this destination's NavBackStackEntry. The entry is handed as-is to
          // ComposableSingletonsSnyNavHostKt.splashEntry.
          ComposableSingletonsSnyNavHostKt.splashEntry(it)
        }
        // Navigating to WatchNavigation.route opens this nested graph at
        // WatchNavigation.main.route. Callers can target the group without naming its first
        // screen.
        navigation(
            route = WatchNavigation.route,
            startDestination = WatchNavigation.main.route
        ) {
            composable(WatchNavigation.main.route){
              ComposableSingletonsSnyNavHostKt.watchEntry(it)
            }
            // Navigating to this route launches VideoPlayerActivity rather than composing a screen
            // inside this host.
            activity(WatchNavigation.video.route) {
                activityClass = VideoPlayerActivity::class
                // Copy each declared argument onto the activity destination
                WatchNavigation.video.arguments.forEach { arg ->
                    argument(arg.name) {
                        // The type, nullability and default are taken unchanged from the route
                        // object's own argument declarations. The route string and the destination
                        // therefore agree on how each value is parsed.
                        type = arg.argument.type
                        nullable = arg.argument.isNullable
                        defaultValue = arg.argument.defaultValue
                    }
                }
            }
        }
        navigation(
            route = PlaylistNavigation.route,
            startDestination = PlaylistNavigation.main.route
        ) {
            composable(PlaylistNavigation.main.route){
                ComposableSingletonsSnyNavHostKt.playlistMainEntry(it)
            }
            // The arguments list lets NavHost parse values out of the filled-in route into the
            // entry's bundle. The run block draws the screen only when that bundle is non-null, so
            // with no bundle the destination shows nothing. The bundle itself is not read here;
            // the whole entry is passed on.
            composable(
                route = PlaylistNavigation.detail.route,
                arguments = PlaylistNavigation.detail.arguments
            ){entryBackStack ->
                entryBackStack.arguments?.run {
                    ComposableSingletonsSnyNavHostKt.playlistDetailEntry(entryBackStack)
                }
            }
            // VodActivity is reachable from inside the playlist graph. Its arguments are mirrored
            // from StreamNavigation.vod in the same way as the video player's.
            activity(StreamNavigation.vod.route) {
                activityClass = VodActivity::class
                StreamNavigation.vod.arguments.forEach { arg ->
                    argument(arg.name) {
                        type = arg.argument.type
                        nullable = arg.argument.isNullable
                        defaultValue = arg.argument.defaultValue
                    }
                }
            }
            // LiveVideoActivity takes its argument declarations from
            // LiveVideoNavigation.liveVideo, with the same per-argument mapping.
            activity(LiveVideoNavigation.liveVideo.route) {
                activityClass = LiveVideoActivity::class
                LiveVideoNavigation.liveVideo.arguments.forEach { arg ->
                    argument(arg.name) {
                        type = arg.argument.type
                        nullable = arg.argument.isNullable
                        defaultValue = arg.argument.defaultValue
                    }
                }
            }
        }
        composable(ScheduleNavigation.route){
            ComposableSingletonsSnyNavHostKt.scheduleEntry(it)
        }
        composable(UpdateEmailNavigation.route){
            ComposableSingletonsSnyNavHostKt.updateEmailEntry(it)
        }
        navigation(
            route = UpdateEmailValidationNavigation.route,
            startDestination = UpdateEmailValidationNavigation.main.route
        ) {
            composable(UpdateEmailValidationNavigation.main.route){
                ComposableSingletonsSnyNavHostKt.updateEmailValidationMainEntry(it)
            }
            // Same null-bundle guard as the playlist detail screen. Without an arguments bundle,
            // nothing is drawn for this route.
            composable(
                route = UpdateEmailValidationNavigation.credentials.route,
                arguments = UpdateEmailValidationNavigation.credentials.arguments
            ){entryBackStack ->
                entryBackStack.arguments?.run {
                    ComposableSingletonsSnyNavHostKt.updateEmailValidationCredentialsEntry(entryBackStack)
                }
            }
        }
        navigation(
            route = AccountNavigation.route,
            startDestination = AccountNavigation.main.route
        ) {
            composable(AccountNavigation.main.route){
                ComposableSingletonsSnyNavHostKt.accountEntry(it)
            }
            composable(
                route = AccountNavigation.agreement.route,
                arguments = AccountNavigation.agreement.arguments
            ){entryBackStack ->
                entryBackStack.arguments?.run {
                    ComposableSingletonsSnyNavHostKt.agreementEntry(entryBackStack)
                }
            }
            // Notification settings is registered inside the account graph, although its route
            // comes from a separate NotificationSettingsNavigation object.
            composable(NotificationSettingsNavigation.route){
                ComposableSingletonsSnyNavHostKt.notificationSettingsEntry(it)
            }
        }
        navigation(
            route = AccountValidationNavigation.route,
            startDestination = AccountValidationNavigation.main.route
        ) {
            composable(AccountValidationNavigation.main.route){
                ComposableSingletonsSnyNavHostKt.accountValidationMainEntry(it)
            }
            composable(
                route = AccountValidationNavigation.credentials.route,
                arguments = AccountValidationNavigation.credentials.arguments
            ){entryBackStack ->
                entryBackStack.arguments?.run {
                    ComposableSingletonsSnyNavHostKt.accountValidationCredentialsEntry(entryBackStack)
                }
            }
        }
        // The route is read from the nav member of ContentNotAvailableNavigation, not from the
        // object itself.
        composable(ContentNotAvailableNavigation.nav.route){
            ComposableSingletonsSnyNavHostKt.contentNotAvailableEntry(it)
        }
        navigation(
            route = OnboardingNavigation.route,
            startDestination = OnboardingNavigation.main.route
        ) {
            composable(OnboardingNavigation.main.route){
                // The onboarding screens are composed directly and receive appBarsState. The when
                // block below has no branch for either onboarding route, so it never overwrites
                // what they set.
                OnboardingScreen(appBarsState = appBarsState)
            }
            // The page id comes from the initial_page int argument. Bundle.getInt gives 0 for a
            // missing key, and the elvis covers a null bundle. For example, initial_page=2 gives
            // fromPage(id = 2), while an entry with no arguments gives fromPage(id = 0).
            composable(
                route = OnboardingNavigation.initialPage.route,
                arguments = OnboardingNavigation.initialPage.arguments
            ){navBackStackEntry ->
                OnboardingScreen(
                    OnboardingPage.fromPage(
                        id = navBackStackEntry.arguments?.getInt("initial_page") ?: 0
                    ),
                    appBarsState
                )
            }
        }
        // These top-level routes are registered individually, outside any nested graph, each with
        // its own argument list.
        composable(
            route = MvpdProviderEntryNavigation.route,
            arguments = MvpdProviderEntryNavigation.arguments
        ){entryBackStack ->
            entryBackStack.arguments?.run {
                ComposableSingletonsSnyNavHostKt.mvpdProviderEntryScreenEntry(entryBackStack)
            }
        }
        composable(
            route = MvpdProviderSignInNavigation.route,
            arguments = MvpdProviderSignInNavigation.arguments
        ){entryBackStack ->
            entryBackStack.arguments?.run {
              ComposableSingletonsSnyNavHostKt.mvpdProviderSignInEntry(entryBackStack)
            }
        }
        // Provider sign-out takes no arguments, so its screen is drawn without a bundle check.
        composable(MvpdProviderSignOutNavigation.route){
            ComposableSingletonsSnyNavHostKt.mvpdProviderSignOutEntry(it)
        }
        // The sign-up confirm route has no branch in the when below. It keeps whatever bars the
        // previous screen set.
        composable(SignUpNavigation.confirm.route){
            ComposableSingletonsSnyNavHostKt.signUpConfirmEntry(it)
        }
        composable(
            route = SignUpNavigation.route,
            arguments = SignUpNavigation.arguments
        ){entryBackStack ->
            entryBackStack.arguments?.run {
                ComposableSingletonsSnyNavHostKt.signUpEntry(entryBackStack)
            }
        }
        navigation(
            route = ForgotPasswordNavigation.route,
            startDestination = ForgotPasswordNavigation.main.route
        ) {
            composable(ForgotPasswordNavigation.main.route){
                ComposableSingletonsSnyNavHostKt.forgotPasswordMainEntry(it)
            }
            composable(
                route = ForgotPasswordNavigation.email.route,
                arguments = ForgotPasswordNavigation.email.arguments
            ){entryBackStack ->
                entryBackStack.arguments?.run {
                    ComposableSingletonsSnyNavHostKt.forgotPasswordEmailEntry(entryBackStack)
                }
            }
        }
        composable(
            route = SignInNavigation.route,
            arguments = SignInNavigation.arguments
        ){entryBackStack ->
            entryBackStack.arguments?.run {
                ComposableSingletonsSnyNavHostKt.signInEntry(entryBackStack)
            }
        }
        composable(
            route = ResetPasswordNavigation.route,
            arguments = ResetPasswordNavigation.arguments
        ){entryBackStack ->
            entryBackStack.arguments?.run {
                ComposableSingletonsSnyNavHostKt.resetPasswordEntry(entryBackStack)
            }
        }
    }
    /**
     * Sets the app bars for the current navigation route.
     */
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    // Matching uses the route pattern, not the filled-in path, so one branch covers every argument
    // value. A null route, before any entry exists, matches nothing. Unlisted routes (splash,
    // playlist main, onboarding, both validation main screens, sign-up confirm) leave appBarsState
    // unchanged. The assignments run during composition, on each recomposition where the route
    // matches.
    when(currentRoute){
        PlaylistNavigation.detail.route -> {
            // This reads the same back-stack state that currentRoute came from, so both see the
            // same entry.
            val backStackEntry by navController.currentBackStackEntryAsState()
            // A missing bundle or key gives null here.
            val videoId = backStackEntry?.arguments?.getString("video_id")
            // The top bar shows its back button from the back stack, whatever the video_id.
            appBarsState.value = AppBarsState.OnlyTopAppBar()
        }
        // Provider entry and provider sign-in show the same tv_provider_sign_in title.
        MvpdProviderEntryNavigation.route -> appBarsState.value = AppBarsState.OnlyTopAppBar(
            title = stringResource(R.string.tv_provider_sign_in),
        )
        MvpdProviderSignInNavigation.route -> appBarsState.value = AppBarsState.OnlyTopAppBar(
            title = stringResource(R.string.tv_provider_sign_in),
        )
        SignInNavigation.route -> appBarsState.value = AppBarsState.OnlyTopAppBar(
            title = stringResource(R.string.sign_in),
        )
        // Sign-up is the only route that sets colors: SnyWhite for the background and
        // SnyMediumBlue for elementsColor.
        SignUpNavigation.route -> appBarsState.value = AppBarsState.OnlyTopAppBar(
            title = stringResource(R.string.sny_label),
            backgroundColor = SnyWhite,
            elementsColor = SnyMediumBlue,
        )
        NotificationSettingsNavigation.route -> appBarsState.value = AppBarsState.OnlyTopAppBar(
            title = stringResource(CoreR.string.app_notifications)
        )
        ContentNotAvailableNavigation.nav.route -> appBarsState.value = AppBarsState.OnlyTopAppBar(
            title = stringResource(R.string.content_not_available_screen_title),
        )
        // Watch main, account main and schedule get both the top and the bottom bar. Every other
        // listed route gets only a top bar.
        WatchNavigation.main.route -> appBarsState.value = AppBarsState.TopAppBarBottomBar()
        UpdateEmailNavigation.route -> appBarsState.value = AppBarsState.OnlyTopAppBar(
            title = stringResource(R.string.update_email_title)
        )
        // Both forgot-password steps share the title.
        ForgotPasswordNavigation.main.route -> appBarsState.value = AppBarsState.OnlyTopAppBar(
            title = stringResource(R.string.str_forgot_password),
        )
        ForgotPasswordNavigation.email.route -> appBarsState.value = AppBarsState.OnlyTopAppBar(
            title = stringResource(R.string.str_forgot_password),
        )
        AccountNavigation.main.route -> appBarsState.value = AppBarsState.TopAppBarBottomBar()
        // The agreement screen, like playlist detail, passes no title and leaves every field at
        // OnlyTopAppBar's defaults.
        AccountNavigation.agreement.route -> appBarsState.value = AppBarsState.OnlyTopAppBar()
        AccountValidationNavigation.credentials.route -> appBarsState.value = AppBarsState.OnlyTopAppBar(
            title = stringResource(R.string.title_account_validation),
        )
        // This shares the account-validation title with the account flow's credentials screen.
        UpdateEmailValidationNavigation.credentials.route -> appBarsState.value = AppBarsState.OnlyTopAppBar(
            title = stringResource(R.string.title_account_validation),
        )
        ResetPasswordNavigation.route -> appBarsState.value = AppBarsState.OnlyTopAppBar(
            title = stringResource(R.string.str_reset_password)
        )
        ScheduleNavigation.route -> appBarsState.value = AppBarsState.TopAppBarBottomBar()
        // Sign-out uses the tv_provider title, not the tv_provider_sign_in title used by the two
        // provider sign-in routes.
        MvpdProviderSignOutNavigation.route -> appBarsState.value = AppBarsState.OnlyTopAppBar(
            title = stringResource(R.string.tv_provider)
        )
    }
}

/**
 * reified is needed so that T::class.java and the as? T cast are available at the call site. Both
 * branches return null when the key is absent.
 */
inline fun <reified T : Serializable> Bundle.customGetSerializable(key: String): T? {
    // On API 33 and above, the typed getSerializable overload is used and takes the expected
    // class.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        // Older API levels use the untyped overload. The safe cast turns a value of another type
        // into null instead of throwing.
        getSerializable(key) as? T
    }
}
