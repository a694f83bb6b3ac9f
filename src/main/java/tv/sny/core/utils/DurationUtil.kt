/*
 * Formats a count of seconds as zero-padded hours, minutes and seconds, dropping the hour field
 * when it is zero.
 */
package tv.sny.core.utils

import java.text.ParseException

class DurationUtil {

    private val secondsPerHour = 60 * 60
    private val secondsPerMinute = 60
    private val blankHH = 3

    // HH:mm:ss

    fun formatDuration(secs: Long) : String {
        try {
            return String.format(
                DURATION_FORMAT,
                secs / (secondsPerHour),
                secs % (secondsPerHour) / secondsPerMinute,
                secs % secondsPerMinute
            ).let {
                // Drops the leading "00:" so short durations read as mm:ss: 125 gives "00:02:05"
                // and then "02:05", while 3725 stays "01:02:05".
                if (it.take(blankHH) == "00:") {
                    it.drop(blankHH)
                } else {
                    it
                }
            }
        } catch (e: ParseException) { return "00:00" }
    }

    companion object {
        // HH:mm:ss
        const val DURATION_FORMAT = "%02d:%02d:%02d"
    }
}
