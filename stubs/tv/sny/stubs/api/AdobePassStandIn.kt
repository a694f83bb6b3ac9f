// Stands in for Adobe Pass's servers behind the AccessEnabler stand-in (stubs/com/adobe): routes of
// the API stand-in under /adobe. The requestor's provider list (adobe/config.json) and the logo are
// plain data files; these routes add the login page and its form, the authentication token of a
// device once it has signed in (with the subscriber's user id and zip code), logout, and media
// tokens for the resources the requestor offers.
package tv.sny.stubs.api

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class AdobePassStandIn(private val dataDir: File) {
    /** The authentication token of each signed-in device, by requestor and device id. */
    private val sessions = ConcurrentHashMap<String, JsonObject>()

    fun register(server: HttpServer) {
        server.createContext("/adobe/login") { answer(it, ::login) }
        server.createContext("/adobe/authn") { answer(it, ::authn) }
        server.createContext("/adobe/authz") { answer(it, ::authz) }
    }

    private fun answer(exchange: HttpExchange, route: (HttpExchange, Map<String, String>) -> Unit) {
        try {
            route(exchange, form(exchange.requestURI.rawQuery))
        } finally {
            exchange.close()
        }
    }

    private fun login(exchange: HttpExchange, query: Map<String, String>) {
        if (exchange.requestMethod != "POST") return page(exchange, 200, "")
        val form = form(exchange.requestBody.readBytes().decodeToString())
        val subscriber = json("subscribers.json").jsonArray.map { it.jsonObject }.firstOrNull {
            it.text("username") == form["username"] && it.text("password") == form["password"]
        }
        when {
            providers().none { it.text("id") == query["mvpd"] } -> page(exchange, 404, "Unknown TV provider")
            subscriber == null -> page(exchange, 401, "Wrong user name or password")
            else -> {
                // Sign-ins here never expire and are kept only in this map, keyed by requestor and
                // device. Adobe Pass authentication tokens carry an expiry set by the TV provider.
                sessions[key(query)] = buildJsonObject {
                    put("mvpd", query.getValue("mvpd"))
                    put("metadata", buildJsonObject {
                        put("upstreamUserID", subscriber.text("userId"))
                        put("zip", subscriber.text("zip"))
                    })
                }
                exchange.responseHeaders.add("Location", query["redirect_uri"].orEmpty())
                send(exchange, 302, "text/plain", "")
            }
        }
    }

    private fun authn(exchange: HttpExchange, query: Map<String, String>) {
        if (exchange.requestMethod == "DELETE") {
            sessions.remove(key(query))
            return send(exchange, 204, "text/plain", "")
        }
        val token = sessions[key(query)] ?: return send(exchange, 404, "text/plain", "User not Authenticated")
        send(exchange, 200, "application/json", token.toString())
    }

    private fun authz(exchange: HttpExchange, query: Map<String, String>) {
        val token = sessions[key(query)] ?: return send(exchange, 401, "text/plain", "User not Authenticated")
        val resource = query["resource"].orEmpty()
        if (json("config.json").jsonObject.getValue("resources").jsonArray.none { it.jsonPrimitive.content == resource }) {
            return send(exchange, 403, "text/plain", "Not authorized for $resource")
        }
        // The media token is plain JSON encoded in Base64, with no signature. Adobe Pass issues a
        // signed short media token that the Media Token Verifier checks.
        val mediaToken = buildJsonObject {
            put("requestor", query["requestor"].orEmpty())
            put("resource", resource)
            put("mvpd", token.text("mvpd"))
            put("device", query["device"].orEmpty())
            put("issued", System.currentTimeMillis())
        }.toString()
        send(exchange, 200, "application/json", buildJsonObject {
            put("mediaToken", Base64.getEncoder().encodeToString(mediaToken.toByteArray()))
        }.toString())
    }

    private fun key(query: Map<String, String>) = query["requestor"] + " " + query["device"]

    private fun json(name: String) = Json.parseToJsonElement(File(dataDir, "adobe/$name").readText())

    private fun providers() = json("config.json").jsonObject.getValue("mvpds").jsonArray.map { it.jsonObject }

    private fun JsonObject.text(name: String) = getValue(name).jsonPrimitive.content

    private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun page(exchange: HttpExchange, status: Int, message: String) =
        send(exchange, status, "text/html", File(dataDir, "adobe/login.html").readText().replace("{message}", message))

    private fun send(exchange: HttpExchange, status: Int, type: String, text: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}
