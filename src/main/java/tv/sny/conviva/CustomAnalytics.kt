package tv.sny.conviva

/**
 * Custom metadata keys and values sent with Conviva content info. Keys go out as literal strings,
 * so editing a constant renames the reported field.
 */
object CustomAnalytics {

    /**
     * Affilliate
     */
    const val KEY_AFFILIATE = "c3.cm.affilliate"

    /**
     * App version
     */
    const val KEY_APP_VERSION = "c3.app.version"

    /**
     * Brand
     */
    const val KEY_BRAND = "c3.cm.brand"

    /**
     * Channel
     */
    const val KEY_CHANNEL = "c3.cm.channel"

    /**
     * Episode number
     */
    const val KEY_EPISODE_NUMBER = "c3.cm.episodeNumber"

    /**
     * Genre
     */
    const val KEY_GENRE = "c3.cm.genre"

    /**
     * Genre List
     */
    const val KEY_GENRE_LIST = "c3.cm.genreList"

    /**
     * Name
     */
    const val KEY_NAME = "c3.cm.name"

    /**
     * Resource
     */
    const val KEY_RESOURCE = "c3.cm.resource"

    /**
     * Season number
     */
    const val KEY_SEASON_NUMBER = "c3.cm.seasonNumber"

    /**
     * Series name
     */
    const val KEY_SERIES_NAME = "c3.cm.seriesName"

    /**
     * Show Title
     */
    const val KEY_SHOW_TITLE = "c3.cm.showTitle"

    /**
     * key used to provide the video asset id
     */
    const val KEY_VIDEO_ASSET_ID = "c3.cm.id"

    /**
     * key used to identify if the user is logged in or not when viewing video
     */
    const val KEY_VIDEO_AUTH_TYPE = "authenticationType"

    /**
     * key used to identify if the content is a live stream or not
     */
    const val KEY_VIDEO_CATEGORY_TYPE = "c3.cm.categoryType"

    /**
     * key used to identify if the content is a live stream or not
     */
    const val KEY_VIDEO_CONTENT_TYPE = "c3.cm.contentType"


    // custom values
    const val VALUE_AUTH_FREE = "free"
    /**
     * These values are written to both the category type key and the content type key.
     */
    const val VALUE_AUTH_AUTHENTICATED = "authenticated"
    const val VALUE_VIDEO_TYPE_LIVE = "live"
    const val VALUE_VIDEO_TYPE_VOD = "vod"
}
