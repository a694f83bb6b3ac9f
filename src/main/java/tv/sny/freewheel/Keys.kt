/*
 * String key names for the ad instance, error module, code and info, and custom, creative and ad
 * IDs.
 */
package tv.sny.freewheel

object Keys {
    const val AD_INSTANCE = "adInstance"
    const val ERROR_MODULE = "errorModule"
    const val ERROR_CODE = "errorCode"
    const val ERROR_INFO = "errorInfo"
    const val CUSTOM_ID = "customId"
    const val CREATIVE_ID = "creativeId"
    const val AD_ID = "adId"
}
