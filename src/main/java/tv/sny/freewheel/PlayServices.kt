/*
 * Resolves an advertising id by trying Google Play Services, then the platform advertising id
 * provider, then secure device settings, and returns the first non-null value. Each source yields
 * null when its provider is unavailable, when limit-ad-tracking is on, or when any throwable is
 * raised, which is printed and then swallowed. Only the platform lookup suspends, and it rethrows
 * cancellation so that coroutine cancellation still propagates.
 */
package tv.sny.freewheel

import android.content.Context
import android.provider.Settings

import androidx.ads.identifier.AdvertisingIdInfo
import androidx.ads.identifier.AdvertisingIdClient as PlatformAdvertisingIdClient

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight

import java.util.concurrent.CancellationException

import kotlinx.coroutines.guava.await

/**
 * Get AdId using [AdvertisingIdClient] if Google Play Services is available, then the platform advertising id
 * provider, then the Device Settings.
 *
 * Returns null if it is not available or failed to get it.
 */
suspend fun Context.adId(): String? {
    // A later source runs only when every earlier one returned null, so a null caused by limited
    // tracking also falls through to the next source.
    return getAdIdFromGoogleServices()
        ?: getAdIdFromPlatform()
        ?: getAdIdFromAndroidSettings()
}

@Suppress("TooGenericExceptionCaught")
private fun Context.getAdIdFromGoogleServices(): String? {
    return try {
        val googleApiCheckResult =
            GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this)
        if (googleApiCheckResult == ConnectionResult.SUCCESS) {
            val adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this)
            if (!adIdInfo.isLimitAdTrackingEnabled) adIdInfo.id else null
        } else {
            null
        }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        null
    }
}

@Suppress("TooGenericExceptionCaught")
private suspend fun Context.getAdIdFromPlatform(): String? {
    return try {
        if (PlatformAdvertisingIdClient.isAdvertisingIdProviderAvailable(this)) {
            // await suspends until the future completes, and a failed future rethrows here into
            // the catch below.
            val adId: AdvertisingIdInfo =
                PlatformAdvertisingIdClient.getAdvertisingIdInfo(applicationContext).await()
            if (!adId.isLimitAdTrackingEnabled) adId.id else null
        } else {
            null
        }
    } catch (e: CancellationException) {
        throw e
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        null
    }
}

@Suppress("TooGenericExceptionCaught")
private fun Context.getAdIdFromAndroidSettings(): String? {
    return try {
        // getInt without a default throws when the key is absent, and the catch turns that into
        // null.
        val isLimitAdTrackingEnabled =
            Settings.Secure.getInt(
                contentResolver,
                "limit_ad_tracking",
            ) != 0
        if (!isLimitAdTrackingEnabled) {
            Settings.Secure.getString(
                contentResolver,
                "advertising_id",
            )
        } else {
            null
        }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        null
    }
}
