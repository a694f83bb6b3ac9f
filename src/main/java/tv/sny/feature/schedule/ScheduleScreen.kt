/*
 * Shows a searchable schedule. ScheduleScreen gets its view models through Hilt, collects the
 * schedule state and hands it to ScheduleContent. ScheduleContent draws a list, a progress bar or
 * an image for the current state, with a search bar on top. Each change to the search text goes
 * back to the view model as a new load request. The list's first visible index is tracked so the
 * search bar knows which way the list last moved.
 */
package tv.sny.feature.schedule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import kotlinx.coroutines.flow.distinctUntilChanged

import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.analytics.viewmodel.WatchViewIntent
import tv.sny.design.theme.SNYTheme
import tv.sny.feature.schedule.ui.ScheduleList
import tv.sny.feature.schedule.ui.ScheduleNoSearchResults
import tv.sny.feature.schedule.ui.ScheduleSearch

/**
 * Top padding for the loading bar, so that it sits just below the search field.
 */
val SEARCH_BAR_TEXT_FIELD_HEIGHT = 56.dp

@Composable
internal fun ScheduleContent(
    state: ScheduleViewState,
    onSearchValueChange: (String) -> Unit = {}
) {
    val listState = rememberLazyListState()
    // Holds the last index seen. It is a plain local, not remembered, so it starts again at 0
    // whenever the composable runs.
    var lastLazyListScrollIndex = 0
    var scrollUpState by remember { mutableStateOf(false) }

    // Returns true when the first visible item moved further down the list.
    fun updateScrollPosition(firstVisibleItemIndex: Int): Boolean {
        if (firstVisibleItemIndex == lastLazyListScrollIndex) return false
        val scrollUpState = firstVisibleItemIndex > lastLazyListScrollIndex
        lastLazyListScrollIndex = firstVisibleItemIndex
        return scrollUpState
    }

    // snapshotFlow runs its block again whenever firstVisibleItemIndex changes. Going from index 0
    // to 3 emits true, and going from 3 to 1 emits false. distinctUntilChanged writes the state
    // only when the direction flips.
    LaunchedEffect(key1 = listState) {
        snapshotFlow {
            updateScrollPosition(
                firstVisibleItemIndex = listState.firstVisibleItemIndex
            )
        }.distinctUntilChanged()
            .collect { scrollUpState = it }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Any other state draws nothing here, so only the search bar shows.
        when (state) {
            is ScheduleViewState.Failed -> ScheduleNoSearchResults(drawableId = state.drawableId)
            is ScheduleViewState.Empty -> ScheduleNoSearchResults(drawableId = state.drawableId)
            is ScheduleViewState.Loaded -> ScheduleList(scheduleMap = state.items, listState = listState)
            is ScheduleViewState.Loading -> LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SEARCH_BAR_TEXT_FIELD_HEIGHT)
            )
            else -> {}
        }

        // Declared after the content, so the Box draws it on top.
        ScheduleSearch(
            modifier = Modifier.fillMaxWidth(),
            isLazyListScrollUpState = scrollUpState,
            onSearchValueChange = onSearchValueChange
        )
    }
}

@Composable
fun ScheduleScreen() {
    val scheduleViewModel: ScheduleViewModel = hiltViewModel()
    val analyticsViewModel: FirebaseAnalyticsViewModel = hiltViewModel()
    val state by scheduleViewModel.state.collectAsState()

    ScheduleContent(
        state = state,
        onSearchValueChange = {
            scheduleViewModel.onIntent(
                ScheduleViewIntent.LoadSchedule(it)
            )
        }
    )

    // The constant key makes this run once when the screen enters composition. It logs the
    // schedule view and then loads the schedule with no search text.
    LaunchedEffect(key1 = true) {
        analyticsViewModel.onIntent(WatchViewIntent.Schedule)
        scheduleViewModel.onIntent(ScheduleViewIntent.LoadSchedule())
    }
}

/**
 * Tall device spec so the whole screen fits in the preview.
 */
@Preview(device = "spec:width=411dp,height=1800dp", showBackground = true)
@Composable
private fun ScheduleScreenPreview() {
    SNYTheme {
        ScheduleScreen()
    }
}
