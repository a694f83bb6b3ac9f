// Stands in for FreeWheel AdManager's request configuration classes (tv.freewheel.ad.request.config,
// not served): what an ad request asks for.
package tv.freewheel.ad.request.config

import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.request.config.utils.Size

class AdRequestConfiguration(val serverUrl: String, val profile: String, val playerSize: Size) {
    var siteSectionConfiguration: SiteSectionConfiguration? = null
    var videoAssetConfiguration: VideoAssetConfiguration? = null
    val keyValues = mutableListOf<KeyValueConfiguration>()
    val slotConfigurations = mutableListOf<TemporalSlotConfiguration>()

    fun addKeyValueConfiguration(keyValue: KeyValueConfiguration) {
        keyValues += keyValue
    }

    fun addSlotConfiguration(slot: TemporalSlotConfiguration) {
        slotConfigurations += slot
    }
}

class KeyValueConfiguration(val key: String, val value: String?)

class SiteSectionConfiguration(val id: String, val idType: IConstants.IdType)

class VideoAssetConfiguration(
    val id: String,
    val idType: IConstants.IdType,
    val duration: Double,
    val durationType: IConstants.VideoAssetDurationType,
    val autoPlayType: IConstants.VideoAssetAutoPlayType,
)

/** A linear slot: its custom id, ad unit, position in the content (seconds) and longest length. */
class TemporalSlotConfiguration(val customId: String, val adUnit: String, val timePosition: Double) {
    var maxDuration: Long = 0
}
