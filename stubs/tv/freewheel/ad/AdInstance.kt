// Stands in for FreeWheel AdManager's tv.freewheel.ad.AdInstance (not served): one ad placed in a
// slot, with the ad, creative, rendition and renderer the project reads.
package tv.freewheel.ad

import android.view.View
import tv.freewheel.ad.interfaces.IAdContext

class AdInstance internal constructor(
    val ad: Ad,
    val creative: Creative,
    val activeCreativeRendition: CreativeRendition,
    val soAdUnit: String,
    val duration: Double,
) {
    val adId: Int get() = ad.adId
    val renderer = Renderer()
    val isSkipped: Boolean = false
    val externalAdId: String? = null

    class Ad(val adId: Int, val adContext: IAdContext)

    class Creative(val creativeId: Int)

    class CreativeRendition(val id: Int)

    /** Holds the view the ad shows in while it plays, null otherwise. */
    class Renderer {
        var adView: View? = null
            internal set
    }
}
