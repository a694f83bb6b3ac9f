/*
 * Implements UserDao on top of UserQueries. Suspend writes run inside withContext on the IO
 * dispatcher. The single-user read is a query flow whose work flowOn moves onto that dispatcher.
 */
package tv.sny.data.db.sqldelight.daos

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import tv.sny.data.db.daos.UserDao
import tv.sny.data.db.entities.UserEntity
import tv.sny.data.db.entities.UserQueries

class UserDaoImpl(
    private val userQueries: UserQueries,
    private val ioDispatcher: CoroutineDispatcher
) : UserDao {

    override suspend fun upsert(user: UserEntity) = withContext(ioDispatcher) {
        // These arguments bind by position, so swapping them would store the id as the username.
        userQueries.upsert(user.username, user.id)
    }

    /**
     * The return type is inferred from the flow chain. The flow emits null when no user has this
     * id.
     */
    override fun load(id: String) =
        userQueries.selectById(id)
            .asFlow()
            .mapToOneOrNull()
            .flowOn(ioDispatcher)

    override suspend fun delete(id: String) = withContext(ioDispatcher) {
        userQueries.deleteById(id)
    }

    override suspend fun deleteAll() = withContext(ioDispatcher) {
        userQueries.deleteAll()
    }
}
