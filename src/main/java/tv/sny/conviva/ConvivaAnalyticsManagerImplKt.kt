/*
 * Turns playback metadata into the key-value map that Conviva receives at playback start and on
 * content updates. It puts the standard stream, asset, live, player and viewer keys first, then
 * custom keys built from CustomAnalytics. Some values are derived from the live and auth flags.
 */
package tv.sny.conviva

import com.conviva.sdk.ConvivaSdkConstants

import tv.sny.conviva.data.ConvivaAnalyticsData

/**
 * apply brings the data's fields into scope, and the inline return hands back the built map
 * directly.
 */
internal fun ConvivaAnalyticsData.toMap(): Map<String, Any> {

    this@toMap.apply {
        return buildMap<String, Any> {
                put(ConvivaSdkConstants.STREAM_URL, streamUrl)
                put(ConvivaSdkConstants.ASSET_NAME, videoTitle)
                put(ConvivaSdkConstants.IS_LIVE, isLive)

                // recommended metadata
                put(ConvivaSdkConstants.PLAYER_NAME, playerName)
                put(ConvivaSdkConstants.VIEWER_ID, deviceId)

                // custom metadata
                put(CustomAnalytics.KEY_APP_VERSION, buildVersion)
                put(CustomAnalytics.KEY_VIDEO_ASSET_ID, videoId)
                // An authenticated provider gives "authenticated"; any other user gives "free".
                put(CustomAnalytics.KEY_VIDEO_AUTH_TYPE,
                    if (isProviderAuthenticated)
                        CustomAnalytics.VALUE_AUTH_AUTHENTICATED
                    else
                        CustomAnalytics.VALUE_AUTH_FREE
                )
                // Category type and content type both come from isLive, so they always match. For
                // example, isLive true sends "live" for both and false sends "vod".
                put(CustomAnalytics.KEY_VIDEO_CATEGORY_TYPE,
                    if (isLive)
                        CustomAnalytics.VALUE_VIDEO_TYPE_LIVE
                    else
                        CustomAnalytics.VALUE_VIDEO_TYPE_VOD
                )
                put(CustomAnalytics.KEY_VIDEO_CONTENT_TYPE,
                    if (!isLive)
                        CustomAnalytics.VALUE_VIDEO_TYPE_VOD
                    else
                        CustomAnalytics.VALUE_VIDEO_TYPE_LIVE
                )
                put(CustomAnalytics.KEY_AFFILIATE, affiliate)
                put(CustomAnalytics.KEY_BRAND, brand)
                put(CustomAnalytics.KEY_CHANNEL, channel)
                put(CustomAnalytics.KEY_GENRE, genre)
                put(CustomAnalytics.KEY_GENRE_LIST, genreList)
                put(CustomAnalytics.KEY_SHOW_TITLE, showTitle)
                // resource fills both the name key and the resource key.
                put(CustomAnalytics.KEY_NAME, resource)
                // The series, season and episode keys are always sent as the literal text "null".
                put(CustomAnalytics.KEY_SERIES_NAME, "null")
                put(CustomAnalytics.KEY_SEASON_NUMBER, "null")
                put(CustomAnalytics.KEY_EPISODE_NUMBER, "null")
                put(CustomAnalytics.KEY_RESOURCE, resource)
            }
    }
}
