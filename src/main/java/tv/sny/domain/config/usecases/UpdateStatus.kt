/*
 * Update outcome: none, or a suggested or forced update at a Url.
 */
package tv.sny.domain.config.usecases

import tv.sny.domain.common.models.Url

sealed class UpdateStatus {
    object None : UpdateStatus()
    data class Suggest(val url: Url) : UpdateStatus()
    data class Force(val url: Url) : UpdateStatus()
}
