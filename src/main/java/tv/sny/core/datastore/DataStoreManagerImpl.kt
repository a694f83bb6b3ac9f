package tv.sny.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one DataStore per process for the "settings" file. A second delegate for the
 * same file name would conflict with it.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
internal val PREF_ONBOARDING_COMPLETED: Preferences.Key<Boolean> = booleanPreferencesKey("onboarding_completed")

/**
 * These key names are the strings stored on disk. Renaming one leaves values saved under the old
 * name unread.
 */
internal val NOTIFICATION_SETTINGS_LIVE_GAMES_NOTIFICATIONS = stringPreferencesKey("live_games_notification")
internal val NOTIFICATIONS_FIRST_BOOT_CONFIG = booleanPreferencesKey("first_boot_configured")

internal val NOTIFICATION_SETTINGS_UPCOMING_GAMES_NOTIFICATIONS = stringPreferencesKey("upcoming_games_notification")
internal val NOTIFICATION_SETTINGS_APP_ARN = stringPreferencesKey("app_arn")
internal val LIVE_GAMES_ARN = stringPreferencesKey("live_games_arn")
internal val UPCOMING_GAMES_ARN = stringPreferencesKey("upcoming_games_arn")
