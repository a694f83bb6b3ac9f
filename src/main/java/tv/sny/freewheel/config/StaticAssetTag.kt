/*
 * Names static asset tags, each carrying its string through value.
 */
package tv.sny.freewheel.config

/**
 * Static Asset Tags
 */
enum class StaticAssetTag(val value: String) {
    Simulcast("sny_live_simulcast"),
    AltStream("alternativestream"),
    NewsEvents("digitalnewsevents"),
}
