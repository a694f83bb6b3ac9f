/*
 * Abstracts reading the current local date-time behind an interface that implementations supply.
 */
package tv.sny.domain.common.providers

import java.time.LocalDateTime

interface LocalDateTimeProvider {
    fun now(): LocalDateTime
}
