/*
 * Stores and observes agreement page content by id through SQLDelight queries, moving every
 * database call onto the injected dispatcher.
 */
package tv.sny.data.db.sqldelight.daos

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import tv.sny.data.db.daos.AgreementDao
import tv.sny.data.db.entities.AgreementEntity
import tv.sny.data.db.entities.AgreementQueries

class AgreementDaoImpl(
    private val agreementQueries: AgreementQueries,
    private val ioDispatcher: CoroutineDispatcher
) : AgreementDao {

    /**
     * Fields are passed by name, so the parameter order of the generated upsert does not matter
     * here.
     */
    override suspend fun upsert(agreement: AgreementEntity) = withContext(ioDispatcher) {
        agreementQueries.upsert(
            pageContent = agreement.pageContent,
            id = agreement.id
        )
    }

    /**
     * Emits the current row, or null when no row has this id, and emits again each time the
     * agreement table reports a change; flowOn runs the query itself on ioDispatcher.
     */
    override fun load(id: String): Flow<AgreementEntity?> {
        return agreementQueries.selectById(id)
            .asFlow()
            .mapToOneOrNull()
            .flowOn(ioDispatcher)
    }

    override suspend fun delete(id: String) = withContext(ioDispatcher) {
        agreementQueries.deleteById(id)
    }

    override suspend fun deleteAll() = withContext(ioDispatcher) {
        agreementQueries.deleteAll()
    }

}
