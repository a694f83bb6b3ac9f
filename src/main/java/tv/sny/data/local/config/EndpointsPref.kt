/*
 * Holds eleven optional endpoint strings as an immutable protobuf message and converts it to and
 * from the binary wire format. The companion ADAPTER does all binary work. encodedSize and both
 * encode methods write each non-null field under its fixed tag, decode builds a new instance from
 * the tags it reads, and redact strips unrecognized bytes. Tags the decoder does not know are kept
 * in unknownFields and written back on encode, so they survive a read-modify-write cycle. equals,
 * hashCode and copy cover the eleven fields and unknownFields; toString shows only the eleven
 * fields.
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
 * Each property is an optional string bound to a fixed tag from 1 to 11, and null means absent.
 * Renumbering or reusing a tag would make bytes stored earlier decode into the wrong property.
 * unknownFields carries the bytes for any tag this class does not define.
 */
class EndpointsPref(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val appStoreUrl: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val googlePlayUrl: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val privacyPolicyUrl: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val termsOfUseUrl: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val faq: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val schedule: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val playlist: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val streamAuthorization: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val secondarySchedule: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val activationUrl: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val fwMvpdUrl: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EndpointsPref, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin, so callers use copy instead; the body always throws AssertionError, so any
  // Java caller that reaches it fails at runtime.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields are compared first, so two instances with identical properties but different
  // unrecognized bytes are not equal. Strings compare by content, and two nulls match.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EndpointsPref) return false
    if (unknownFields != other.unknownFields) return false
    if (appStoreUrl != other.appStoreUrl) return false
    if (googlePlayUrl != other.googlePlayUrl) return false
    if (privacyPolicyUrl != other.privacyPolicyUrl) return false
    if (termsOfUseUrl != other.termsOfUseUrl) return false
    if (faq != other.faq) return false
    if (schedule != other.schedule) return false
    if (playlist != other.playlist) return false
    if (streamAuthorization != other.streamAuthorization) return false
    if (secondarySchedule != other.secondarySchedule) return false
    if (activationUrl != other.activationUrl) return false
    if (fwMvpdUrl != other.fwMvpdUrl) return false
    return true
  }

  // Seeds the hash with unknownFields, then folds in each property in tag order as result * 37 +
  // hash, with a null adding 0. Example for two properties a and b after seed h: (h * 37 + a) * 37
  // + b. The result is cached in the inherited slot. 0 means not yet computed, so a message whose
  // hash is exactly 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (appStoreUrl?.hashCode() ?: 0)
      result = result * 37 + (googlePlayUrl?.hashCode() ?: 0)
      result = result * 37 + (privacyPolicyUrl?.hashCode() ?: 0)
      result = result * 37 + (termsOfUseUrl?.hashCode() ?: 0)
      result = result * 37 + (faq?.hashCode() ?: 0)
      result = result * 37 + (schedule?.hashCode() ?: 0)
      result = result * 37 + (playlist?.hashCode() ?: 0)
      result = result * 37 + (streamAuthorization?.hashCode() ?: 0)
      result = result * 37 + (secondarySchedule?.hashCode() ?: 0)
      result = result * 37 + (activationUrl?.hashCode() ?: 0)
      result = result * 37 + (fwMvpdUrl?.hashCode() ?: 0)
      // The cache cannot go stale because every property is a val.
      super.hashCode = result
    }
    return result
  }

  // Lists only the non-null properties in tag order, each passed through sanitize; unknownFields
  // never appear. When every property is null the list is empty and the result is EndpointsPref{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (appStoreUrl != null) result += """appStoreUrl=${sanitize(appStoreUrl)}"""
    if (googlePlayUrl != null) result += """googlePlayUrl=${sanitize(googlePlayUrl)}"""
    if (privacyPolicyUrl != null) result += """privacyPolicyUrl=${sanitize(privacyPolicyUrl)}"""
    if (termsOfUseUrl != null) result += """termsOfUseUrl=${sanitize(termsOfUseUrl)}"""
    if (faq != null) result += """faq=${sanitize(faq)}"""
    if (schedule != null) result += """schedule=${sanitize(schedule)}"""
    if (playlist != null) result += """playlist=${sanitize(playlist)}"""
    if (streamAuthorization != null) result +=
        """streamAuthorization=${sanitize(streamAuthorization)}"""
    if (secondarySchedule != null) result +=
        """secondarySchedule=${sanitize(secondarySchedule)}"""
    if (activationUrl != null) result += """activationUrl=${sanitize(activationUrl)}"""
    if (fwMvpdUrl != null) result += """fwMvpdUrl=${sanitize(fwMvpdUrl)}"""
    return result.joinToString(prefix = "EndpointsPref{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's value. Passing null explicitly clears that
  // property, and unknownFields carry over unless replaced.
  fun copy(
    appStoreUrl: String? = this.appStoreUrl,
    googlePlayUrl: String? = this.googlePlayUrl,
    privacyPolicyUrl: String? = this.privacyPolicyUrl,
    termsOfUseUrl: String? = this.termsOfUseUrl,
    faq: String? = this.faq,
    schedule: String? = this.schedule,
    playlist: String? = this.playlist,
    streamAuthorization: String? = this.streamAuthorization,
    secondarySchedule: String? = this.secondarySchedule,
    activationUrl: String? = this.activationUrl,
    fwMvpdUrl: String? = this.fwMvpdUrl,
    unknownFields: ByteString = this.unknownFields,
  ): EndpointsPref = EndpointsPref(appStoreUrl, googlePlayUrl, privacyPolicyUrl, termsOfUseUrl, faq, schedule, playlist, streamAuthorization, secondarySchedule, activationUrl, fwMvpdUrl, unknownFields)

  companion object {
    // The single codec shared by all instances. It is length-delimited so the message can nest
    // inside others, and it records proto3 syntax, the type URL and the source proto path.
    @JvmField
    val ADAPTER: ProtoAdapter<EndpointsPref> = object : ProtoAdapter<EndpointsPref>(
      FieldEncoding.LENGTH_DELIMITED, 
      EndpointsPref::class, 
      "type.googleapis.com/tv.sny.data.local.config.EndpointsPref", 
      Syntax.PROTO_3, 
      null, 
      "tv/sny/data/local/config/config.proto"
    ) {
      // Must equal the byte count that encode produces. Each non-null property adds its tag,
      // length prefix and UTF-8 bytes, a null adds 0, and unknownFields add their raw size.
      // Example: a 5-character ASCII appStoreUrl alone gives 1 tag byte + 1 length byte + 5 = 7.
      override fun encodedSize(value: EndpointsPref): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.appStoreUrl)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.googlePlayUrl)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.privacyPolicyUrl)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.termsOfUseUrl)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.faq)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.schedule)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.playlist)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.streamAuthorization)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.secondarySchedule)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.activationUrl)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.fwMvpdUrl)
        return size
      }

      // Writes the fields in ascending tag order and appends unknownFields last, so unrecognized
      // bytes that were decoded are re-emitted after the known fields.
      override fun encode(writer: ProtoWriter, value: EndpointsPref) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appStoreUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.googlePlayUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.privacyPolicyUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.termsOfUseUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.faq)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.schedule)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.playlist)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.streamAuthorization)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.secondarySchedule)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.activationUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.fwMvpdUrl)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so these steps mirror the
      // forward encode: unknownFields first, then tags 11 down to 1. The result is the same byte
      // layout. A new property must be added at its mirrored position here as well.
      override fun encode(writer: ReverseProtoWriter, value: EndpointsPref) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.fwMvpdUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.activationUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.secondarySchedule)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.streamAuthorization)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.playlist)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.schedule)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.faq)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.termsOfUseUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.privacyPolicyUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.googlePlayUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appStoreUrl)
      }

      override fun decode(reader: ProtoReader): EndpointsPref {
        var appStoreUrl: String? = null
        var googlePlayUrl: String? = null
        var privacyPolicyUrl: String? = null
        var termsOfUseUrl: String? = null
        var faq: String? = null
        var schedule: String? = null
        var playlist: String? = null
        var streamAuthorization: String? = null
        var secondarySchedule: String? = null
        var activationUrl: String? = null
        var fwMvpdUrl: String? = null
        // forEachTag passes each tag in the input to the block and returns the bytes gathered by
        // readUnknownField. A repeated tag overwrites the earlier value, so the last occurrence
        // wins. A tag that never appears leaves its property null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> appStoreUrl = ProtoAdapter.STRING.decode(reader)
            2 -> googlePlayUrl = ProtoAdapter.STRING.decode(reader)
            3 -> privacyPolicyUrl = ProtoAdapter.STRING.decode(reader)
            4 -> termsOfUseUrl = ProtoAdapter.STRING.decode(reader)
            5 -> faq = ProtoAdapter.STRING.decode(reader)
            6 -> schedule = ProtoAdapter.STRING.decode(reader)
            7 -> playlist = ProtoAdapter.STRING.decode(reader)
            8 -> streamAuthorization = ProtoAdapter.STRING.decode(reader)
            9 -> secondarySchedule = ProtoAdapter.STRING.decode(reader)
            10 -> activationUrl = ProtoAdapter.STRING.decode(reader)
            11 -> fwMvpdUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EndpointsPref(
          appStoreUrl = appStoreUrl,
          googlePlayUrl = googlePlayUrl,
          privacyPolicyUrl = privacyPolicyUrl,
          termsOfUseUrl = termsOfUseUrl,
          faq = faq,
          schedule = schedule,
          playlist = playlist,
          streamAuthorization = streamAuthorization,
          secondarySchedule = secondarySchedule,
          activationUrl = activationUrl,
          fwMvpdUrl = fwMvpdUrl,
          unknownFields = unknownFields
        )
      }

      // No property is marked for redaction, so only the unrecognized bytes are dropped and all
      // eleven strings are kept.
      override fun redact(value: EndpointsPref): EndpointsPref = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
