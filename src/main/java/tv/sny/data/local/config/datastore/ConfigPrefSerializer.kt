/*
 * Reads and writes ConfigPref for DataStore through its protobuf adapter. An IOException while
 * decoding is rethrown as CorruptionException, and any other failure is rethrown unchanged.
 */
package tv.sny.data.local.config.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import tv.sny.data.local.config.ConfigPref

object ConfigPrefSerializer : Serializer<ConfigPref> {
	/**
	 * DataStore uses this empty message when no stored file exists yet.
	 */
	override val defaultValue: ConfigPref = ConfigPref()
	
	override suspend fun readFrom(input: java.io.InputStream): ConfigPref {
		return runCatching {
			ConfigPref.ADAPTER.decode(input)
		}.run {
			if (isFailure) {
				when(val throwable = exceptionOrNull()) {
					is java.io.IOException -> throw CorruptionException("Cannot read proto", throwable)
					else -> throw throwable!!
				}
			}
			// This is reached only after a successful decode, so the default here is never
			// returned.
			getOrDefault(ConfigPref())
		}
	}
	
	override suspend fun writeTo(t: ConfigPref, output: java.io.OutputStream) {
		ConfigPref.ADAPTER.encode(output, t)
	}
}
