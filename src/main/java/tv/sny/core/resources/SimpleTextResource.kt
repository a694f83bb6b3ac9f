/*
 * Text resource that carries literal text, used as is.
 */
package tv.sny.core.resources

data class SimpleTextResource(val text: String) : TextResource()
