/*
 * Maps each platform and stream type to its profile selection string, read through value;
 * ConfigUtil picks one per device.
 */
package tv.sny.freewheel.config

/**
 * Profile Selection Parameter
 */
enum class Profile(val value: String) {
    AndroidLive("sportsnet_android_live"),
    AndroidVod("sportsnet_android_vod"),
    AndroidTvLive("sportsnet_androidtv_live"),
    AndroidTvVod("sportsnet_androidtv_vod"),
    FireTvLive("sportsnet_firetv_live"),
    FireTvVod("sportsnet_firetv_vod"),
}
