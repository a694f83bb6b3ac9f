/*
 * Closed set of load states: loading, success carrying data and a cache flag, or failure with or
 * without a message.
 */
package tv.sny.data.common

sealed class DataResource<out T> {
    data class Success<out T>(val data: T, val fromCache: Boolean = true) : DataResource<T>()
    data class Failed(val message: String) : DataResource<Nothing>()
    object Loading : DataResource<Nothing>()
    object UnknownFailure : DataResource<Nothing>()
}
