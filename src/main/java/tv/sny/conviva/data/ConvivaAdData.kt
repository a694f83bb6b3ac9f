/*
 * Holds one ad's metadata and turns it into the flat key/value map reported to the Conviva SDK.
 * getDataToReport builds that map and calls getAdPosition to turn the Type into the SDK's position
 * string, while null values become "None" or "NA".
 */
package tv.sny.conviva.data

import com.conviva.sdk.ConvivaSdkConstants

/**
 * Only id lacks a default, so every caller must supply it.
 */
data class ConvivaAdData(
    val type: Type = Type.PREROLL,
    val id: String,
    val system: String? = null,

    val streamUrl: String? = null,
    val videoTitle: String? = null,

    val advertiserName: String = "",
    val creativeId: String = "",
    val description: String = "",

    val mediaApiFramework: String = "",

    val managerName: String = "",
    val managerVersion: String = "",

    val title: String = "",

    val playerName: String = "",
    val duration: Double = 0.0,

    val technology: String = "",
    val isLive: Boolean = false,
    val isClientSide: Boolean = true,

    val width: Int? = null,
    val height: Int? = null
) {
    /**
     * Type defaults to PREROLL, so ads built without a type report as preroll.
     */
    enum class Type { PREROLL, MIDROLL, POSTROLL }
    /**
     * The when covers every Type with no else branch, so a new Type value won't compile until it
     * is mapped here.
     */
    fun getAdPosition(): String {
        return when (type) {
            Type.PREROLL -> ConvivaSdkConstants.AdPosition.PREROLL.toString()
            Type.MIDROLL -> ConvivaSdkConstants.AdPosition.MIDROLL.toString()
            Type.POSTROLL -> ConvivaSdkConstants.AdPosition.POSTROLL.toString()
        }
    }

    /**
     * id and creativeId fill both the current and "first" keys; an empty description becomes "NA"
     * but other empty strings pass through unchanged; duration is sent as text, so 30.0 becomes
     * "30.0".
     */
    fun getDataToReport(): Map<String, Any> = mapOf(
        "Conviva.streamUrl" to (streamUrl ?: "None"),
        "Conviva.assetName" to (videoTitle ?: "None"),
        "Conviva.isLive" to isLive,
        "c3.ad.technology" to technology,
        "c3.ad.id" to id,
        "c3.ad.firstAdId" to id,
        "c3.ad.system" to (system ?: "NA"),
        "c3.ad.advertiser" to advertiserName,
        "c3.ad.creativeId" to creativeId,
        "c3.ad.firstCreativeId" to creativeId,
        "c3.ad.description" to description.ifEmpty { "NA" },
        "c3.ad.position" to getAdPosition(),
        "c3.ad.isSlate" to false,
        "c3.ad.mediaApiFramework" to "NA",
        "c3.ad.mediaFileApiFramework" to "NA",
        "c3.ad.adStitcher" to "NA",
        "c3.ad.firstAdSystem" to "NA",
        "c3.ad.adManagerName" to managerName,
        "c3.ad.adManagerVersion" to managerVersion,
        "c3.cm.utmTrackingUrl" to "NA",
        "Conviva.duration" to duration.toString()
    )
}
