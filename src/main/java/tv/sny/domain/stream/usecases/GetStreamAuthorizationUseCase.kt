package tv.sny.domain.stream.usecases

/**
 * Held as strings, the same type as StreamError.ContentNotAvailable.code; internal, so visible
 * only within this module.
 */
internal val ContentNotAvailableCodes = listOf("1006", "2004", "3001")
