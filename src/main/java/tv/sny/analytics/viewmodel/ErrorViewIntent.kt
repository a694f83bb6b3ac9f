/*
 * Lists two error screens, each logged as a matching AnalyticsScreen constant.
 */
package tv.sny.analytics.viewmodel

sealed class ErrorViewIntent : ScreenViewIntent() {
    object ContentUnavailable : ErrorViewIntent()
    object InternetUnavailable : ErrorViewIntent()
}
