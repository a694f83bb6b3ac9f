/*
 * Navigation argument names, visible only inside this module.
 */
package tv.sny.navigation.directions

internal object ArgumentKeys {
    const val EMAIL = "email"
    const val PASSWORD = "password"
    const val IS_MVPD_LOGGED_IN = "isMvpdLoggedIn"
    const val PLAYLIST_TITLE = "playlist_title"
    const val SHOULD_POP = "should_pop"
    const val INITIAL_PAGE = "initial_page"
    const val VIDEO_ID = "video_id"
    const val AUTOPLAY_KEY = "autoplay"

    const val PLAYLIST_ID = "playlist_id"

    /**
     * Differs from VIDEO_ID ("video_id" against "videoId"), so the side writing an argument and
     * the side reading it must use the same constant.
     */
    const val VIDEO_ID_KEY = "videoId"

    /**
     * Likewise differs from PLAYLIST_ID ("playlist_id" against "playlistId").
     */
    const val PLAYLIST_ID_KEY = "playlistId"

    const val VOD_ID_KEY = "vodId"

    const val SELECTED_PROVIDER_NAME = "selectedProviderName"

    const val DEVICE_ID = "deviceId"

    /**
     * A TextResource title rides as one of these two: its string id or its text.
     */
    const val TITLE_RES = "title_res"
    const val TITLE_TXT = "title_txt"
}
