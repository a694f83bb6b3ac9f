/*
 * Immutable user row pairing an id with a username, printed field by field.
 */
package tv.sny.data.db.entities

public data class UserEntity(
  public val id: String,
  public val username: String
) {
  public override fun toString(): String = """
  |UserEntity [
  |  id: $id
  |  username: $username
  |]
  """.trimMargin()
}
