/*
 * Declares user storage: a Flow lookup by id that may emit null, plus suspend writes.
 */
package tv.sny.data.db.daos

import kotlinx.coroutines.flow.Flow
import tv.sny.data.db.entities.UserEntity

interface UserDao {

    fun load(id: String): Flow<UserEntity?>

    suspend fun upsert(user: UserEntity)

    suspend fun delete(id: String)

    suspend fun deleteAll()
}
