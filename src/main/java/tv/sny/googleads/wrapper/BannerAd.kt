package tv.sny.googleads.wrapper

import androidx.compose.runtime.Composable

/**
 * Draws a banner ad of the given size; pos names the banner's place on the screen ("top", "mid1").
 */
interface BannerAd {
    @Composable
    fun Draw(size: BannerSize, pos: String)
}
