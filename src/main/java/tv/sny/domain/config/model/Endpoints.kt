package tv.sny.domain.config.model

import tv.sny.domain.common.models.Url

/**
 * A class defining various addresses used in the app.
 * @property googlePlayUrl a link to the app in the Google Play Store.
 * @property privacyPolicyUrl a policy regarding a user's privacy while using the service.
 * @property termsOfUseUrl a contract regarding a user's usage of the service.
 * @property streamAuthorization A link to stream authorization endpoint.
 * @property faq URL to the frequently asked question page.
 * @property fwMvpdUrl FW MVPD address.
 */

data class Endpoints(
    val appStoreUrl: Url?,
    val googlePlayUrl: Url?,
    val privacyPolicyUrl: Url?,
    val termsOfUseUrl: Url?,
    val streamAuthorization: Url?,
    val faq: Url?,
    val schedule: Url?,
    val secondarySchedule: Url?,
    val playlist: Url?,
    val activationUrl: Url?,
    val fwMvpdUrl: Url?
)
