/*
 * Adds the ad-request query parameters for a live stream to a URL string and returns the new URL
 * as a string. The receiver is parsed and rebuilt with Uri.Builder, so its existing path and query
 * stay and each parameter is appended after them in the order written. It is a suspend function,
 * so callers need a coroutine.
 */
package tv.sny.freewheel.live

import android.content.Context
import android.net.Uri

import java.util.UUID

import tv.sny.freewheel.R
import tv.sny.freewheel.adId
import tv.sny.freewheel.config.ConfigUtil

internal suspend fun String.appendFreewheelParams(
    context: Context,
    playerWidth: String,
    playerHeight: String,
    fwMvpdHash: String
): String {
    val uri = Uri.parse(this)
    return uri
        .buildUpon()
        .run {
            val networkId = context.resources.getString(R.string.fw_network_id)

            // The profile value joins the network id resource and the configured live profile with
            // a colon, so network id "123" and profile "p" give "123:p".
            appendQueryParameter(
                "ads.prof",
                networkId + ":" + ConfigUtil.getLiveProfileParamValue(context).value
            )

            appendQueryParameter("ads.nw", networkId)

            // A new random UUID is made on every call, so two URLs built from the same input
            // differ in this parameter.
            appendQueryParameter("ads.ssto", UUID.randomUUID().toString())

            appendQueryParameter("ads.caid", "sny_live_simulcast")

            appendQueryParameter(
                "ads.csid",
                ConfigUtil.getLiveSiteSelectionParamValue(context).value
            )

            // When no ad id is available, both id parameters are left out rather than sent empty.
            val adId = context.adId()
            if (adId != null) {
                appendQueryParameter("ads._fw_vcid2", adId)
                appendQueryParameter("ads._fw_did", adId)
            }

            appendQueryParameter("ads._fw_is_lat", "0")

            // Width and height are passed through as given, with no parsing or range check.
            appendQueryParameter("ads._fw_player_width", playerWidth)
            appendQueryParameter("ads._fw_player_height", playerHeight)

            appendQueryParameter("ads._fw_app_bundle", "tv.sny")
            appendQueryParameter("ads._fw_app_store_url", "tv.sny")
            appendQueryParameter("ads._fw_site_page", "https://play.google.com/store/apps/details?id=tv.sny")

            appendQueryParameter("ads._fw_ae", fwMvpdHash)
        }.build()
        .toString()
}
