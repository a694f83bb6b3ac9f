package tv.sny.domain.config.model

/**
 * A class defining configurable data of the app.
 * For more information on configuration class properties please,
 * @see [Versions],
 * @see [SnsConfig],
 * @see [AdobeMvpdConfig],
 * @see [Endpoints].
 * @property versions app's versioning details.
 * @property endpoints addresses used in the app.
 * @property adobeMvpd Adobe-related data.
 * @property snsConfig SNS-related data.
 */
data class Config(
    val versions: Versions,
    val endpoints: Endpoints,
    val adobeMvpd: AdobeMvpdConfig,
    val snsConfig: SnsConfig
)
