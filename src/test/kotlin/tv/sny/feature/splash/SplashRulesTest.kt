/*
 * Runs SplashViewModel against in-memory repositories to check when the splash shows its error
 * dialog, which update dialog it shows and where it navigates. viewModel wires every use case to
 * one UnconfinedTestDispatcher, also set as Dispatchers.Main, and records each navigation
 * destination in commands. The repositories read playlistsAnswer, versions and updateStatusFails
 * on each call, so a test changes a field and sends LoadApp again to see a different outcome.
 * Provider records each configuration it is initialised with.
 */
package tv.sny.feature.splash

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dispatch.core.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.sny.core.crashlytics.CrashLogger
import tv.sny.core.datastore.AppFlowDataStore
import tv.sny.core.info.SnyAppInfo
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.data.mvpd.AuthorizationStatus
import tv.sny.data.mvpd.Mvpd
import tv.sny.data.mvpd.MvpdAuthStatus
import tv.sny.data.mvpd.MvpdManager
import tv.sny.data.mvpd.MvpdManagerConfiguration
import tv.sny.domain.common.models.Url
import tv.sny.domain.config.model.AdobeMvpdConfig
import tv.sny.domain.config.model.Config as AppConfig
import tv.sny.domain.config.model.Endpoints
import tv.sny.domain.config.model.FwMvpdHash
import tv.sny.domain.config.model.SnsConfig
import tv.sny.domain.config.model.Versions
import tv.sny.domain.config.repository.ConfigRepository
import tv.sny.domain.config.repository.FwMvpdRepository
import tv.sny.domain.config.usecases.GetAdobeMvpdConfigUseCase
import tv.sny.domain.config.usecases.GetFwMvpdHashUseCase
import tv.sny.domain.config.usecases.GetUpdateStatusUseCase
import tv.sny.domain.playlist.model.Playlist
import tv.sny.domain.playlist.repository.PlaylistRepository
import tv.sny.domain.playlist.usecases.GetPlaylistUseCase
import tv.sny.feature.splash.middlewares.UpdateDialogType
import tv.sny.navigation.NavigationManagerImpl
import tv.sny.navigation.directions.OnboardingNavigation
import tv.sny.navigation.directions.WatchNavigation

/** The splash screen's load rules, through SplashViewModel, for an app of version code 5. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val commands = mutableListOf<String>()
    /**
     * Starts as Failed, so a first load finds no playlists and shows the error dialog until a test
     * swaps in a Success.
     */
    private var playlistsAnswer: DataResource<List<Playlist>> = DataResource.Failed("unreachable")
    /**
     * Compared with the app's version code of 5: at minimum 1 and suggested 1, no update dialog
     * shows and loading goes on.
     */
    private var versions = Versions(minimum = 1, suggested = 1)
    /**
     * Fails only the config used by the update check, while playlists, the Adobe config and the
     * hashes still read the normal config.
     */
    private var updateStatusFails = false
    private val onboardingCompleted = MutableStateFlow(false)
    /**
     * Every configuration passed to Provider.initialize, in call order.
     */
    private val initialized = mutableListOf<MvpdManagerConfiguration>()

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun unreachableApiShowsTheErrorDialogAndRetryLoadsAgain() = runTest {
        val model = viewModel()
        model.onIntent(SplashViewIntent.LoadApp)
        advanceUntilIdle()
        assertEquals(SplashViewState.Initial(showErrorDialog = true), model.state.value)
        // A failed load navigates nowhere.
        assertEquals(emptyList<String>(), commands)

        playlistsAnswer = DataResource.Success(listOf(Playlist("p1", "Highlights", 1, emptyList())), fromCache = false)
        model.onIntent(SplashViewIntent.LoadApp)
        advanceUntilIdle()
        assertEquals(SplashViewState.Loaded, model.state.value)
        // Onboarding is not completed, so a successful load goes to onboarding.
        assertEquals(listOf(OnboardingNavigation.destination), commands)
        // The TV provider manager is initialised once, with the hash list that FwMvpdRepository
        // returned.
        assertEquals(listOf("hash-1"), initialized.single().fwMvpdHash.map { it.hash })

        // Only the update check now fails: the error dialog returns and no second navigation is
        // sent.
        updateStatusFails = true
        model.onIntent(SplashViewIntent.LoadApp)
        advanceUntilIdle()
        assertEquals(true, (model.state.value as SplashViewState.Initial).showErrorDialog)
        assertEquals(listOf(OnboardingNavigation.destination), commands)
    }

    @Test
    fun suggestedUpdateCanBeSkippedAndForcedUpdateCannot() = runTest {
        playlistsAnswer = DataResource.Success(listOf(Playlist("p1", "Highlights", 1, emptyList())), fromCache = false)
        onboardingCompleted.value = true
        // Suggested 6 is above the app's 5, and minimum 1 is not, so SuggestUpdate shows and
        // navigation waits for JumpOutSplash.
        versions = Versions(minimum = 1, suggested = 6)
        val model = viewModel()
        model.onIntent(SplashViewIntent.LoadApp)
        advanceUntilIdle()
        assertEquals(UpdateDialogType.SuggestUpdate, (model.state.value as SplashViewState.Initial).updateStatus.updateStatus)
        assertEquals(emptyList<String>(), commands)
        model.onIntent(SplashViewIntent.JumpOutSplash)
        advanceUntilIdle()
        // Onboarding is completed, so skipping the update goes to Watch.
        assertEquals(listOf(WatchNavigation.destination), commands)

        // Minimum 6 is above 5, so the update is forced, the dialog points to the store endpoint,
        // and nothing navigates.
        versions = Versions(minimum = 6, suggested = 6)
        model.onIntent(SplashViewIntent.LoadApp)
        advanceUntilIdle()
        assertEquals(
            SplashViewState.UpdateStatus(UpdateDialogType.ForceUpdate, Url("https://127.0.0.1/store")),
            (model.state.value as SplashViewState.Initial).updateStatus
        )
        assertEquals(listOf(WatchNavigation.destination), commands)
    }

    private fun TestScope.viewModel(): SplashViewModel {
        val test = UnconfinedTestDispatcher(testScheduler)
        // Main is pointed at the same dispatcher, so work sent to Dispatchers.Main also runs under
        // the test scheduler.
        Dispatchers.setMain(test)
        backgroundScope.launch(test) { NavigationManagerImpl.commands.collect { commands += it.destination } }
        val dispatchers = object : DispatcherProvider {
            override val default = test
            override val io = test
            override val main = test
            override val mainImmediate = test
            override val unconfined = test
        }
        // Only the store, playlists and fw endpoints are given; the rest are null.
        val endpoints = Endpoints(
            null, Url("https://127.0.0.1/store"), null, null, null, null, null, null,
            Url("https://127.0.0.1/playlists"), null, Url("https://127.0.0.1/fw")
        )
        val config = object : ConfigRepository {
            // Emits Loading before Success, so each use case sees a Loading value before the
            // config.
            override fun getConfig(refresh: RefreshResource) = flowOf(
                DataResource.Loading,
                DataResource.Success(AppConfig(versions, endpoints, AdobeMvpdConfig("statement", null), SnsConfig("", "", "", emptyList())), fromCache = false)
            )
        }
        val playlists = object : PlaylistRepository {
            override fun getPlaylist(url: Url, refresh: RefreshResource) = flowOf(playlistsAnswer)
        }
        val hashes = object : FwMvpdRepository {
            override fun getData(url: Url, refresh: RefreshResource) =
                flowOf(DataResource.Success(listOf(FwMvpdHash("m1", "Provider", "hash-1")), fromCache = false))
        }
        val flags = object : AppFlowDataStore {
            override fun isOnboardingCompleted() = onboardingCompleted
            override suspend fun setOnboardingCompleted(isCompleted: Boolean) { onboardingCompleted.value = isCompleted }
        }
        FirebaseApp.initializeApp(app)
        return SplashViewModel(
            NavigationManagerImpl,
            flags,
            GetPlaylistUseCase(dispatchers, config, playlists),
            GetUpdateStatusUseCase(dispatchers, object : ConfigRepository {
                // A separate repository for the update check only, delegating to config unless
                // updateStatusFails is set.
                override fun getConfig(refresh: RefreshResource) =
                    if (updateStatusFails) flowOf(DataResource.Failed("unreachable")) else config.getConfig(refresh)
            }),
            SnyAppInfo("tv.sny", "debug", "1.0", 5, true, false, false),
            GetAdobeMvpdConfigUseCase(dispatchers, config),
            GetFwMvpdHashUseCase(dispatchers, config, hashes),
            Provider(),
            CrashLogger(app, FirebaseCrashlytics.getInstance()),
        )
    }

    /** The TV provider manager as the splash uses it: only initialised. */
    private inner class Provider : MvpdManager {
        /**
         * Fixed answers for every call except initialize: Unauthorized for authentication, failure
         * for authorization, and empty or null values elsewhere.
         */
        override fun getFwHash() = ""
        override fun getAuthStatus() = flowOf<MvpdAuthStatus>()
        override suspend fun deviceId() = ""
        override suspend fun initialize(configuration: MvpdManagerConfiguration) { initialized += configuration }
        override suspend fun checkAuthentication() = Result.success<MvpdAuthStatus>(MvpdAuthStatus.Unauthorized)
        override suspend fun performAuthentication() = checkAuthentication()
        override suspend fun getAuthnToken() = checkAuthentication()
        override suspend fun checkAuthorization(resourceId: String) = Result.failure<AuthorizationStatus>(IllegalStateException())
        override suspend fun signOut() = checkAuthentication()
        override suspend fun setSelectedProvider(mvpdId: String?) = checkAuthentication()
        override suspend fun getSelectedProvider() = Result.success<Mvpd?>(null)
        override suspend fun getRegCode(refresh: Boolean) = Result.success("")
    }
}
