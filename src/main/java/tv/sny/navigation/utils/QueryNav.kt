/*
 * Builds route query strings with UTF-8 URL-encoded values and decodes such values back.
 */
package tv.sny.navigation.utils

import java.net.URLDecoder
import java.net.URLEncoder

fun String.appendQueryParam(
    key: String,
    value: String,
): String {
    var newRoute = this
    // Uses & once the route already holds a ?, otherwise starts the query.
    newRoute += if (newRoute.contains("?")) "&" else "?"
    newRoute += "$key=${value.urlEncode()}"
    return newRoute
}

private fun String.urlEncode(): String = URLEncoder.encode(this, "utf-8")

fun String.urlDecode(): String = URLDecoder.decode(this, "utf-8")
