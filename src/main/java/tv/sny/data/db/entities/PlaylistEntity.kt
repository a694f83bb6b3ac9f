/*
 * Holds one playlist row: its id, its title and a numeric sortOrder.
 */
package tv.sny.data.db.entities

data class PlaylistEntity(
  val id: String,
  val title: String,
  val sortOrder: Long
) {
  public override fun toString(): String = """
  |PlaylistEntity [
  |  id: $id
  |  title: $title
  |  sortOrder: $sortOrder
  |]
  """.trimMargin()
}
