/*
 * Wraps a URL string in an inline value class; the extension maps a null string to a null Url.
 */
package tv.sny.domain.common.models

@JvmInline
value class Url(val value: String)

val String?.asUrl: Url?
    get() = this?.let { Url(it) }
