/*
 * Holds a configuration made of a platform name, two ARN strings and a list of TopicConfigPref
 * entries as an immutable proto3 message, with ADAPTER turning it into protobuf bytes and back.
 * Decoding collects each tag into local defaults and builds one instance at the end, while
 * encoding and size calculation skip empty strings in the same way so the computed size matches
 * the bytes written. Topics are sized, written, read and redacted through TopicConfigPref.ADAPTER,
 * so nested entries follow that class's rules. Bytes under tags this class does not know are kept
 * in unknownFields and written back on encode, so they survive a decode and re-encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The three string properties are proto3 scalars. An empty string is never written, and an absent
 * tag decodes to "", so "" and a missing value cannot be told apart after a round trip.
 */
class SnsConfigPref(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val platform: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val apnsPlatformApplicationArn: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val fcmPlatformApplicationArn: String = "",
  topics: List<TopicConfigPref> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SnsConfigPref, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "tv.sny.data.local.config.TopicConfigPref#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The constructor argument is stored through Wire's immutableCopyOf, so the mutable list that
   * decode builds is not exposed through the message.
   */
  val topics: List<TopicConfigPref> = immutableCopyOf("topics", topics)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SnsConfigPref) return false
    // Unknown fields are compared as well. Two messages with equal known fields but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (platform != other.platform) return false
    if (apnsPlatformApplicationArn != other.apnsPlatformApplicationArn) return false
    if (fcmPlatformApplicationArn != other.fcmPlatformApplicationArn) return false
    if (topics != other.topics) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose computed hash is 0 is simply recomputed on each call, which gives the same
    // value because every field is read-only.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + platform.hashCode()
      result = result * 37 + apnsPlatformApplicationArn.hashCode()
      result = result * 37 + fcmPlatformApplicationArn.hashCode()
      result = result * 37 + topics.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """platform=${sanitize(platform)}"""
    result += """apnsPlatformApplicationArn=${sanitize(apnsPlatformApplicationArn)}"""
    result += """fcmPlatformApplicationArn=${sanitize(fcmPlatformApplicationArn)}"""
    // An empty topics list is left out of the text, but the three strings are always printed, even
    // when they are empty.
    if (topics.isNotEmpty()) result += """topics=$topics"""
    return result.joinToString(prefix = "SnsConfigPref{", separator = ", ", postfix = "}")
  }

  public fun copy(
    platform: String = this.platform,
    apnsPlatformApplicationArn: String = this.apnsPlatformApplicationArn,
    fcmPlatformApplicationArn: String = this.fcmPlatformApplicationArn,
    topics: List<TopicConfigPref> = this.topics,
    unknownFields: ByteString = this.unknownFields
  ): SnsConfigPref = SnsConfigPref(
    platform = platform,
    apnsPlatformApplicationArn = apnsPlatformApplicationArn,
    fcmPlatformApplicationArn = fcmPlatformApplicationArn,
    topics = topics,
    unknownFields = unknownFields
  )

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SnsConfigPref> = object : ProtoAdapter<SnsConfigPref>(
      FieldEncoding.LENGTH_DELIMITED, 
      SnsConfigPref::class, 
      "type.googleapis.com/tv.sny.data.local.config.SnsConfigPref", 
      PROTO_3, 
      null, 
      "tv/sny/data/local/config/config.proto"
    ) {
      override fun encodedSize(value: SnsConfigPref): Int {
        var size = value.unknownFields.size
        // Each non-empty string costs a one-byte key, a length varint and its UTF-8 bytes. For
        // example, platform "ios" adds 1 + 1 + 3 = 5 bytes.
        if (value.platform != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.platform)
        if (value.apnsPlatformApplicationArn != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.apnsPlatformApplicationArn)
        if (value.fcmPlatformApplicationArn != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.fcmPlatformApplicationArn)
        // Every topic adds the key for tag 4, its length and its nested size. An empty list adds
        // 0, so no guard is needed here.
        size += TopicConfigPref.ADAPTER.asRepeated().encodedSizeWithTag(4, value.topics)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SnsConfigPref) {
        if (value.platform != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.platform)
        if (value.apnsPlatformApplicationArn != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.apnsPlatformApplicationArn)
        if (value.fcmPlatformApplicationArn != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.fcmPlatformApplicationArn)
        TopicConfigPref.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.topics)
        // Preserved unknown bytes go after the known fields, which places them at the end of the
        // output.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written last to first. The
      // finished bytes then match the forward encode: tags 1 to 4, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: SnsConfigPref) {
        writer.writeBytes(value.unknownFields)
        TopicConfigPref.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.topics)
        if (value.fcmPlatformApplicationArn != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.fcmPlatformApplicationArn)
        if (value.apnsPlatformApplicationArn != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.apnsPlatformApplicationArn)
        if (value.platform != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.platform)
      }

      override fun decode(reader: ProtoReader): SnsConfigPref {
        var platform: String = ""
        var apnsPlatformApplicationArn: String = ""
        var fcmPlatformApplicationArn: String = ""
        val topics = mutableListOf<TopicConfigPref>()
        // If a string tag appears more than once, the last value wins. Each tag 4 occurrence
        // appends one decoded topic, which keeps wire order. Unrecognised tags are captured and
        // returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> platform = ProtoAdapter.STRING.decode(reader)
            2 -> apnsPlatformApplicationArn = ProtoAdapter.STRING.decode(reader)
            3 -> fcmPlatformApplicationArn = ProtoAdapter.STRING.decode(reader)
            4 -> topics.add(TopicConfigPref.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SnsConfigPref(
          platform = platform,
          apnsPlatformApplicationArn = apnsPlatformApplicationArn,
          fcmPlatformApplicationArn = fcmPlatformApplicationArn,
          topics = topics,
          unknownFields = unknownFields
        )
      }

      // The strings are kept because none is marked as redacted. Each topic is redacted by its own
      // adapter, and unknown bytes are dropped.
      override fun redact(value: SnsConfigPref): SnsConfigPref = value.copy(
        topics = value.topics.redactElements(TopicConfigPref.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
