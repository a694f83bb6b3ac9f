/*
 * Holds site section strings per device class and stream type, read through value; ConfigUtil
 * checks Fire TV, then TV, then tablet, and falls back to phone.
 */
package tv.sny.freewheel.config

/**
 * Site Selection Parameters
 */
enum class SiteSectionId(val value: String) {
    AndroidPhoneLive("sny_mobile_androidphone_live"),
    AndroidPhoneVod("sny_mobile_androidphone_vod"),
    AndroidTabletLive("sny_mobile_androidtablet_live"),
    AndroidTabletVod("sny_mobile_androidtablet_vod"),
    AndroidTvLive("sny_ctv_androidtv_live"),
    AndroidTvVod("sny_ctv_androidtv_vod"),
    FireTvLive("sny_ctv_firetv_live"),
    FireTvVod("sny_ctv_firetv_vod"),
}
