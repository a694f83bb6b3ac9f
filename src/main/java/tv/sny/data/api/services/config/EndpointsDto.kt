/*
 * Decodes a JSON object of endpoint strings into one value, mapping snake_case keys to properties
 * with kotlinx.serialization.
 */
package tv.sny.data.api.services.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is nullable and defaults to null, so a key missing from the JSON decodes to null
 * instead of failing; faq, schedule and playlist have no SerialName, so their JSON keys match the
 * property names.
 */
@Serializable
data class EndpointsDto(
    @SerialName("app_store_url") val appStoreUrl: String? = null,
    @SerialName("google_play_url") val googlePlayUrl: String? = null,
    @SerialName("privacy_policy") val privacyPolicyUrl: String? = null,
    @SerialName("terms_of_use") val termsOfUseUrl: String? = null,
    @SerialName("stream_authorization") val streamAuthorization: String? = null,
    val faq: String? = null,
    val schedule: String? = null,
    @SerialName("secondary_schedule") val secondarySchedule: String? = null,
    val playlist: String? = null,
    @SerialName("activation_url") val activationURL: String? = null,
    @SerialName("fw_mvpd_hash") val fwMvpdHash: String? = null,
)
