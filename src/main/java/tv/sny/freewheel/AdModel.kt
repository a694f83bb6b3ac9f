/*
 * Holds mutable video size and duration and turns them into an immutable AdRequest on each call.
 */
package tv.sny.freewheel

import tv.sny.freewheel.config.Profile

/**
 * Builds FreeWheel [AdRequest]s for a video of the given size.
 */
@Suppress("unused")
class AdModel
internal constructor(
    var widthPx: Int? = null,
    var heightPx: Int? = null,
    var videoId: String? = null,
    var duration: Double = 0.0,
) {

    fun request(
        profile: Profile = Profile.AndroidVod,
        duration: Double = this.duration,
        ads: List<Ad> = emptyList(),
    ): AdRequest {
        // Copying the list keeps the request apart from later changes to a mutable list the caller
        // passed in.
        val list = ads.toList()
        // Missing dimensions become 0: widthPx = null and heightPx = 720 give width 0 and height
        // 720.
        val width = widthPx ?: 0
        val height = heightPx ?: 0
        return AdRequest(
            profile = profile,
            duration = duration,
            ads = list,
            width = width,
            height = height,
        )
    }
}
