/*
 * Exercises PlaylistViewModel with collaborators implemented in this file. A playlist repository
 * serves one playlist holding a free video and a restricted one. A stream repository answers with
 * whatever streamAnswer holds and logs each request. Provider has a status flow and an
 * authorization that the tests set, and TestConfig supplies the endpoints. Commands emitted by
 * NavigationManagerImpl are collected into commands, so tests read both state.value and where the
 * model navigated. One UnconfinedTestDispatcher on the test scheduler runs everything, so intent
 * work runs eagerly within onIntent and assertions can follow it directly.
 */
package tv.sny.feature.playlist

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dispatch.core.DispatcherProvider
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.freewheel.ad.AdManager
import tv.sny.conviva.ConvivaModule
import tv.sny.core.resources.TextResource
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.data.mvpd.AuthorizationStatus
import tv.sny.data.mvpd.Mvpd
import tv.sny.data.mvpd.MvpdAuthStatus
import tv.sny.data.mvpd.MvpdManager
import tv.sny.data.mvpd.MvpdManagerConfiguration
import tv.sny.data.mvpd.StreamAuthorizationData
import tv.sny.domain.common.models.Url
import tv.sny.domain.common.providers.LocalDateTimeProvider
import tv.sny.domain.config.model.AdobeMvpdConfig
import tv.sny.domain.config.model.Config as AppConfig
import tv.sny.domain.config.model.Endpoints
import tv.sny.domain.config.model.SnsConfig
import tv.sny.domain.config.model.Versions
import tv.sny.domain.config.repository.ConfigRepository
import tv.sny.domain.playlist.model.Playlist
import tv.sny.domain.playlist.model.Video
import tv.sny.domain.playlist.model.VideoImages
import tv.sny.domain.playlist.repository.PlaylistRepository
import tv.sny.domain.playlist.usecases.GetPlaylistUseCase
import tv.sny.domain.schedule.model.ScheduleItem
import tv.sny.domain.schedule.repository.ScheduleRepository
import tv.sny.domain.schedule.usecases.GetScheduleUseCase
import tv.sny.domain.schedule.usecases.ScheduleType
import tv.sny.domain.stream.model.AuthorizedStreamUrl
import tv.sny.domain.stream.model.StreamAuthorizationBodyRequest
import tv.sny.domain.stream.repository.StreamRepository
import tv.sny.domain.stream.usecases.GetStreamAuthorizationUseCase
import tv.sny.feature.playlist.middleware.DialogType
import tv.sny.feature.playlist.middleware.StreamType
import tv.sny.feature.playlist.middleware.VideoData
import tv.sny.freewheel.wrap.FreewheelManager
import tv.sny.googleads.GoogleBannerAd
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationManagerImpl
import tv.sny.navigation.directions.ContentNotAvailableNavigation
import tv.sny.navigation.directions.LiveVideoNavigation

/**
 * The playlist rules of the Watch, playlist and VOD screens, through [PlaylistViewModel] as Hilt
 * builds it; the MVPD manager and the repositories answer as their servers would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val provider = Provider()
    /**
     * Read at each authorizeStream call, so a test sets it before the intent it should answer; it
     * stays Loading until then.
     */
    private var streamAnswer: DataResource<AuthorizedStreamUrl> = DataResource.Loading
    /**
     * Bodies are logged when authorizeStream is called, before its flow is collected.
     */
    private val streamRequests = mutableListOf<StreamAuthorizationBodyRequest>()
    /**
     * Filled by the collector that viewModel starts; tests call removeLast to consume each
     * navigation, so a later empty check covers only what came after.
     */
    private val commands = mutableListOf<NavigationCommand>()

    @Test
    fun restrictedVideosStayLockedUntilTheProviderSignsInEvenAfterTheLoad() = runTest(UnconfinedTestDispatcher()) {
        val model = viewModel()
        model.onIntent(PlaylistViewIntent.LoadPlaylist())
        model.onIntent(PlaylistViewIntent.CheckMvpdAuth)
        // Provider starts Unauthorized, so only the restricted video is locked.
        assertEquals(mapOf("free" to false, "members" to true), locks(model))

        model.onIntent(PlaylistViewIntent.ViewVideo(vod(model, "members")))
        // A locked tile opens the ContentLocked dialog instead of navigating.
        assertEquals(DialogType.ContentLocked, model.state.value.dialogType)
        assertEquals(emptyList<NavigationCommand>(), commands)

        // No new load follows: the locks change through the status flow alone.
        provider.status.value = MvpdAuthStatus.SignedIn
        assertEquals(mapOf("free" to false, "members" to false), locks(model))
        model.onIntent(PlaylistViewIntent.ViewVideo(vod(model, "members")))
        // Compared only up to the deviceId parameter, so just the playlist and video ids are
        // checked.
        assertEquals("stream/vod?playlistId=p1&vodId=members", commands.single().destination.substringBefore("&deviceId"))
    }

    @Test
    fun liveVideoGoesThroughProviderThenStreamAuthorization() = runTest(UnconfinedTestDispatcher()) {
        val model = viewModel()
        val live = PlaylistViewIntent.ViewVideo(VideoData.Live(TextResource.fromText("Game"), false, "Live now", StreamType.Primary))

        provider.authorization = AuthorizationStatus.Failed("SNY", "403", "not in package")
        model.onIntent(live)
        // A failed provider authorization stops before any stream request is made.
        assertEquals(DialogType.UnauthorizedError, model.state.value.dialogType)
        assertEquals(emptyList<StreamAuthorizationBodyRequest>(), streamRequests)

        provider.authorization = AuthorizationStatus.Valid(StreamAuthorizationData("token", "user", "11201", "device-1", "cable"))
        streamAnswer = DataResource.Failed("3001")
        model.onIntent(live)
        // StreamType.Primary becomes the resource 'sny-primary', and the five values of
        // StreamAuthorizationData reappear in the request in the order device-1, user, cable,
        // token, 11201.
        assertEquals(StreamAuthorizationBodyRequest("sny-primary", "device-1", "user", "cable", "token", "11201"), streamRequests.last())
        // Error code 3001 navigates to Content Not Available, carrying the code.
        assertEquals(ContentNotAvailableNavigation.nav.withErrorCode("3001").destination, commands.removeLast().destination)

        streamAnswer = DataResource.Success(AuthorizedStreamUrl("https://127.0.0.1/live.m3u8"), fromCache = false)
        model.onIntent(live)
        // The device id, the authorized URL, and the tile's title and subtitle all travel in the
        // live video route.
        val expected = LiveVideoNavigation.liveVideo.withTitle("device-1", true, "NA", "https://127.0.0.1/live.m3u8", TextResource.fromText("Game"), "Live now", false)
        assertEquals(expected.destination, commands.removeLast().destination)

        streamAnswer = DataResource.Failed("500")
        model.onIntent(live)
        // Code 500, unlike 3001, only raises the general error dialog.
        assertEquals(DialogType.GeneralError, model.state.value.dialogType)
        // Empty because each earlier navigation was removed above.
        assertEquals(emptyList<NavigationCommand>(), commands)
    }

    private fun locks(model: PlaylistViewModel) =
        (model.state.value.videoState as PlaylistViewState.VideoState.Loaded).items.single().detail.associate { it.id to it.isLocked }

    /** What a tile of the playlist sends for the video [id]. */
    private fun vod(model: PlaylistViewModel, id: String): VideoData.Vod {
        val playlist = (model.state.value.videoState as PlaylistViewState.VideoState.Loaded).items.single()
        val item = playlist.detail.single { it.id == id }
        // Carries the tile's lock flag as it is at this moment, so a tap reflects the current
        // state.
        return VideoData.Vod(TextResource.fromText(playlist.title), item.isLocked, item.id, playlist.id)
    }

    private fun TestScope.viewModel(): PlaylistViewModel {
        // backgroundScope cancels this collector when the test ends; it is launched before the
        // model exists, so commands from the first intent are caught.
        backgroundScope.launch { NavigationManagerImpl.commands.collect { commands += it } }
        // One dispatcher on the test scheduler serves every dispatcher role, so timing and
        // ordering stay under the test's control.
        val dispatchers = testDispatchers(UnconfinedTestDispatcher(testScheduler))
        val playlists = object : PlaylistRepository {
            override fun getPlaylist(url: Url, refresh: RefreshResource) =
                flowOf(DataResource.Success(listOf(Playlist("p1", "Highlights", 1, listOf(video("free", false), video("members", true)))), fromCache = false))
        }
        val streams = object : StreamRepository {
            override fun authorizeStream(url: Url, body: StreamAuthorizationBodyRequest, refresh: RefreshResource) =
                flowOf(streamAnswer).also { streamRequests += body }
        }
        val schedules = object : ScheduleRepository {
            override fun getSchedule(url: Url, type: ScheduleType, filter: String, refresh: RefreshResource) =
                flowOf(DataResource.Success(emptyList<ScheduleItem>(), fromCache = false))
        }
        val clock = object : LocalDateTimeProvider {
            override fun now(): LocalDateTime = LocalDateTime.now()
        }
        return PlaylistViewModel(
            dispatchers,
            GetPlaylistUseCase(dispatchers, TestConfig, playlists),
            GetStreamAuthorizationUseCase(dispatchers, TestConfig, streams),
            GetScheduleUseCase(dispatchers, TestConfig, schedules, clock),
            NavigationManagerImpl,
            app,
            FreewheelManager(AdManager.getInstance(app)),
            provider,
            ConvivaModule().provideConvivaAnalytics(app),
            GoogleBannerAd,
        )
    }

    private fun video(id: String, restricted: Boolean) =
        Video(id, 1, id, "", 60_000, "https://127.0.0.1/$id.m3u8", "", restricted, VideoImages("", "", "", "", "", ""))
}

/** The TV provider as Adobe Pass answers: signed out until [status] says otherwise. */
internal class Provider : MvpdManager {
    /**
     * Unauthorized until a test sets SignedIn; getAuthStatus hands out this same flow, so the
     * model sees every change.
     */
    val status = MutableStateFlow<MvpdAuthStatus>(MvpdAuthStatus.Unauthorized)
    /**
     * Null makes checkAuthorization fail with 'signed out'; a test sets Failed or Valid to steer
     * the live flow.
     */
    var authorization: AuthorizationStatus? = null
    override fun getFwHash() = ""
    override fun getAuthStatus() = status
    override suspend fun deviceId() = "device-1"
    override suspend fun initialize(configuration: MvpdManagerConfiguration) = Unit
    /**
     * These authentication calls, like signOut and setSelectedProvider below, succeed with
     * whatever status currently holds and never change it.
     */
    override suspend fun checkAuthentication() = Result.success(status.value)
    override suspend fun performAuthentication() = Result.success(status.value)
    override suspend fun getAuthnToken() = Result.success(status.value)
    override suspend fun checkAuthorization(resourceId: String) =
        authorization?.let { Result.success(it) } ?: Result.failure(IllegalStateException("signed out"))
    override suspend fun signOut() = Result.success(status.value)
    override suspend fun setSelectedProvider(mvpdId: String?) = Result.success(status.value)
    /**
     * No provider is ever selected.
     */
    override suspend fun getSelectedProvider() = Result.success<Mvpd?>(null)
    override suspend fun getRegCode(refresh: Boolean) = Result.success("")
}

/** Every dispatcher of the app on [test] (by default one with its own clock, which only a test moves). */
internal fun testDispatchers(test: CoroutineDispatcher = UnconfinedTestDispatcher()): DispatcherProvider {
    return object : DispatcherProvider {
        /**
         * Default, io, main, mainImmediate and unconfined are all the same dispatcher, so no work
         * hops to another thread.
         */
        override val default = test
        override val io = test
        override val main = test
        override val mainImmediate = test
        override val unconfined = test
    }
}

/** The app's config as the API stand-in serves it: every endpoint the players use. */
internal object TestConfig : ConfigRepository {
    override fun getConfig(refresh: RefreshResource): Flow<DataResource<AppConfig>> {
        // A loopback base URL; the repositories in this test ignore the URLs they are given.
        val api = "http://127.0.0.1:8080"
        // Only the stream, both schedule and playlists endpoints are set; every other position is
        // null.
        val endpoints = Endpoints(null, null, null, null, Url("$api/stream"), null, Url("$api/schedule"), Url("$api/schedule2"), Url("$api/playlists"), null, null)
        // Versions(1, 1), with an AdobeMvpdConfig and an SnsConfig made of empty strings and no
        // list entries.
        return flowOf(DataResource.Success(AppConfig(Versions(1, 1), endpoints, AdobeMvpdConfig("", null), SnsConfig("", "", "", emptyList())), fromCache = false))
    }
}
