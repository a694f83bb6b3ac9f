package tv.sny.data

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import tv.sny.core.di.data.ConfigModule
import tv.sny.core.di.domain.StreamModule
import tv.sny.data.common.DataResource
import tv.sny.domain.common.models.Url
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.config.usecases.GetUpdateStatusParams
import tv.sny.domain.config.usecases.UpdateStatus
import tv.sny.domain.stream.model.AuthorizedStreamUrl
import tv.sny.domain.stream.model.StreamAuthorizationBodyRequest
import tv.sny.domain.stream.usecases.StreamError
import tv.sny.stubs.api.ApiStandIn
import tv.sny.data.stream.di.DataModule as StreamDataModule

class ConfigAndStreamTest {
    @get:Rule val files = TemporaryFolder()
    /**
     * Lazy, so the graph is made inside a test, after startApi has run and after the
     * TemporaryFolder rule has created its folder; files.root is not usable before the rule
     * starts.
     */
    private val graph by lazy { StandInGraph(files.root, "${api.base}/config") }

    @Test
    fun configComesFromTheStandInWithItsUrlsPointingBack() {
        val config = runBlocking {
            // Waits for the first Success and skips any earlier emissions. The cast cannot fail,
            // because first only returns an item that matches the predicate.
            graph.configRepository.getConfig().first { it is DataResource.Success } as DataResource.Success
        }.data
        assertEquals(Url("${api.base}/playlists"), config.endpoints.playlist)
        assertEquals(Url("${api.base}/stream_authorization"), config.endpoints.streamAuthorization)
        assertEquals("adbss-statement", config.adobeMvpd.softwareStatement)
        assertEquals(listOf("live_game", "upcoming_game"), config.snsConfig.topics.map { it.tag })
    }

    @Test
    fun updateStatusComparesTheVersionCodeWithMinimumAndSuggested() {
        val useCase = ConfigModule.providesGetUpdateStatusUseCase(graph.dispatchers, graph.configRepository)
        val store = Url("${api.base}/store/google_play")
        // The expected results place 999,999 below the minimum version, 1,000,274 at or above the
        // minimum but below the suggested one, and 1,000,275 at or above the suggested one. Both
        // Force and Suggest carry the same store URL.
        assertEquals(UseCaseFlowResult.Succeed(UpdateStatus.Force(store)), useCase(GetUpdateStatusParams(999_999)).answer())
        assertEquals(UseCaseFlowResult.Succeed(UpdateStatus.Suggest(store)), useCase(GetUpdateStatusParams(1_000_274)).answer())
        assertEquals(UseCaseFlowResult.Succeed(UpdateStatus.None), useCase(GetUpdateStatusParams(1_000_275)).answer())
    }

    @Test
    fun streamAuthorizationAnswersUrlOrError() {
        val useCase = StreamModule.provideGetStreamAuthorizeUseCase(
            graph.dispatchers, graph.configRepository, StreamDataModule.providesStreamRepository(graph.api.streamService)
        )
        // Only the zip code and the media token change between calls; the other request fields
        // stay fixed.
        fun authorize(zip: String, token: String = "media-token") = useCase(
            StreamAuthorizationBodyRequest("sny-primary", "device-1", "user-1", "metrotv", token, zip)
        ).answer()

        val ok = authorize("10451") as UseCaseFlowResult.Succeed<AuthorizedStreamUrl>
        assertTrue(ok.data.url, ok.data.url.startsWith("${api.base}/media/clip.wav?ads.mvpd=metrotv&ads.zip=10451"))
        assertEquals(UseCaseFlowResult.Failed(StreamError.ContentNotAvailable("1006")), authorize("10001"))
        assertEquals(UseCaseFlowResult.Failed(StreamError.UnknownError), authorize("10451", token = ""))
    }

    companion object {
        private val api = ApiStandIn(0)

        @BeforeClass @JvmStatic fun startApi() { api.start() }

        @AfterClass @JvmStatic fun stopApi() { api.stop() }
    }
}
