/*
 * Declares where stream authorization comes from: given an endpoint URL and a request body, it
 * returns a flow of DataResource states that wrap an AuthorizedStreamUrl, with refresh defaulting
 * to false.
 */
package tv.sny.domain.stream.repository

import kotlinx.coroutines.flow.Flow
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.domain.common.models.Url
import tv.sny.domain.stream.model.AuthorizedStreamUrl
import tv.sny.domain.stream.model.StreamAuthorizationBodyRequest

interface StreamRepository {

    fun authorizeStream(
        url: Url,
        body: StreamAuthorizationBodyRequest,
        refresh: RefreshResource = RefreshResource(false)
    ): Flow<DataResource<AuthorizedStreamUrl>>

}
