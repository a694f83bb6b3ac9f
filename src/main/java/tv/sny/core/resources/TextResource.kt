/*
 * Sealed text value holding either literal text or a string resource id.
 */
package tv.sny.core.resources

import androidx.annotation.StringRes

sealed class TextResource {

    companion object {
        fun fromText(text: String): TextResource = SimpleTextResource(text)

        fun fromStringId(@StringRes id: Int): TextResource = IdTextResource(id)
    }
}
