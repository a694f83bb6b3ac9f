/*
 * Holds one schedule item row, with start and end times kept as strings, a live flag, a list of
 * notification strings and three optional image strings.
 */
package tv.sny.data.db.entities

import com.squareup.sqldelight.ColumnAdapter

data class ScheduleItemEntity(
  val id: String,
  val type: String,
  val startTime: String,
  val endTime: String,
  val title: String,
  val subTitle: String,
  val description: String,
  val live: Boolean,
  val notifications: List<String>,
  val mobileImage: String?,
  val tvHdImage: String?,
  val tvFhdImage: String?
) {
  /**
   * trimMargin strips each line up to and including its bar, so every field prints on its own
   * line.
   */
  public override fun toString(): String = """
  |ScheduleItemEntity [
  |  id: $id
  |  type: $type
  |  startTime: $startTime
  |  endTime: $endTime
  |  title: $title
  |  subTitle: $subTitle
  |  description: $description
  |  live: $live
  |  notifications: $notifications
  |  mobileImage: $mobileImage
  |  tvHdImage: $tvHdImage
  |  tvFhdImage: $tvFhdImage
  |]
  """.trimMargin()

  /**
   * The ColumnAdapter converts the notifications list to and from the single String column it is
   * stored in.
   */
  class Adapter(public val notificationsAdapter: ColumnAdapter<List<String>, String>)
}
