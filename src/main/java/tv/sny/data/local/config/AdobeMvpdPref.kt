/*
 * Holds two proto3 string settings as an immutable message and converts it to and from protobuf
 * bytes through the companion ADAPTER, which ConfigPref uses for its tag 3 field. The size
 * computation and both encoders apply the same rule to each field, so the length a parent writes
 * matches the bytes that follow. Decoding collects unrecognised tags into unknownFields, which
 * equality, hashing, encoding and copy carry along and which redact drops.
 */
package tv.sny.data.local.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * An empty softwareStatement and a missing tag 1 cannot be told apart after a round trip, because
 * empty is never written and decoding starts from empty. nonProductionEnvironment defaults to
 * null, so null and an empty string stay distinct.
 */
class AdobeMvpdPref(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val softwareStatement: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val nonProductionEnvironment: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AdobeMvpdPref, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so new values come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AdobeMvpdPref) return false
    if (unknownFields != other.unknownFields) return false
    if (softwareStatement != other.softwareStatement) return false
    if (nonProductionEnvironment != other.nonProductionEnvironment) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a value
    // that truly hashes to 0 is recomputed on each call but is still correct. With unknownFields
    // hashing to 2, softwareStatement to 5 and a null environment, the result is 2*37+5=79, then
    // 79*37+0=2923.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + softwareStatement.hashCode()
      result = result * 37 + (nonProductionEnvironment?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // softwareStatement is always listed, even when empty, and passes through sanitize first.
    result += """softwareStatement=${sanitize(softwareStatement)}"""
    if (nonProductionEnvironment != null) {
      result += """nonProductionEnvironment=${sanitize(nonProductionEnvironment)}"""
    }
    return result.joinToString(prefix = "AdobeMvpdPref{", separator = ", ", postfix = "}")
  }

  fun copy(
    softwareStatement: String = this.softwareStatement,
    nonProductionEnvironment: String? = this.nonProductionEnvironment,
    unknownFields: ByteString = this.unknownFields,
  ): AdobeMvpdPref = AdobeMvpdPref(softwareStatement, nonProductionEnvironment, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AdobeMvpdPref> = object : ProtoAdapter<AdobeMvpdPref>(
      FieldEncoding.LENGTH_DELIMITED, 
      AdobeMvpdPref::class, 
      "type.googleapis.com/tv.sny.data.local.config.AdobeMvpdPref", 
      Syntax.PROTO_3, 
      null, 
      "tv/sny/data/local/config/config.proto"
    ) {
      override fun encodedSize(value: AdobeMvpdPref): Int {
        var size = value.unknownFields.size
        // The size counts the key and length prefix as well as the text. For example,
        // softwareStatement "ab" adds one key byte, one length byte and two content bytes, for 4.
        if (value.softwareStatement != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.softwareStatement)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nonProductionEnvironment)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AdobeMvpdPref) {
        if (value.softwareStatement != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.softwareStatement)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nonProductionEnvironment)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknown fields first and tag
      // 1 last gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: AdobeMvpdPref) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nonProductionEnvironment)
        if (value.softwareStatement != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.softwareStatement)
      }

      override fun decode(reader: ProtoReader): AdobeMvpdPref {
        var softwareStatement: String = ""
        var nonProductionEnvironment: String? = null
        // If a tag occurs more than once, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> softwareStatement = ProtoAdapter.STRING.decode(reader)
            2 -> nonProductionEnvironment = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AdobeMvpdPref(
          softwareStatement = softwareStatement,
          nonProductionEnvironment = nonProductionEnvironment,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are removed, and both string fields are kept as they are.
      override fun redact(value: AdobeMvpdPref): AdobeMvpdPref = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
