/*
 * Sealed middle layer that places the sign-in and watch intents on one shared event branch under
 * FirebaseAnalyticsViewIntent.
 */
package tv.sny.analytics.viewmodel

sealed class EventViewIntent : FirebaseAnalyticsViewIntent()
