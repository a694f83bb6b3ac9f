package tv.sny.domain.agreement.model

/**
 * The page of one agreement (terms of use, privacy policy or FAQ) as HTML.
 */
data class Agreement(val content: String)
