/*
 * Token string in its own type, not interchangeable with EndpointId.
 */
package tv.sny.data.notification.model

@JvmInline
value class Token(val value: String)
