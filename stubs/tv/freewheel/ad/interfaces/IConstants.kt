// Stands in for FreeWheel AdManager's tv.freewheel.ad.interfaces.IConstants (not served): the event
// names, ad units, info keys and enums the project uses.
package tv.freewheel.ad.interfaces

interface IConstants {
    fun EVENT_REQUEST_COMPLETE(): String
    fun EVENT_SLOT_PRELOADED(): String
    fun EVENT_SLOT_STARTED(): String
    fun EVENT_SLOT_ENDED(): String
    fun EVENT_AD_LOADED(): String
    fun EVENT_AD_PROGRESS(): String
    fun EVENT_AD_PAUSE(): String
    fun EVENT_AD_RESUME(): String
    fun EVENT_AD_BUFFERING_START(): String
    fun EVENT_AD_SKIPPED_BY_USER(): String
    fun EVENT_REQUEST_CONTENT_VIDEO_PAUSE(): String
    fun EVENT_REQUEST_CONTENT_VIDEO_RESUME(): String
    fun EVENT_ERROR(): String
    fun ADUNIT_PREROLL(): String
    fun ADUNIT_MIDROLL(): String
    fun ADUNIT_POSTROLL(): String
    fun INFO_KEY_SUCCESS(): String

    enum class IdType { CUSTOM }
    enum class VideoAssetDurationType { EXACT }
    enum class VideoAssetAutoPlayType { ATTENDED }
    enum class TimePositionClass { PREROLL, MIDROLL, POSTROLL }
}
