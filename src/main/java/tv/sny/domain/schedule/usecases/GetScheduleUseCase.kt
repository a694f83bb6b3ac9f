/*
 * Resolves a schedule URL from the app config, then polls that URL and maps the schedule items to
 * view data, reporting loading and failure as it goes. run picks an endpoint accessor by
 * ScheduleType and turns each config result into a URL result. For each successful URL it starts a
 * ticker that restarts the schedule fetch on every tick. getScheduleFor turns each repository
 * result into a UseCaseFlowResult, trimming finished primary items and working out isOnNow. A
 * failure from either the config or the schedule repository becomes Failed(Unit).
 */
package tv.sny.domain.schedule.usecases

import dispatch.core.DispatcherProvider
import kotlin.time.Duration.Companion.minutes
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.domain.common.models.Url
import tv.sny.domain.common.providers.LocalDateTimeProvider
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.common.usecases.UseCaseFlowWithParams
import tv.sny.domain.config.model.Endpoints
import tv.sny.domain.config.repository.ConfigRepository
import tv.sny.domain.schedule.model.ScheduleItemViewData
import tv.sny.domain.schedule.repository.ScheduleRepository

class GetScheduleUseCase(
    dispatcherProvider: DispatcherProvider,
    private val configRepository: ConfigRepository,
    private val scheduleRepository: ScheduleRepository,
    private val localDateTimeProvider: LocalDateTimeProvider
) : UseCaseFlowWithParams<ScheduleParams, List<ScheduleItemViewData>, Unit>(dispatcherProvider) {

    @OptIn(ExperimentalCoroutinesApi::class, ExperimentalTime::class)
    override fun run(params: ScheduleParams): Flow<UseCaseFlowResult<List<ScheduleItemViewData>, Unit>> {
        // A property reference is applied later to the config's endpoints; a null URL from it
        // becomes DataResource.UnknownFailure, which in turn is emitted as Failed(Unit).
        val endpoint = when (params.type) {
            ScheduleType.PRIMARY -> Endpoints::schedule
            ScheduleType.SECONDARY -> Endpoints::secondarySchedule
        }

        // Both schedule types currently poll every minute; the value is the delay after each tick.
        val refreshInterval = when (params.type) {
            ScheduleType.PRIMARY -> 1.minutes
            ScheduleType.SECONDARY -> 1.minutes
        }

        // With this false, the config is requested with RefreshResource(false) and the cache
        // filter below keeps every result.
        val refreshScheduleUrl = false

        // Cached config results are dropped only when a refresh was requested
        val urls = configRepository.getConfig(RefreshResource(refreshScheduleUrl)).filter { result ->
            !(refreshScheduleUrl && result is DataResource.Success && result.fromCache)
        }.map { result ->
            when (result) {
                is DataResource.Success -> endpoint(result.data.endpoints)
                    ?.let { DataResource.Success(it) } ?: DataResource.UnknownFailure

                is DataResource.Loading -> result
                is DataResource.UnknownFailure -> result
                is DataResource.Failed -> result
            }
        }

        return flow {
            // The ticker flow never completes, so emitAll suspends this collect block for as long
            // as the result is collected; config results arriving after the first Success are not
            // reached while it runs.
            urls.collect { urlsResult ->
                when (urlsResult) {
                    is DataResource.Loading -> emit(UseCaseFlowResult.Loading)
                    is DataResource.Success -> {
                        emitAll(
                            flow {
                                // Emits once at once, so the first fetch does not wait a full
                                // interval, then once after each refreshInterval.
                                while (true) {
                                    emit(Unit)
                                    delay(refreshInterval)
                                }
                            }.flatMapLatest {
                                // flatMapLatest cancels the fetch from the previous tick when a
                                // new tick arrives, so at most one getScheduleFor flow is
                                // collected at a time.
                                getScheduleFor(urlsResult.data, params.type, params.filter)
                            }
                        )
                    }

                    is DataResource.UnknownFailure -> emit(UseCaseFlowResult.Failed(Unit))
                    is DataResource.Failed -> emit(UseCaseFlowResult.Failed(Unit))
                }
            }
        }
    }

    /**
     * Maps one fetch of the schedule into view data. isOnNow needs both start and end set and
     * now strictly between them.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getScheduleFor(
        url: Url,
        scheduleType: ScheduleType,
        filter: String
    ): Flow<UseCaseFlowResult<List<ScheduleItemViewData>, Unit>> {
        // A forced refresh is requested only for SECONDARY; distinctUntilChanged drops a result
        // equal to the one before it, so an unchanged fetch emits nothing new.
        return scheduleRepository.getSchedule(
            url = url,
            type = scheduleType,
            filter = filter,
            refresh = RefreshResource(
                scheduleType == ScheduleType.SECONDARY
            )
        ).distinctUntilChanged().map { result ->
            when (result) {
                is DataResource.Loading -> UseCaseFlowResult.Loading
                is DataResource.Success -> {
                    // Read once per result so the end-time filter and isOnNow compare against
                    // the same instant.
                    val now = localDateTimeProvider.now()
                    // isOnNow uses strict comparisons: with start 9:00 and end 10:00, now 9:30
                    // gives true, while now exactly 9:00 or 10:00 gives false, as does a null
                    // start or end.
                    UseCaseFlowResult.Succeed(
                        result.data.filter { schedule ->
                            when (scheduleType) {
                                // SECONDARY keeps every item; other types keep an item only if its
                                // end time is after now, so end 10:00 with now 10:05 drops it, and
                                // a null endTime also drops it because null == true is false.
                                ScheduleType.SECONDARY -> true
                                else -> schedule.endTime?.isAfter(now) == true
                            }
                        }
                            .map { schedule ->
                                ScheduleItemViewData(
                                    id = schedule.id,
                                    date = schedule.dayDisplay,
                                    time = schedule.startTimeDisplay,
                                    title = schedule.title,
                                    subTitle = schedule.subTitle,
                                    description = schedule.description,
                                    isLive = schedule.live,
                                    notify = schedule.notifications.isNotEmpty(),
                                    isOnNow = schedule.startTime?.isBefore(now) == true
                                            && schedule.endTime?.isAfter(now) == true,
                                    mobileImageUrl = schedule.mobileImageUrl,
                                    tvHdImageUrl = schedule.tvHdImageUrl,
                                    tvFhdImageUrl = schedule.tvFhdImageUrl,
                                )
                            })
                }

                is DataResource.UnknownFailure -> UseCaseFlowResult.Failed(Unit)
                is DataResource.Failed -> UseCaseFlowResult.Failed(Unit)
            }
        }
    }
}
