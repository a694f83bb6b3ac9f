/*
 * Renders a grouped schedule as one scrolling list: each map key becomes an uppercase sticky
 * header, followed by one row per item. Groups appear in the map's iteration order. The caller can
 * pass in the list state to control scrolling, tapping the list clears focus, and the top padding
 * leaves room equal to the search bar text field height.
 */
package tv.sny.feature.schedule.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import tv.sny.design.theme.SnyLightGray
import tv.sny.domain.schedule.model.ScheduleItemViewData
import tv.sny.feature.schedule.SEARCH_BAR_TEXT_FIELD_HEIGHT

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScheduleList(
  scheduleMap: Map<String, List<ScheduleItemViewData>> = emptyMap(),
  listState: LazyListState = LazyListState()
) {
  // The focus manager is read here, in composable scope, so the click lambda below can clear focus
  // later.
  val focusManager = LocalFocusManager.current
  LazyColumn(
    modifier = Modifier
      .fillMaxSize()
      // Tapping anywhere in the list clears the current focus.
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
      ) {
        focusManager.clearFocus()
      },
    contentPadding = PaddingValues(top = SEARCH_BAR_TEXT_FIELD_HEIGHT),
    state = listState
  ) {
    // Each group emits its header before its rows, so a day with an empty list still shows its
    // header with nothing under it.
    scheduleMap.forEach { (day, data) ->
      stickyHeader {
        Text(
          text = day.uppercase(),
          style = MaterialTheme.typography.subtitle2,
          modifier = Modifier
            .background(SnyLightGray)
            .padding(horizontal = 12.dp, vertical = 7.dp)
            .fillMaxWidth()
        )
      }
      items(data) { item -> ScheduleListItem(item) }
    }
  }
}
