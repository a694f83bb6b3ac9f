package tv.sny.feature.tv.videoplayer.ui

/**
 * Evaluates to 300000 and is fixed at compile time as a const.
 */
private const val LIVE_OFFSET_LIMIT = 30000 * 10
