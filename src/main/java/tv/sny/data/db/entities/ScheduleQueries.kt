/*
 * Declares the schedule item database operations: three selects, plus deletes by id or of
 * everything and an upsert. The selects return all items, items by type and filter, or one item by
 * id. Each select has a mapper form receiving the twelve columns and a plain form returning
 * ScheduleItemEntity. Only the three image URLs are nullable, and notifications arrives as a list
 * of strings rather than a single column value.
 */
package tv.sny.data.db.entities

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ScheduleQueries : Transacter {
  fun <T : Any> selectAll(mapper: (
    id: String,
    type: String,
    startTime: String,
    endTime: String,
    title: String,
    subTitle: String,
    description: String,
    live: Boolean,
    notifications: List<String>,
    mobileImage: String?,
    tvHdImage: String?,
    tvFhdImage: String?
  ) -> T): Query<T>

  fun selectAll(): Query<ScheduleItemEntity>

  /**
   * type and filter come before the mapper, so callers of the mapper form pass both values first.
   */
  fun <T : Any> selectAllFilter(
    type: String,
    filter: String,
    mapper: (
      id: String,
      type: String,
      startTime: String,
      endTime: String,
      title: String,
      subTitle: String,
      description: String,
      live: Boolean,
      notifications: List<String>,
      mobileImage: String?,
      tvHdImage: String?,
      tvFhdImage: String?
    ) -> T
  ): Query<T>

  fun selectAllFilter(type: String, filter: String): Query<ScheduleItemEntity>

  fun <T : Any> selectById(id: String, mapper: (
    id: String,
    type: String,
    startTime: String,
    endTime: String,
    title: String,
    subTitle: String,
    description: String,
    live: Boolean,
    notifications: List<String>,
    mobileImage: String?,
    tvHdImage: String?,
    tvFhdImage: String?
  ) -> T): Query<T>

  fun selectById(id: String): Query<ScheduleItemEntity>

  fun deleteById(id: String)

  fun deleteAll()

  /**
   * Takes id and type last, after the ten value columns, unlike the selects, which list them
   * first; positional callers must follow this order.
   */
  fun upsert(
    startTime: String,
    endTime: String,
    title: String,
    subTitle: String,
    description: String,
    live: Boolean,
    notifications: List<String>,
    mobileImage: String?,
    tvHdImage: String?,
    tvFhdImage: String?,
    id: String,
    type: String
  )
}
