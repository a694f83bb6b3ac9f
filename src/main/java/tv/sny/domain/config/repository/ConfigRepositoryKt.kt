/*
 * Turns the config stream into a stream of a single URL, picked from the endpoints by the caller's
 * selector. Loading and failure states pass through, and a success becomes a Url success, or
 * UnknownFailure when the selector returns null.
 */
package tv.sny.domain.config.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map

import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.domain.common.models.Url
import tv.sny.domain.config.model.Endpoints

inline fun ConfigRepository.getUrlFor(
    crossinline onSuccess: (Endpoints) -> Url?,
    refresh: Boolean = false
): Flow<DataResource<Url>> {
    return getConfig(RefreshResource(refresh))
        // On a forced refresh, skip results served from the cache
        .filterNot { refresh && it is DataResource.Success && it.fromCache }
        .map {
            // Non-success states are re-typed with an unchecked cast rather than rebuilt.
            when (it) {
                is DataResource.Failed,
                is DataResource.Loading,
                DataResource.UnknownFailure -> @Suppress("UNCHECKED_CAST") (it as DataResource<Url>)
                is DataResource.Success -> onSuccess(it.data.endpoints)?.let { url ->
                    DataResource.Success(url)
                } ?: DataResource.UnknownFailure
            }
        }
}
