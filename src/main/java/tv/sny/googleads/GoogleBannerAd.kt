/*
 * Draws a Google banner ad in Compose. It inflates an AdView layout chosen from the banner size
 * and loads an ad tagged with the position string. The factory picks the layout once. The update
 * lambda, remembered per pos, sends the request at once if the view is already laid out. Otherwise
 * it sends it after the next layout change, and that listener removes itself after its first call.
 */
package tv.sny.googleads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import io.github.aakira.napier.Napier
import tv.sny.googleads.wrapper.BannerAd
import tv.sny.googleads.wrapper.BannerSize

/**
 * Implements BannerAd so callers can draw this banner through that interface.
 */
public object GoogleBannerAd : BannerAd {
    @Composable
    override fun Draw(size: BannerSize, pos: String) {
        Napier.d("Real BannerAd size: $size")

        // Size names are matched ignoring case, so NormalVod picks normal_banner_vod; any unknown
        // name falls back to the watch layout.
        AndroidView(
            factory = { context ->
                val layoutId = when (size.name.lowercase()) {
                    "square" -> R.layout.square_banner
                    "normalwatch" -> R.layout.normal_banner_watch
                    "normalvod" -> R.layout.normal_banner_vod
                    "normalvideocollection" -> R.layout.normal_banner_videocollection
                    else -> R.layout.normal_banner_watch
                }
                LayoutInflater.from(context).inflate(layoutId, null, false)
            },
            modifier = Modifier.fillMaxSize(),
            update = remember(pos) {
                // A new lambda is created only when pos changes; if the inflated root is not an
                // AdView, nothing is loaded.
                update@{ view: View ->
                    val adView = view as? AdView ?: return@update
                    // Load the ad right away if laid out, otherwise once the layout pass is done
                    if (ViewCompat.isLaidOut(adView) && !adView.isLayoutRequested) {
                        val builder = AdRequest.Builder()
                        val extrasBundle = Bundle()
                        // The position goes to AdMob as a network extra under the key pos.
                        extrasBundle.putString("pos", pos)
                        adView.loadAd(
                            builder
                                .addNetworkExtrasBundle(AdMobAdapter::class.java, extrasBundle)
                                .build(),
                        )
                    } else {
                        adView.addOnLayoutChangeListener(
                            object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    v: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int,
                                ) {
                                    // Removed first so later layout changes do not send further
                                    // requests from this listener.
                                    v.removeOnLayoutChangeListener(this)
                                    val builder = AdRequest.Builder()
                                    val extrasBundle = Bundle()
                                    extrasBundle.putString("pos", pos)
                                    adView.loadAd(
                                        builder
                                            .addNetworkExtrasBundle(AdMobAdapter::class.java, extrasBundle)
                                            .build(),
                                    )
                                }
                            },
                        )
                    }
                }
            },
        )
    }
}
