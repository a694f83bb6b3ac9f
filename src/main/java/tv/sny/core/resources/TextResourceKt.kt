/*
 * Turns a TextResource into a string, using Resources for ids and returning literal text as is,
 * and wraps plain strings.
 */
@file:JvmName("TextResourceKt")

package tv.sny.core.resources

import android.content.res.Resources

fun TextResource.asString(resources: Resources): String {
    return when (this) {
        is IdTextResource -> resources.getString(id)
        is SimpleTextResource -> text
    }
}

fun String.asTextResource(): TextResource = TextResource.fromText(this)
