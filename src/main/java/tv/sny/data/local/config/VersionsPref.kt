/*
 * Holds two proto3 int32 settings, minimum and suggested, as an immutable message, with a
 * companion adapter that sizes, writes, reads and redacts it. A field equal to zero is left out
 * when encoding and comes back as zero when decoding, so an all-zero message encodes to nothing
 * but its unknown fields. Bytes under tags other than 1 and 2 are kept in unknownFields and
 * written back out, so reading and rewriting keeps them.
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
import kotlin.DeprecationLevel
import okio.ByteString

class VersionsPref(
		@field:WireField(
				tag = 1,
				adapter = "com.squareup.wire.ProtoAdapter#INT32",
				label = WireField.Label.OMIT_IDENTITY,
		)
		val minimum: Int = 0,
		@field:WireField(
				tag = 2,
				adapter = "com.squareup.wire.ProtoAdapter#INT32",
				label = WireField.Label.OMIT_IDENTITY,
		)
		val suggested: Int = 0,
		unknownFields: ByteString = ByteString.EMPTY,
) : Message<VersionsPref, Nothing>(ADAPTER, unknownFields) {
	@Deprecated(
			message = "Shouldn't be used in Kotlin",
			level = DeprecationLevel.HIDDEN,
	)
	public override fun newBuilder(): Nothing = throw
			AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	/**
	 * unknownFields takes part in equality, so two messages with the same values but different
	 * kept unknown bytes are not equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is VersionsPref) return false
		if (unknownFields != other.unknownFields) return false
		if (minimum != other.minimum) return false
		if (suggested != other.suggested) return false
		return true
	}

	/**
	 * The hash is cached in super.hashCode, with 0 meaning not yet computed, so a hash that really
	 * works out to 0 is recomputed on every call.
	 */
	override fun hashCode(): Int {
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + minimum
			result = result * 37 + suggested
			super.hashCode = result
		}
		return result
	}

	/**
	 * unknownFields is left out of the text.
	 */
	override fun toString(): String {
		val result = mutableListOf<String>()
		result += "minimum=$minimum"
		result += "suggested=$suggested"
		return result.joinToString(prefix = "VersionsPref{", separator = ", ", postfix = "}")
	}

	public fun copy(
			minimum: Int = this.minimum,
			suggested: Int = this.suggested,
			unknownFields: ByteString = this.unknownFields,
	): VersionsPref = VersionsPref(minimum, suggested, unknownFields)

	public companion object {
		@JvmField
		public val ADAPTER: ProtoAdapter<VersionsPref> = object : ProtoAdapter<VersionsPref>(
        FieldEncoding.LENGTH_DELIMITED,
        VersionsPref::class,
        "type.googleapis.com/tv.sny.data.local.config.VersionsPref",
        Syntax.PROTO_3,
        null,
        "tv/sny/data/local/config/config.proto"
      ) {
			override fun encodedSize(value: VersionsPref): Int {
				var size = value.unknownFields.size
				// This must skip zeros exactly as encode does, or the size will not match the
				// bytes written; for example, minimum = 5 adds 2 bytes, one for the tag and one
				// for the value.
				if (value.minimum != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.minimum)
				if (value.suggested != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.suggested)
				return size
			}

			override fun encode(writer: ProtoWriter, value: VersionsPref) {
				if (value.minimum != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.minimum)
				if (value.suggested != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.suggested)
				writer.writeBytes(value.unknownFields)
			}

			// The reverse writer fills its buffer from the end, so writing unknown fields first
			// and then tag 2 before tag 1 gives the same byte order as the forward encode.
			override fun encode(writer: ReverseProtoWriter, value: VersionsPref) {
				writer.writeBytes(value.unknownFields)
				if (value.suggested != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.suggested)
				if (value.minimum != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.minimum)
			}

			override fun decode(reader: ProtoReader): VersionsPref {
				var minimum: Int = 0
				var suggested: Int = 0
				// forEachTag reads until the input ends and returns the bytes collected by
				// readUnknownField; if a tag appears twice, the last value wins.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> minimum = ProtoAdapter.INT32.decode(reader)
						2 -> suggested = ProtoAdapter.INT32.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return VersionsPref(
					minimum = minimum,
					suggested = suggested,
					unknownFields = unknownFields
				)
			}

			// Redaction drops only the kept unknown bytes, and both values are returned unchanged.
			override fun redact(value: VersionsPref): VersionsPref = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
