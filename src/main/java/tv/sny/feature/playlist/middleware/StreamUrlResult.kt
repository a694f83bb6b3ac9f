/*
 * Results of trying to get a live stream URL, one for each way the authorization can end.
 */
package tv.sny.feature.playlist.middleware

sealed class StreamUrlResult {
    data class Success(val url: String) : StreamUrlResult()
    object Unauthorized : StreamUrlResult()
    object UnknownError : StreamUrlResult()
    data class ContentNotAvailable(
        val code: String,
    ) : StreamUrlResult()
}
