/*
 * Persists app and notification settings in one Preferences DataStore file named "settings", using
 * the top-level keys declared here. Each read property maps the shared data flow to one key and
 * substitutes a default when the key is absent: "" for strings and false for onboarding. Because
 * the DataStore emits whenever the file changes, these flows can emit again even when their own
 * key is unchanged. Each setter writes a single key inside an edit transaction, and collectors
 * receive the new value on their next emission. The notification-setting flows derive their
 * enabled flag from whether the stored topic string is non-empty.
 */
package tv.sny.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tv.sny.data.notificationsettings.NotificationSettingModel

/**
 * The delegate keeps one DataStore for the "settings" file, and every key below lives in that same
 * file, so each key name must be unique within it.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
internal val PREF_ONBOARDING_COMPLETED: Preferences.Key<Boolean> = booleanPreferencesKey("onboarding_completed")

internal val NOTIFICATION_SETTINGS_LIVE_GAMES_NOTIFICATIONS = stringPreferencesKey("live_games_notification")
/**
 * Only the presence of this key is checked; its stored value is never read.
 */
internal val NOTIFICATIONS_FIRST_BOOT_CONFIG = booleanPreferencesKey("first_boot_configured")

/**
 * These string keys are written by the setters below; reads fall back to "" while a key is unset.
 */
internal val NOTIFICATION_SETTINGS_UPCOMING_GAMES_NOTIFICATIONS = stringPreferencesKey("upcoming_games_notification")
internal val NOTIFICATION_SETTINGS_APP_ARN = stringPreferencesKey("app_arn")
internal val LIVE_GAMES_ARN = stringPreferencesKey("live_games_arn")
internal val UPCOMING_GAMES_ARN = stringPreferencesKey("upcoming_games_arn")

/**
 * Implements both storage interfaces over a single DataStore, so app-flow and notification reads
 * come from the same data stream.
 */
class DataStoreManagerImpl(
    @ApplicationContext private val applicationContext: Context,
) : DataStoreManager {

    private val settingsDataStore: DataStore<Preferences> = applicationContext.dataStore

    // An empty string stands for an ARN that has not been stored yet.
    override val appArn: Flow<String> = settingsDataStore.data.map {
        it[NOTIFICATION_SETTINGS_APP_ARN] ?:""
    }

    override val liveGamesArn: Flow<String> = settingsDataStore.data.map {
        it[LIVE_GAMES_ARN] ?:""
    }

    override val upcomingGamesArn: Flow<String> = settingsDataStore.data.map {
        it[UPCOMING_GAMES_ARN] ?:""
    }

    // True until the first-boot notification config has been stored
    override val checkFirstNotificationsConfig: Flow<Boolean> = settingsDataStore.data.map {
        // Only presence counts: after setFirstConfig writes the key this becomes false, and even a
        // stored false would read as already configured.
        it[NOTIFICATIONS_FIRST_BOOT_CONFIG] == null
    }

    override val liveGamesNotification: Flow<NotificationSettingModel> = settingsDataStore.data.map {
        val notificationSetting = it[NOTIFICATION_SETTINGS_LIVE_GAMES_NOTIFICATIONS] ?: ""
        // enabled comes only from the stored topic: a missing key or "" reads as not
        // subscribed, and any non-empty value counts as subscribed.
        NotificationSettingModel(arn = notificationSetting, enabled = notificationSetting.isNotEmpty())
    }

    // Applies the same enabled rule as liveGamesNotification, but to the upcoming-games key.
    override val upcomingGamesNotificationSetting: Flow<NotificationSettingModel> = settingsDataStore.data.map {
        val notificationSetting = it[NOTIFICATION_SETTINGS_UPCOMING_GAMES_NOTIFICATIONS] ?: ""
        NotificationSettingModel(arn = notificationSetting, enabled = notificationSetting.isNotEmpty())
    }

    // An absent key reads as false, so a fresh install starts with onboarding not completed.
    override fun isOnboardingCompleted(): Flow<Boolean> = settingsDataStore.data.map {
        it[PREF_ONBOARDING_COMPLETED] ?:false
    }


    override suspend fun setOnboardingCompleted(isCompleted: Boolean) {
        // edit applies the block as one atomic transaction and suspends until the change has been
        // written.
        settingsDataStore.edit {
            it[PREF_ONBOARDING_COMPLETED] = isCompleted
            // This log runs inside the transform block, so it is printed before the write is
            // committed.
            Napier.d("Update the onboarding flag, should be visible = $isCompleted")
        }
    }

    override suspend fun setAppArn(arn: String) {
        settingsDataStore.edit {
            it[NOTIFICATION_SETTINGS_APP_ARN] = arn
        }
    }

    override suspend fun setLiveArn(arn: String) {
        settingsDataStore.edit {
            it[LIVE_GAMES_ARN] = arn
        }
    }

    override suspend fun setUpcomingArn(arn: String) {
        settingsDataStore.edit {
            it[UPCOMING_GAMES_ARN] = arn
        }
    }

    // Writes true, which turns checkFirstNotificationsConfig to false; calling it again leaves the
    // result unchanged.
    override suspend fun setFirstConfig() {
        settingsDataStore.edit {
            it[NOTIFICATIONS_FIRST_BOOT_CONFIG] = true
        }
    }

    override suspend fun setLiveGamesNotification(liveGameNotification: String) {
        settingsDataStore.edit {
            // Storing "" here makes liveGamesNotification report enabled = false.
            it[NOTIFICATION_SETTINGS_LIVE_GAMES_NOTIFICATIONS] = liveGameNotification
        }
    }

    override suspend fun setUpcomingGamesNotification(upcomingGameNotification: String) {
        settingsDataStore.edit {
            // Storing "" here makes upcomingGamesNotificationSetting report enabled = false.
            it[NOTIFICATION_SETTINGS_UPCOMING_GAMES_NOTIFICATIONS] = upcomingGameNotification
        }
    }



}
