package tv.sny.data.common

/**
 * Refreshing
 * @property value Boolean
 */
@JvmInline
value class RefreshResource(val value: Boolean)
