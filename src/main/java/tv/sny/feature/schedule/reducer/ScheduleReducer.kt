/*
 * Maps each schedule reduce action straight to the next view state and never reads the current
 * state. A loaded result becomes Loaded when it has items and Empty when it has none, a fetch
 * becomes Loading, and a failure becomes Failed carrying its error together with a randomly picked
 * illustration.
 */
package tv.sny.feature.schedule.reducer

import kotlin.random.Random
import tv.sny.design.R
import tv.sny.feature.schedule.ScheduleReduceAction
import tv.sny.feature.schedule.ScheduleViewState
import tv.sny.mvi.Reducer

val emptyStateDrawables = listOf(
  R.drawable.ic_no_content_sport_1,
  R.drawable.ic_no_content_sport_2,
  R.drawable.ic_no_content_sport_3,
  R.drawable.ic_no_content_sport_4,
  R.drawable.ic_no_content_sport_5,
  R.drawable.ic_no_content_sport_6
)

class ScheduleReducer : Reducer<ScheduleViewState, ScheduleReduceAction> {
  override fun reduce(currentState: ScheduleViewState, action: ScheduleReduceAction): ScheduleViewState {
    return when (action) {
      is ScheduleReduceAction.ScheduleLoaded -> {
        if (action.items.isEmpty()) {
          // The illustration is drawn again on every reduce, so two empty loads in a row can show
          // different images.
          ScheduleViewState.Empty(emptyStateDrawables.random(Random))
        } else {
          ScheduleViewState.Loaded(action.items)
        }
      }
      is ScheduleReduceAction.FetchingSchedule -> ScheduleViewState.Loading
      is ScheduleReduceAction.ScheduleFailed -> ScheduleViewState.Failed(action.error, emptyStateDrawables.random(Random))
    }
  }
}
