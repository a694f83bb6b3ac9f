/*
 * Errors the stream authorization use case reports, where ContentNotAvailable keeps the matched
 * code.
 */
package tv.sny.domain.stream.usecases

sealed class StreamError {
    object UnknownError: StreamError()
    data class ContentNotAvailable(val code: String): StreamError()

}
