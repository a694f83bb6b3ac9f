/*
 * Converts configuration from the network DTO to the stored ConfigPref, and from the stored
 * ConfigPref to the domain Config. toConfigPref copies DTO fields straight across. toConfig
 * tolerates a partially filled preference by defaulting missing versions to 0, strings and lists
 * to empty and URLs to null. Both directions take adbss and nonProductionEnvironment from the
 * caller and put them in the Adobe MVPD section.
 */
@file:JvmName("ConfigRepositoryImplKt")

package tv.sny.data.config.repository

import tv.sny.data.api.services.config.ConfigDto
import tv.sny.data.api.services.config.TopicDto
import tv.sny.data.local.config.AdobeMvpdPref
import tv.sny.data.local.config.ConfigPref
import tv.sny.data.local.config.EndpointsPref
import tv.sny.data.local.config.SnsConfigPref
import tv.sny.data.local.config.TopicConfigPref
import tv.sny.data.local.config.VersionsPref
import tv.sny.domain.common.models.asUrl
import tv.sny.domain.config.model.AdobeMvpdConfig
import tv.sny.domain.config.model.Config
import tv.sny.domain.config.model.Endpoints
import tv.sny.domain.config.model.SnsConfig
import tv.sny.domain.config.model.TopicConfig
import tv.sny.domain.config.model.Versions

/**
 * Never returns null. A ConfigPref whose sections are all null yields a Config with versions 0 and
 * 0, all endpoints null and empty SNS data. The adobe section stored in the preference is not read
 * here; the Adobe config comes from the arguments instead.
 */
internal fun ConfigPref.toConfig(adbss: String, nonProductionEnvironment: String?): Config {
    val versionsConfig = Versions(
        minimum = versions?.minimum ?: 0,
        suggested = versions?.suggested ?: 0,
    )
    val adobeMvpdConfig = AdobeMvpdConfig(
        softwareStatement = adbss,
        nonProductionEnvironment = nonProductionEnvironment,
    )
    // Each endpoint stays null when either its section or its string is null.
    val endpointsConfig = Endpoints(
        appStoreUrl = endpoints?.appStoreUrl?.asUrl,
        googlePlayUrl = endpoints?.googlePlayUrl?.asUrl,
        privacyPolicyUrl = endpoints?.privacyPolicyUrl?.asUrl,
        termsOfUseUrl = endpoints?.termsOfUseUrl?.asUrl,
        streamAuthorization = endpoints?.streamAuthorization?.asUrl,
        faq = endpoints?.faq?.asUrl,
        schedule = endpoints?.schedule?.asUrl,
        secondarySchedule = endpoints?.secondarySchedule?.asUrl,
        playlist = endpoints?.playlist?.asUrl,
        activationUrl = endpoints?.activationUrl?.asUrl,
        fwMvpdUrl = endpoints?.fwMvpdUrl?.asUrl,
    )
    // The preference field fcmPlatformApplicationArn maps to the domain field spelled
    // fcmPlatfromApplicationArn.
    val snsConfig = SnsConfig(
        platform = snsConfigPref?.platform ?: "",
        apnsPlatformApplicationArn = snsConfigPref?.apnsPlatformApplicationArn ?: "",
        fcmPlatfromApplicationArn = snsConfigPref?.fcmPlatformApplicationArn ?: "",
        topics = snsConfigPref?.topics?.map { it.toTopicConfig() } ?: emptyList(),
    )

    return Config(
        versions = versionsConfig,
        endpoints = endpointsConfig,
        adobeMvpd = adobeMvpdConfig,
        snsConfig = snsConfig,
    )
}

/**
 * tag is passed through unchanged, while displayName and arn default to empty strings.
 */
private fun TopicConfigPref.toTopicConfig(): TopicConfig {
    return TopicConfig(
        displayName = displayName ?: "",
        tag = tag,
        arn = arn ?: "",
    )
}

/**
 * Reads versions, endpoints and snsConfig with plain member access, so those DTO properties are
 * non-null here.
 */
internal fun ConfigDto.toConfigPref(adbss: String, nonProductionEnvironment: String?): ConfigPref {
    val versionsPref = VersionsPref(
        minimum = this.versions.minimum,
        suggested = this.versions.suggested
    )
    val adobeMvpdPref = AdobeMvpdPref(
        softwareStatement = adbss,
        nonProductionEnvironment = nonProductionEnvironment,
    )
    val endpointsPref = EndpointsPref(
        appStoreUrl = this.endpoints.appStoreUrl,
        googlePlayUrl = this.endpoints.googlePlayUrl,
        privacyPolicyUrl = this.endpoints.privacyPolicyUrl,
        termsOfUseUrl = this.endpoints.termsOfUseUrl,
        faq = this.endpoints.faq,
        schedule = this.endpoints.schedule,
        playlist = this.endpoints.playlist,
        streamAuthorization = this.endpoints.streamAuthorization,
        secondarySchedule = this.endpoints.secondarySchedule,
        activationUrl = this.endpoints.activationURL,
        fwMvpdUrl = this.endpoints.fwMvpdHash
    )
    val snsConfigPref = SnsConfigPref(
        platform = this.snsConfig.platform,
        apnsPlatformApplicationArn = this.snsConfig.apnsPlatformApplicationArn,
        fcmPlatformApplicationArn = this.snsConfig.fcmPlatfromApplicationArn,
        topics = this.snsConfig.topics.map { it.toTopicPref() }
    )

    return ConfigPref(
        versions = versionsPref,
        endpoints = endpointsPref,
        adobe = adobeMvpdPref,
        snsConfigPref = snsConfigPref,
    )
}

/**
 * Copies the three fields as they are; defaults for missing values are applied only later, in
 * toTopicConfig.
 */
private fun TopicDto.toTopicPref(): TopicConfigPref {
    return TopicConfigPref(displayName = displayName, tag = tag, arn = arn)
}
