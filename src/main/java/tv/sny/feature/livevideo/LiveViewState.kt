/*
 * This is the screen state; streamUrl stays null until the reducer stores an authorized URL.
 */
package tv.sny.feature.livevideo

import tv.sny.googleads.wrapper.BannerAd
import tv.sny.mvi.ViewState

data class LiveViewState(
    val title: String,
    val description: String,
    val streamUrl: String? = null,
    val bannerAd: BannerAd? = null,
) : ViewState
