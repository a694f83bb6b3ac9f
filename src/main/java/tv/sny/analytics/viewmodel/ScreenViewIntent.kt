/*
 * Groups the screen intents under FirebaseAnalyticsViewIntent, apart from the user-property
 * intents.
 */
package tv.sny.analytics.viewmodel

sealed class ScreenViewIntent: FirebaseAnalyticsViewIntent()
