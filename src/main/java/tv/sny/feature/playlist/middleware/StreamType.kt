/*
 * A closed set of two stream kinds, each a singleton with a fixed string id.
 */
package tv.sny.feature.playlist.middleware

sealed class StreamType {
    abstract val id: String

    object Primary : StreamType() {
        override val id = "sny-primary"
    }

    object Secondary : StreamType() {
        override val id = "sny-secondary"
    }
}
