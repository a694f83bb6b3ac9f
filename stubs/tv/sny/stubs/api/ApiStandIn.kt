// Stands in for the app's backend (config, FreeWheel MVPD hashes, playlists, schedules, agreement
// pages, stream authorization): a small HTTP server on 127.0.0.1 serving the data files under
// stubs/api, media/silence-<n>s.wav, a silent WAV of n seconds, and media/captions-<n>s.mkv, a
// Matroska clip of n seconds with a text track, both written on request. "{base}"
// in a file becomes this server's address, so every URL the config names points back here;
// "startsInMinutes"/"lastsMinutes" become startTime/endTime around now.
package tv.sny.stubs.api

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import tv.sny.keys.Keys

class ApiStandIn(
    private val requestedPort: Int = URL(Keys.configUrl(false)).port,
    private val dataDir: File = File(System.getProperty("sny.api.dir", "stubs/api")),
) {
    private var server: HttpServer? = null

    /** The port asked for, or the one the system gave when 0 was asked for. */
    val port get() = server?.address?.port ?: requestedPort
    val base get() = "http://127.0.0.1:$port"

    fun start(): ApiStandIn {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0)
        server.createContext("/") { exchange ->
            try {
                val path = exchange.requestURI.path.trim('/')
                val silence = Regex("media/silence-(\\d+)s\\.wav").matchEntire(path)
                val captions = Regex("media/captions-(\\d+)s\\.mkv").matchEntire(path)
                if (exchange.requestMethod == "POST" && path == "stream_authorization") {
                    authorizeStream(exchange)
                } else if (silence != null) {
                    send(exchange, 200, "audio/wav", silentWav(silence.groupValues[1].toInt()))
                } else if (captions != null) {
                    send(exchange, 200, "video/x-matroska", captionsMkv(captions.groupValues[1].toInt()))
                } else {
                    serveFile(exchange, path)
                }
            } finally {
                exchange.close()
            }
        }
        AdobePassStandIn(dataDir).register(server)
        server.start()
        this.server = server
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun serveFile(exchange: HttpExchange, path: String) {
        val file = listOf(File(dataDir, path), File(dataDir, "$path.json"))
            .firstOrNull { path.isNotEmpty() && !path.contains("..") && it.isFile }
            ?: return send(exchange, 404, "application/json", error(404, "not found"))
        when (file.extension) {
            "json" -> send(exchange, 200, "application/json", resolve(Json.parseToJsonElement(file.readText().replace("{base}", base))).toString())
            "html" -> send(exchange, 200, "text/html", file.readText().replace("{base}", base))
            else -> send(exchange, 200, CONTENT_TYPES[file.extension] ?: "application/octet-stream", file.readBytes())
        }
    }

    /** A silent WAV lasting [seconds] (8 kHz 8-bit mono, as clip.wav): content long enough for a mid-roll. */
    private fun silentWav(seconds: Int): ByteArray {
        val size = 8000 * seconds
        return ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(size).put(ByteArray(size) { 0x80.toByte() }).array()
    }

    /**
     * A Matroska clip lasting [seconds]: silent 8 kHz 16-bit mono PCM (A_PCM/INT/LIT) in blocks of
     * 0.1 s, and a WebVTT text track (S_TEXT/WEBVTT, English as no Language is given, FlagDefault 0)
     * showing "Caption <k>" through second k.
     */
    private fun captionsMkv(seconds: Int): ByteArray {
        val clusters = (0 until seconds).map { s ->
            ebml(0x1F43B675, ebml(0xE7, s * 1000), *(0 until 10).map { ebml(0xA3, block(1, it * 100, 0x80, ByteArray(1600))) }.toTypedArray(),
                ebml(0xA0, ebml(0xA1, block(2, 0, 0, "Caption ${s + 1}".toByteArray())), ebml(0x9B, 1000)))
        }
        val audio = ebml(0xAE, ebml(0xD7, 1), ebml(0x86, "A_PCM/INT/LIT"), ebml(0xE1, ebml(0x9F, 1), ebml(0xB5, 8000.0), ebml(0x6264, 16)))
        val text = ebml(0xAE, ebml(0xD7, 2), ebml(0x86, "S_TEXT/WEBVTT"), ebml(0x88, 0))
        return ebml(0x1A45DFA3, ebml(0x4282, "matroska")) +
            ebml(0x18538067, ebml(0x1549A966, ebml(0x4489, seconds * 1000.0)), ebml(0x1654AE6B, audio, text), *clusters.toTypedArray())
    }

    /** A Matroska block: its track number as a 1-byte vint, its time in ms from its cluster's, its flags, its frame. */
    private fun block(track: Int, timeMs: Int, flags: Int, frame: ByteArray) =
        byteArrayOf((0x80 or track).toByte(), (timeMs shr 8).toByte(), timeMs.toByte(), flags.toByte()) + frame

    /** An EBML element: its id, its size as an 8-byte vint, its content (unsigned int, float, string, bytes or elements). */
    private fun ebml(id: Int, vararg content: Any): ByteArray {
        val data = content.map {
            when (it) {
                is Int -> ByteBuffer.allocate(4).putInt(it).array()
                is Double -> ByteBuffer.allocate(8).putDouble(it).array()
                is String -> it.toByteArray()
                else -> it as ByteArray
            }
        }.fold(ByteArray(0)) { all, part -> all + part }
        return ByteBuffer.allocate(4).putInt(id).array().dropWhile { it == 0.toByte() }.toByteArray() +
            ByteBuffer.allocate(8).putLong(data.size.toLong() or (1L shl 56)).array() + data
    }

    /** Schedule items carry times relative to now; they are answered as zoned timestamps. */
    private fun resolve(element: JsonElement): JsonElement = when (element) {
        is JsonArray -> JsonArray(element.map(::resolve))
        is JsonObject -> {
            val startsIn = element["startsInMinutes"]?.jsonPrimitive?.int
            val fields = element.filterKeys { it != "startsInMinutes" && it != "lastsMinutes" }
                .mapValues { resolve(it.value) }.toMutableMap()
            if (startsIn != null) {
                val start = ZonedDateTime.now().truncatedTo(ChronoUnit.MINUTES).plusMinutes(startsIn.toLong())
                fields["startTime"] = JsonPrimitive(start.toOffsetDateTime().toString())
                fields["endTime"] = JsonPrimitive(start.plusMinutes(element.getValue("lastsMinutes").jsonPrimitive.int.toLong()).toOffsetDateTime().toString())
            }
            JsonObject(fields)
        }
        else -> element
    }

    /**
     * Checks the request's fields: every one must be given, the stream must be known, the zip code
     * must not be blacked out for it. A good request gets the stream's URL with its ad parameters.
     */
    private fun authorizeStream(exchange: HttpExchange) {
        val body = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject }
            .getOrElse { return send(exchange, 400, "application/json", error(1000, "malformed request")) }
        fun field(name: String) = (body[name] as? JsonPrimitive)?.content.orEmpty()
        val streams = Json.parseToJsonElement(File(dataDir, "streams.json").readText().replace("{base}", base)).jsonObject
        val stream = streams[field("stream_id")]?.jsonObject
        val (status, answer) = when {
            field("media_token").isEmpty() -> 401 to error(1002, "missing media token")
            REQUIRED.any { field(it).isEmpty() } -> 400 to error(1000, "missing " + REQUIRED.first { field(it).isEmpty() })
            stream == null -> 404 to error(3001, "unknown stream")
            stream.getValue("blackoutZipCodes").jsonArray.any { it.jsonPrimitive.content == field("service_zipcode") } ->
                403 to error(1006, "blacked out in ${field("service_zipcode")}")
            else -> 200 to buildJsonObject {
                put("media_tailor_url", stream.getValue("url").jsonPrimitive.content +
                    "?ads.mvpd=" + field("mvpd_id") + "&ads.zip=" + field("service_zipcode") + "&ads.device=" + field("device_id"))
            }.toString()
        }
        send(exchange, status, "application/json", answer)
    }

    private fun error(code: Int, description: String) = buildJsonObject {
        put("error_code", code)
        put("error_description", description)
    }.toString()

    private fun send(exchange: HttpExchange, status: Int, type: String, text: String) = send(exchange, status, type, text.toByteArray())

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        private val REQUIRED = listOf("stream_id", "device_id", "user_id", "mvpd_id", "service_zipcode")
        private val CONTENT_TYPES = mapOf("png" to "image/png", "wav" to "audio/wav", "mp4" to "video/mp4")

        /** Starts the stand-in on the port of keys.properties' configUrl until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val api = ApiStandIn().start()
            println("API stand-in serving ${api.dataDir.absolutePath} at ${api.base}")
        }
    }
}
