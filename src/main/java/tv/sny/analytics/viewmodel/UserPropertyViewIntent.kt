/*
 * Groups the user-property intents under FirebaseAnalyticsViewIntent, apart from the screen
 * intents.
 */
package tv.sny.analytics.viewmodel

sealed class UserPropertyViewIntent: FirebaseAnalyticsViewIntent()
