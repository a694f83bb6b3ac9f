/*
 * Combines onboarding state and notification-settings storage into one contract, so a single
 * object can serve both.
 */
package tv.sny.core.datastore

import tv.sny.data.notificationsettings.NotificationSettingsDataStore

interface DataStoreManager : AppFlowDataStore, NotificationSettingsDataStore
