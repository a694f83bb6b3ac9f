/*
 * Converts Store response streams into DataResource values, so callers handle one result type
 * instead of Store's response variants.
 */
@file:JvmName("DataResourceKt")

package tv.sny.data.common

import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

/**
 * mapLatest cancels converting an older emission when a newer one arrives, so only the latest
 * response is delivered.
 */
fun <T> Flow<StoreResponse<T>>.mapLatestToDataResult() = mapLatest {
    // Data from origin Fetcher gives Success(value, fromCache = false), and any other origin gives
    // fromCache = true; an empty error message, NoNewData and exceptions all become
    // UnknownFailure.
    when (it) {
        is StoreResponse.Loading -> DataResource.Loading
        is StoreResponse.Data -> DataResource.Success(it.value, it.origin != ResponseOrigin.Fetcher)
        is StoreResponse.Error.Message -> if (it.message.isNotEmpty()) DataResource.Failed(
            it.message
        ) else DataResource.UnknownFailure
        is StoreResponse.NoNewData -> DataResource.UnknownFailure
        is StoreResponse.Error.Exception -> DataResource.UnknownFailure
    }
}
