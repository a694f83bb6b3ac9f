/*
 * Wraps Crashlytics for breadcrumb logging, custom keys and non-fatal reports, and counts how many
 * Wi-Fi or cellular networks with internet capability are available. initialize must be called
 * first, because it registers the network callback and records the locale key. Until then, and on
 * devices below API 23, log always reports not connected.
 */
package tv.sny.core.crashlytics

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.aakira.napier.Napier
import java.util.Locale
import javax.inject.Inject

private const val VALUE_LOCALE = "locale"

class CrashLogger @Inject constructor(
    private val context: Context,
    private val crashlytics: FirebaseCrashlytics,
) {
    /**
     * Count of matching networks, raised by onAvailable and lowered by onLost; log treats any
     * value above zero as connected.
     */
    @Volatile
    private var availableNetworks = 0

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            availableNetworks++
            Napier.d { "Network available for use: $network. Available Networks = $availableNetworks" }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            availableNetworks--
            Napier.d("Network is not available for use: $network. Available Networks = $availableNetworks")
        }
    }

    fun initialize(){
        // Network tracking runs only on API 23 and up; below that availableNetworks stays at zero.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkRequest: NetworkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

            val connectivityManager: ConnectivityManager =
                context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        }

        // Stores the current locale, such as en_US, as a custom key attached to later crash
        // reports.
        CustomKeysAndValues.Builder().apply {
            putString(VALUE_LOCALE, context.getLocale().toString())
        }.build().let { FirebaseCrashlytics.getInstance().setCustomKeys(it) }
    }

    fun addKey(key: String, value: String) = crashlytics.setCustomKey(key, value)

    /**
     * Appends the connection state, e.g. "Loading feed (connected: yes)" while one network is
     * available.
     */
    fun log(message: String) =
        crashlytics.log("$message (connected: ${if (availableNetworks > 0) "yes" else "no"})")

    fun reportNonFatal(exception: Exception) {
        crashlytics.recordException(exception)
    }

    /**
     * On API 24 and up this takes the first entry of the locale list, and falls back to the single
     * deprecated locale when the list is empty.
     */
    private fun Context.getLocale(): Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        if (!resources.configuration.locales.isEmpty) {
            resources.configuration.locales[0]
        } else {
            resources.configuration.locale
        }
    } else {
        resources.configuration.locale
    }
}
