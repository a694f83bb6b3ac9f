package tv.sny.freewheel

import tv.sny.freewheel.config.Profile

/**
 * A FreeWheel ad request.
 */
data class AdRequest(
    val profile: Profile = Profile.AndroidVod,
    val duration: Double = 0.0,
    val ads: List<Ad> = emptyList(),
    val width: Int = 0,
    val height: Int = 0
)
