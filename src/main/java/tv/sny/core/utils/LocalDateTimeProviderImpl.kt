/*
 * Supplies the current local date and time from the system clock and default zone.
 */
package tv.sny.core.utils

import java.time.LocalDateTime

import tv.sny.domain.common.providers.LocalDateTimeProvider

class LocalDateTimeProviderImpl : LocalDateTimeProvider {
    override fun now(): LocalDateTime = LocalDateTime.now()
}
