// Stands in for androidx.ads:ads-identifier's AdvertisingIdClient (not served at any version), a plain
// stand-in: it finds the advertising-id provider services installed on the device; with none (as
// here) no id is available.
package androidx.ads.identifier

import android.content.Context
import android.content.Intent
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

object AdvertisingIdClient {
    private const val GET_AD_ID_ACTION = "androidx.ads.identifier.provider.GET_AD_ID"

    @JvmStatic
    fun isAdvertisingIdProviderAvailable(context: Context): Boolean =
        context.packageManager.queryIntentServices(Intent(GET_AD_ID_ACTION), 0).isNotEmpty()

    /** Binding to a provider's service is not part of this stand-in: no id comes back. */
    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): ListenableFuture<AdvertisingIdInfo> =
        Futures.immediateFailedFuture(
            IllegalStateException("No advertising id provider bound for ${context.packageName}")
        )
}

class AdvertisingIdInfo(val id: String, val isLimitAdTrackingEnabled: Boolean)
