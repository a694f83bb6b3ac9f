/*
 * Holds the Adobe MVPD software statement and an optional non-production environment; Config
 * carries it as adobeMvpd.
 */
package tv.sny.domain.config.model

data class AdobeMvpdConfig(val softwareStatement: String, val nonProductionEnvironment: String?)
