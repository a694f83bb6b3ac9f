/*
 * Declares lookup by id, upsert and deletion of agreement rows, run within the Transacter's
 * transaction support.
 */
package tv.sny.data.db.entities

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface AgreementQueries : Transacter {
	/**
	 * The mapper turns each row's two string columns into a type the caller chooses.
	 */
	fun <T : Any> selectById(id: String, mapper: (String, String) -> T): Query<T>

	fun selectById(id: String): Query<AgreementEntity>

	fun upsert(pageContent: String, id: String)

	fun deleteById(id: String)

	fun deleteAll()
}
