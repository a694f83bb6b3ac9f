/*
 * These are the actions the middleware sends, each carrying a finished stream URL.
 */
package tv.sny.feature.livevideo

import tv.sny.mvi.ReduceAction

sealed class LiveReduceAction : ReduceAction {
    data class AuthorizeStream(val streamUrl: String) : LiveReduceAction()
}
