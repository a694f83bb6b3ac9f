/*
 * Holds one topic entry of a display name, a tag string and an ARN as an immutable proto3 message,
 * with ADAPTER converting it to protobuf bytes and back, also as an element of
 * SnsConfigPref.topics. displayName and arn are nullable: null means absent and is never written,
 * while an empty string is written, so the two stay distinct across a round trip. tag is a plain
 * proto3 scalar whose empty value is omitted. Unknown tags are kept in unknownFields and
 * re-emitted on encode.
 */
package tv.sny.data.local.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TopicConfigPref(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val displayName: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val tag: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val arn: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TopicConfigPref, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TopicConfigPref) return false
    if (unknownFields != other.unknownFields) return false
    if (displayName != other.displayName) return false
    if (tag != other.tag) return false
    if (arn != other.arn) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Kotlin's hashCode on a null reference returns 0, so a missing displayName or arn still
      // contributes a defined term.
      result = result * 37 + displayName.hashCode()
      result = result * 37 + tag.hashCode()
      result = result * 37 + arn.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null optional fields are left out of the text, but tag is always shown, even when empty.
    if (displayName != null) result += """displayName=${sanitize(displayName)}"""
    result += """tag=${sanitize(tag)}"""
    if (arn != null) result += """arn=${sanitize(arn)}"""
    return result.joinToString(prefix = "TopicConfigPref{", separator = ", ", postfix = "}")
  }

  public fun copy(
    displayName: String? = this.displayName,
    tag: String = this.tag,
    arn: String? = this.arn,
    unknownFields: ByteString = this.unknownFields
  ): TopicConfigPref = TopicConfigPref(
    displayName = displayName,
    tag = tag,
    arn = arn,
    unknownFields = unknownFields
  )

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TopicConfigPref> = object : ProtoAdapter<TopicConfigPref>(
      FieldEncoding.LENGTH_DELIMITED, 
      TopicConfigPref::class, 
      "type.googleapis.com/tv.sny.data.local.config.TopicConfigPref", 
      PROTO_3, 
      null, 
      "tv/sny/data/local/config/config.proto"
    ) {
      override fun encodedSize(value: TopicConfigPref): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag gives 0 for a null value. A non-null empty string still costs 2
        // bytes, its key and a zero length, so empty and null sizes differ.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.displayName)
        if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.tag)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.arn)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TopicConfigPref) {
        // No emptiness check is applied to the nullable fields: a null value writes nothing, but
        // "" is written, which keeps the size computed above consistent.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.displayName)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tag)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.arn)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written in reverse so the buffer, filled from the end, reads in tag order
      // 1, 2, 3 followed by unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: TopicConfigPref) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.arn)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tag)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.displayName)
      }

      override fun decode(reader: ProtoReader): TopicConfigPref {
        var displayName: String? = null
        var tag: String = ""
        var arn: String? = null
        // Fields absent from the input keep their starting values, null for displayName and arn
        // and "" for tag. A repeated tag keeps the last value read.
        val unknownFields = reader.forEachTag { nextTag ->
          when (nextTag) {
            1 -> displayName = ProtoAdapter.STRING.decode(reader)
            2 -> tag = ProtoAdapter.STRING.decode(reader)
            3 -> arn = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(nextTag)
          }
        }
        return TopicConfigPref(
          displayName = displayName,
          tag = tag,
          arn = arn,
          unknownFields = unknownFields
        )
      }

      // All three strings are kept, and only the preserved unknown bytes are removed.
      override fun redact(value: TopicConfigPref): TopicConfigPref = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
