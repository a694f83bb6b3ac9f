package tv.sny.googleads.wrapper

/**
 * The banner formats the screens show.
 */
enum class BannerSize {
    Square,
    NormalWatch,
    NormalVod,
    NormalVideoCollection,
}
