/*
 * Gives endpoint id strings their own type, usually stored unboxed.
 */
package tv.sny.data.notification.model

@JvmInline
value class EndpointId(val value: String)
