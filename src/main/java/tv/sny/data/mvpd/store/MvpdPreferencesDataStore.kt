package tv.sny.data.mvpd.store

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Fallback runs only when the key is unset; a null result writes nothing.
 */
private fun <T> MutablePreferences.putIfAbsent(key: Preferences.Key<T>, fallback: () -> T) {
    val current: T? = this[key]
    if (current == null) {
        val newValue = fallback()
        if (newValue != null) {
            this[key] = newValue
        }
    }
}
