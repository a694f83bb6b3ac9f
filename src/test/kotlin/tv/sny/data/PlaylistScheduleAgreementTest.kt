package tv.sny.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonArray
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.sny.core.di.UtilityModule
import tv.sny.core.di.data.DBModule
import tv.sny.core.di.data.DaoModule
import tv.sny.core.di.domain.AgreementDomainModule
import tv.sny.core.di.domain.PlaylistDomainModule
import tv.sny.core.di.domain.ScheduleDomainModule
import tv.sny.data.db.adapter.DatabaseAdapters
import tv.sny.domain.agreement.model.Agreement
import tv.sny.domain.agreement.model.AgreementType
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.playlist.model.Playlist
import tv.sny.domain.playlist.usecases.GetPlaylistParams
import tv.sny.domain.schedule.model.ScheduleItemViewData
import tv.sny.domain.schedule.usecases.ScheduleParams
import tv.sny.domain.schedule.usecases.ScheduleType
import tv.sny.stubs.api.ApiStandIn
import tv.sny.data.agreement.di.DataModule as AgreementDataModule
import tv.sny.data.playlist.di.DataModule as PlaylistDataModule
import tv.sny.data.schedule.di.DataModule as ScheduleDataModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistScheduleAgreementTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * System.nanoTime() in the folder name gives every test instance its own config store.
     */
    private val graph = StandInGraph(context.filesDir.resolve("test-${System.nanoTime()}"), "${api.base}/config")
    /**
     * Built per test instance from the Robolectric application context, on the graph's
     * dispatchers.
     */
    private val database = DBModule.providesDatabase(context, DatabaseAdapters(), graph.dispatchers)

    /**
     * Cancelling the shared scope ends the coroutines the repositories launched in it; without
     * this they would outlive the test.
     */
    @After
    fun stopStores() = graph.scope.cancel()

    @Test
    fun playlistsComeGroupedAndInOrder() {
        val repository = PlaylistDataModule.providesPlaylistRepository(
            graph.scope, DaoModule.providesPlaylistDao(database), graph.api.playlistService
        )
        val useCase = PlaylistDomainModule.provideGetVideoUseCase(graph.dispatchers, graph.configRepository, repository)
        // Passes an empty first parameter with networkOnly false. The cast fails the test if the
        // use case does not succeed.
        val playlists = (useCase(GetPlaylistParams("", networkOnly = false)).answer() as UseCaseFlowResult.Succeed<List<Playlist>>).data

        // Expected: three playlists in this order, the first with seven videos in order, of which
        // the third and sixth are restricted.
        assertEquals(listOf("highlights", "interviews", "classics"), playlists.map { it.id })
        assertEquals((1..7).map { "highlights-v$it" }, playlists[0].videos.map { it.id })
        assertEquals(listOf("highlights-v3", "highlights-v6"), playlists[0].videos.filter { it.restricted }.map { it.id })
    }

    @Test
    fun scheduleDropsEndedItemsAndFilters() {
        val repository = ScheduleDataModule.providesScheduleRepository(
            graph.scope, DaoModule.providesScheduleDao(database), graph.api.scheduleService
        )
        val useCase = ScheduleDomainModule.provideGetScheduleUseCase(
            graph.dispatchers, graph.configRepository, repository, UtilityModule.providesLocalDateTimeProvider()
        )
        // Runs the primary schedule with a text filter and unwraps the success list.
        fun schedule(filter: String) =
            (useCase(ScheduleParams(ScheduleType.PRIMARY, filter)).answer() as UseCaseFlowResult.Succeed<List<ScheduleItemViewData>>).data

        // With an empty filter, s2, s3 and s4 are expected in that order. Only s2 is both on now
        // and live, and the filter Mets keeps s2 and s3.
        val all = schedule("")
        assertEquals(listOf("s2", "s3", "s4"), all.map { it.id })
        assertEquals(listOf("s2"), all.filter { it.isOnNow && it.isLive }.map { it.id })
        assertEquals(listOf("s2", "s3"), schedule("Mets").map { it.id })
    }

    @Test
    fun aRefetchDropsScheduleItemsTheServerNoLongerLists() {
        // A server of its own, over copies of the data files that the test then changes.
        val dataDir = context.filesDir.resolve("api-${System.nanoTime()}")
        // Reads the originals from the directory named by the sny.api.dir system property, or from
        // stubs/api when that property is unset. copyTo fails if the target already exists, which
        // the nanoTime folder name avoids.
        listOf("config.json", "secondary_schedule.json").forEach {
            File(System.getProperty("sny.api.dir", "stubs/api"), it).copyTo(dataDir.resolve(it))
        }
        val server = ApiStandIn(0, dataDir).start()
        // A separate graph with its own config store that fetches its config from the second
        // server.
        val ownGraph = StandInGraph(context.filesDir.resolve("test-${System.nanoTime()}"), "${server.base}/config")
        try {
            val repository = ScheduleDataModule.providesScheduleRepository(
                ownGraph.scope, DaoModule.providesScheduleDao(database), ownGraph.api.scheduleService
            )
            val useCase = ScheduleDomainModule.provideGetScheduleUseCase(
                ownGraph.dispatchers, ownGraph.configRepository, repository, UtilityModule.providesLocalDateTimeProvider()
            )
            fun secondary() =
                (useCase(ScheduleParams(ScheduleType.SECONDARY, "")).answer() as UseCaseFlowResult.Succeed<List<ScheduleItemViewData>>).data.map { it.id }

            // The first fetch lists both t1 and t2, and those rows go into the database.
            assertEquals(listOf("t1", "t2"), secondary())
            val served = dataDir.resolve("secondary_schedule.json")
            // Rewrites the served file without its first element. The database still holds both
            // rows from the first fetch, so the next assertion checks that a refetch removes t1
            // rather than only adding rows.
            served.writeText(JsonArray(Json.parseToJsonElement(served.readText()).jsonArray.drop(1)).toString())
            assertEquals(listOf("t2"), secondary())
        } finally {
            // Done in finally so the scope and server end even when an assertion fails.
            ownGraph.scope.cancel()
            server.stop()
        }
    }

    @Test
    fun agreementsComeFromTheirPages() {
        val repository = AgreementDataModule.providesAgreementRepository(
            graph.scope, DaoModule.providesAgreementDao(database), graph.api.agreementService
        )
        val useCase = AgreementDomainModule.provideGetAgreementUseCase(graph.dispatchers, graph.configRepository, repository)
        // Maps each agreement type to the title its page content is expected to open with, inside
        // an h2 heading.
        val titles = mapOf(
            AgreementType.PrivacyPolicy to "Privacy Policy",
            AgreementType.TermsOfService to "Terms of Use",
            AgreementType.Faq to "Frequently Asked Questions",
        )
        titles.forEach { (type, title) ->
            val page = (useCase(type).answer() as UseCaseFlowResult.Succeed<Agreement>).data.content
            assertTrue(page, page.startsWith("<h2>$title</h2>"))
        }
    }

    companion object {
        private val api = ApiStandIn(0)

        @BeforeClass @JvmStatic fun startApi() { api.start() }

        @AfterClass @JvmStatic fun stopApi() { api.stop() }
    }
}
