/*
 * These are the view events; PlayerSized reports the player's width and height.
 */
package tv.sny.feature.livevideo

import tv.sny.mvi.ViewIntent

sealed class LiveViewIntent : ViewIntent {
    data class PlayerSized(val width: Int, val height: Int) : LiveViewIntent()
}
