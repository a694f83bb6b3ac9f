/*
 * Defines the screen intents for the watch, playback, playlist and schedule screens.
 */
package tv.sny.analytics.viewmodel

sealed class WatchViewIntent: ScreenViewIntent() {
    object Watch: WatchViewIntent()
    object Vod: WatchViewIntent()
    object PlayList: WatchViewIntent()
    object LiveVideo: WatchViewIntent()
    object Schedule: WatchViewIntent()
}
