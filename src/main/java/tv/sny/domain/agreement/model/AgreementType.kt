/*
 * Names the three kinds of agreement document: privacy policy, terms of service and FAQ.
 */
package tv.sny.domain.agreement.model

enum class AgreementType {
    PrivacyPolicy,
    TermsOfService,
    Faq,
}
