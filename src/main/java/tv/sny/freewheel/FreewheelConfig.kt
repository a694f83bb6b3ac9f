package tv.sny.freewheel

/**
 * Constants for FreeWheel configuration: request timeout and asset IDs.
 */
object FreewheelConfig {
    const val DEFAULT_TIMEOUT: Double = 5.0

    /**
     * Asset IDs: one static VOD asset, with separate fallbacks for VOD and live.
     */
    const val staticAssetVod = "sny_vod"
    const val fallbackVod = "sny_vod_fallback"
    const val fallbackLive = "sny_live_fallback"

}
