/*
 * Starts the Google Mobile Ads SDK with the app's Application.
 */
package tv.sny.googleads

import android.app.Application
import com.google.android.gms.ads.MobileAds

object GoogleAdsInitializer {
    fun init(application: Application) {
        MobileAds.initialize(application)
    }
}
