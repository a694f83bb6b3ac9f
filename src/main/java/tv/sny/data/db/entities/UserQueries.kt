/*
 * Declares the user table operations; being a Transacter, several calls can share one transaction.
 */
package tv.sny.data.db.entities

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface UserQueries : Transacter {
  /**
   * Takes username before id.
   */
  public fun upsert(
    username: String,
    id: String
  )

  public fun <T : Any> selectById(id: String, mapper: (id: String, username: String) -> T): Query<T>

  public fun selectById(id: String): Query<UserEntity>

  public fun deleteById(id: String)

  public fun deleteAll()
}
