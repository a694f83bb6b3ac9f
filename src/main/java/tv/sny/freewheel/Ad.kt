/*
 * Describes the ad breaks a request can ask for: preroll, postroll and midroll. Each has a
 * preferred duration range and a maximum duration, which default to the shared companion values.
 */
package tv.sny.freewheel

/**
 * Model for FreeWheel ads that can be added to [AdRequest].
 */
sealed interface Ad {
    companion object {
        private const val DEFAULT_MAX_DURATION: Long = 30
        private val DEFAULT_PREFERRED_DURATION: LongRange = 6L..15L
    }

    class Preroll(
        val preferredDuration: LongRange = DEFAULT_PREFERRED_DURATION,
        val maxDuration: Long = DEFAULT_MAX_DURATION,
    ) : Ad

    class Postroll(
        val preferredDuration: LongRange = DEFAULT_PREFERRED_DURATION,
        val maxDuration: Long = DEFAULT_MAX_DURATION,
    ) : Ad

    class Midroll(
        val preferredDuration: LongRange = DEFAULT_PREFERRED_DURATION,
        val maxDuration: Long = DEFAULT_MAX_DURATION,
        val timeFromStartSeconds: Double,
    ) : Ad

}
