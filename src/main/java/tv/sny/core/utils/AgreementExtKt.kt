/*
 * Maps each agreement type to its title string resource, wrapped in a TextResource; the when is an
 * expression, so it must cover every type.
 */
package tv.sny.core.utils

import tv.sny.core.R
import tv.sny.core.resources.TextResource
import tv.sny.domain.agreement.model.AgreementType

val AgreementType.title: TextResource
    get() = TextResource.fromStringId(
        when (this) {
            AgreementType.PrivacyPolicy -> R.string.privacy_policy
            AgreementType.TermsOfService -> R.string.terms_of_service
            AgreementType.Faq -> R.string.help_faq
        }
    )
