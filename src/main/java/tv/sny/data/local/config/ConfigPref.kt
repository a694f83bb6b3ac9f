/*
 * Groups four nested configuration messages into one proto3 record and serialises it through
 * ADAPTER, which hands each field to the nested type's own adapter. A null field means the
 * sub-message is absent: it is skipped when sizing and encoding, and it stays null when its tag
 * never appears during decoding. Tags other than 1 to 4 are kept as raw bytes in unknownFields, so
 * they survive a decode-encode cycle, count in equals and hashCode, and are discarded only by
 * redact.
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
import okio.ByteString

/**
 * For these message fields OMIT_IDENTITY treats null as the identity value, which is why an unset
 * field is never written.
 */
class ConfigPref(
  @field:WireField(
    tag = 1,
    adapter = "tv.sny.data.local.config.VersionsPref#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val versions: VersionsPref? = null,
  @field:WireField(
    tag = 2,
    adapter = "tv.sny.data.local.config.EndpointsPref#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val endpoints: EndpointsPref? = null,
  @field:WireField(
    tag = 3,
    adapter = "tv.sny.data.local.config.AdobeMvpdPref#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val adobe: AdobeMvpdPref? = null,
  @field:WireField(
    tag = 4,
    adapter = "tv.sny.data.local.config.SnsConfigPref#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val snsConfigPref: SnsConfigPref? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfigPref, Nothing>(ADAPTER, unknownFields) {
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
    if (other !is ConfigPref) return false
    // Unknown fields are compared first. Two values with the same four sub-messages still differ
    // if they carried different unrecognised tags.
    if (unknownFields != other.unknownFields) return false
    if (versions != other.versions) return false
    if (endpoints != other.endpoints) return false
    if (adobe != other.adobe) return false
    if (snsConfigPref != other.snsConfigPref) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the same caching scheme as the nested messages: 0 marks an uncomputed hash, and each
    // absent field adds 0 to the 37-based running sum.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (versions?.hashCode() ?: 0)
      result = result * 37 + (endpoints?.hashCode() ?: 0)
      result = result * 37 + (adobe?.hashCode() ?: 0)
      result = result * 37 + (snsConfigPref?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent fields are left out entirely, and present ones print through the nested messages' own
    // toString.
    if (versions != null) result += """versions=$versions"""
    if (endpoints != null) result += """endpoints=$endpoints"""
    if (adobe != null) result += """adobe=$adobe"""
    if (snsConfigPref != null) result += """snsConfigPref=$snsConfigPref"""
    return result.joinToString(prefix = "ConfigPref{", separator = ", ", postfix = "}")
  }

  fun copy(
    versions: VersionsPref? = this.versions,
    endpoints: EndpointsPref? = this.endpoints,
    adobe: AdobeMvpdPref? = this.adobe,
    snsConfigPref: SnsConfigPref? = this.snsConfigPref,
    unknownFields: ByteString = this.unknownFields,
  ): ConfigPref = ConfigPref(versions, endpoints, adobe, snsConfigPref, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConfigPref> = object : ProtoAdapter<ConfigPref>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConfigPref::class, 
      "type.googleapis.com/tv.sny.data.local.config.ConfigPref", 
      Syntax.PROTO_3, 
      null, 
      "tv/sny/data/local/config/config.proto"
    ) {
      override fun encodedSize(value: ConfigPref): Int {
        var size = value.unknownFields.size
        // Each present field adds its key, its length prefix and its body. For example, an adobe
        // value holding only softwareStatement "ab" is 4 bytes, so tag 3 adds one key byte, one
        // length byte and those 4, giving 6.
        if (value.versions != null) size += VersionsPref.ADAPTER.encodedSizeWithTag(1, value.versions)
        if (value.endpoints != null) size += EndpointsPref.ADAPTER.encodedSizeWithTag(2, value.endpoints)
        if (value.adobe != null) size += AdobeMvpdPref.ADAPTER.encodedSizeWithTag(3, value.adobe)
        if (value.snsConfigPref != null) size += SnsConfigPref.ADAPTER.encodedSizeWithTag(4, value.snsConfigPref)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ConfigPref) {
        if (value.versions != null) VersionsPref.ADAPTER.encodeWithTag(writer, 1, value.versions)
        if (value.endpoints != null) EndpointsPref.ADAPTER.encodeWithTag(writer, 2, value.endpoints)
        if (value.adobe != null) AdobeMvpdPref.ADAPTER.encodeWithTag(writer, 3, value.adobe)
        if (value.snsConfigPref != null) SnsConfigPref.ADAPTER.encodeWithTag(writer, 4, value.snsConfigPref)
        // Unknown bytes come after the known fields, matching the layout the reverse encoder
        // produces.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ConfigPref) {
        // Fields are written in reverse tag order because the reverse writer prepends. The output
        // still reads tags 1 to 4 followed by the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.snsConfigPref != null) SnsConfigPref.ADAPTER.encodeWithTag(writer, 4, value.snsConfigPref)
        if (value.adobe != null) AdobeMvpdPref.ADAPTER.encodeWithTag(writer, 3, value.adobe)
        if (value.endpoints != null) EndpointsPref.ADAPTER.encodeWithTag(writer, 2, value.endpoints)
        if (value.versions != null) VersionsPref.ADAPTER.encodeWithTag(writer, 1, value.versions)
      }

      override fun decode(reader: ProtoReader): ConfigPref {
        var versions: VersionsPref? = null
        var endpoints: EndpointsPref? = null
        var adobe: AdobeMvpdPref? = null
        var snsConfigPref: SnsConfigPref? = null
        // A repeated tag replaces the earlier sub-message instead of merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> versions = VersionsPref.ADAPTER.decode(reader)
            2 -> endpoints = EndpointsPref.ADAPTER.decode(reader)
            3 -> adobe = AdobeMvpdPref.ADAPTER.decode(reader)
            4 -> snsConfigPref = SnsConfigPref.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConfigPref(
          versions = versions,
          endpoints = endpoints,
          adobe = adobe,
          snsConfigPref = snsConfigPref,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message is redacted by its own adapter, so nested unknown fields are
      // dropped as well. Absent fields stay null.
      override fun redact(value: ConfigPref): ConfigPref = value.copy(
        versions = value.versions?.let(VersionsPref.ADAPTER::redact),
        endpoints = value.endpoints?.let(EndpointsPref.ADAPTER::redact),
        adobe = value.adobe?.let(AdobeMvpdPref.ADAPTER::redact),
        snsConfigPref = value.snsConfigPref?.let(SnsConfigPref.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id used by Java serialization of this message.
    private const val serialVersionUID: Long = 0L
  }
}
