package tv.sny.feature.playlist.middleware

/**
 * Private, so visible only within this file.
 */
private const val RESOURCE_ID = "SNY"
