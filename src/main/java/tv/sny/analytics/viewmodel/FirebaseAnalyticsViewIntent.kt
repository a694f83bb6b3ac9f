/*
 * Sealed root of every intent the analytics view model accepts through onIntent.
 */
package tv.sny.analytics.viewmodel

import tv.sny.mvi.ViewIntent

sealed class FirebaseAnalyticsViewIntent : ViewIntent
