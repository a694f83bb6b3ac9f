package tv.sny.feature.schedule

import android.app.Application
import java.time.LocalDateTime
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.domain.common.models.Url
import tv.sny.domain.common.providers.LocalDateTimeProvider
import tv.sny.domain.schedule.model.ScheduleItem
import tv.sny.domain.schedule.repository.ScheduleRepository
import tv.sny.domain.schedule.usecases.GetScheduleUseCase
import tv.sny.domain.schedule.usecases.ScheduleType
import tv.sny.feature.playlist.TestConfig
import tv.sny.feature.playlist.testDispatchers

/**
 * The Schedule tab's search, through [ScheduleViewModel] as Hilt builds it: the text goes to the
 * schedule as its filter, what comes back shows by day without the programmes already over, and
 * no match shows the empty state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleFilterTest {
    private val now = LocalDateTime.of(2026, 3, 2, 20, 0)
    private val filters = mutableListOf<String>()

    /** The schedule answers per search text, as the server and its database would. */
    private val found = mapOf(
        "mets" to listOf(
            item("Mets Pregame", "MON, MAR 02", now.minusHours(2), now.minusHours(1)),
            item("Mets vs Braves", "MON, MAR 02", now.minusMinutes(30), now.plusHours(2)),
            item("Mets Classics", "TUE, MAR 03", now.plusDays(1), now.plusDays(1).plusHours(1)),
        ),
    )

    @Test
    fun searchTextFiltersTheScheduleShownByDay() {
        val schedules = object : ScheduleRepository {
            override fun getSchedule(url: Url, type: ScheduleType, filter: String, refresh: RefreshResource) =
                flowOf(DataResource.Success(found[filter].orEmpty(), fromCache = false)).also { filters += filter }
        }
        val clock = object : LocalDateTimeProvider {
            override fun now() = now
        }
        // The schedule polls every minute on the app's dispatchers, whose clock stays still here.
        val dispatchers = testDispatchers()
        val model = ScheduleViewModel(dispatchers, GetScheduleUseCase(dispatchers, TestConfig, schedules, clock))

        model.onIntent(ScheduleViewIntent.LoadSchedule("mets"))
        val loaded = model.state.value as ScheduleViewState.Loaded
        assertEquals(
            mapOf("MON, MAR 02" to listOf("Mets vs Braves"), "TUE, MAR 03" to listOf("Mets Classics")),
            loaded.items.mapValues { (_, items) -> items.map { it.title } },
        )
        assertTrue(loaded.items.getValue("MON, MAR 02").single().isOnNow)

        model.onIntent(ScheduleViewIntent.LoadSchedule("yankees"))
        assertTrue(model.state.value is ScheduleViewState.Empty)
        assertEquals(listOf("mets", "yankees"), filters)
    }

    private fun item(title: String, day: String, start: LocalDateTime, end: LocalDateTime) =
        ScheduleItem(title, start, end, "", day, title, "", "", true, emptyList())
}
