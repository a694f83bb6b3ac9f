/*
 * Text resource backed by an Android string resource id.
 */
package tv.sny.core.resources

data class IdTextResource(val id: Int) : TextResource()
