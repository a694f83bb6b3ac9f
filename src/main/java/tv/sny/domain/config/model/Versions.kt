/*
 * Carries two integer version values, a minimum and a suggested one.
 */
package tv.sny.domain.config.model

data class Versions(
    val minimum: Int,
    val suggested: Int,
)
