/*
 * Immutable schedule row with date and time as strings, plus live, notify and on-now flags.
 */
package tv.sny.domain.schedule.model

/**
 * Image URLs default to null, so callers may omit them.
 */
data class ScheduleItemViewData(
    val id: String,
    val date: String,
    val time: String,
    val title: String,
    val subTitle: String,
    val description: String,
    val isLive: Boolean,
    val notify: Boolean,
    val isOnNow: Boolean,
    val mobileImageUrl: String? = null,
    val tvHdImageUrl: String? = null,
    val tvFhdImageUrl: String? = null
)
