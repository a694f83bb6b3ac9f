package tv.sny.feature.videoplayer.ui.views.utils

/**
 * Holds the different values for screen orientation.
 */
enum class ScreenOrientation {
  // Regular orientation modes
  Portrait,
  Landscape,
  ReverseLandscape,

  // Forced orientation modes
  ForcedPortrait,
  ForcedLandscape,
}

/**
 * ReverseLandscape and ForcedLandscape both count as landscape here. Only the two portrait values
 * do not.
 */
fun ScreenOrientation.isLandscape(): Boolean =
  this != ScreenOrientation.Portrait && this != ScreenOrientation.ForcedPortrait
