package tv.sny.feature.watch.viewmodel

import tv.sny.mvi.ReduceAction

/**
 * Watch operations or state modifications.
 *
 */
sealed class WatchReduceAction : ReduceAction
