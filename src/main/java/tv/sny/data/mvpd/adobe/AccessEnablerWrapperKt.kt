@file:JvmName("AccessEnablerWrapperKt")

package tv.sny.data.mvpd.adobe

/**
 * These are metadata names to pass to getMetadata for the zip code and upstream user id.
 */
const val MVPD_METADATA_ZIP_CODE = "zip"

const val MVPD_METADATA_USER = "upstreamUserID"

/**
 * Argument name that carries the requested user metadata key
 */
const val METADATA_ARG_USER_META = "user_metadata_name"
