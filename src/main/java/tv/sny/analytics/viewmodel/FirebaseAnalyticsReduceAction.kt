/*
 * A single data-free object that fills ReduceAction, giving the store's third type parameter
 * exactly one value.
 */
package tv.sny.analytics.viewmodel

import tv.sny.mvi.ReduceAction

object FirebaseAnalyticsReduceAction : ReduceAction
