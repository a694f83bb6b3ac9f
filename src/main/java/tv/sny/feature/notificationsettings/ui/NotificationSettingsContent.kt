/*
 * Shows a notification settings screen with two toggles, one for live games and one for upcoming
 * games, plus an optional enable-notifications dialog, an error dialog and a progress bar, all
 * driven by NotificationSettingsViewState. Toggle changes, dialog buttons and each lifecycle
 * resume are sent to NotificationSettingsViewModel as intents. handleState copies each new state
 * into remembered MutableState holders. The list and the dialog read those holders. Analytics
 * intents go to FirebaseAnalyticsViewModel inside LaunchedEffect blocks keyed on the state, so
 * they run again only when the state value changes, not on every recomposition.
 */
package tv.sny.feature.notificationsettings.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle

import tv.sny.analytics.viewmodel.EventSettingsViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.analytics.viewmodel.NotificationPropertiesViewIntent
import tv.sny.design.OnLifecycleEvent
import tv.sny.feature.errordialogs.ui.ErrorDialog
import tv.sny.feature.notificationsettings.NotificationSettingsViewIntent
import tv.sny.feature.notificationsettings.NotificationSettingsViewModel
import tv.sny.feature.notificationsettings.NotificationSettingsViewState
import tv.sny.feature.notificationsettings.data.NotificationSettings
import tv.sny.feature.notificationsettings.ui.dialog.EnableNotificationDialog

@Composable
fun NotificationSettingsContent(
    state: NotificationSettingsViewState,
    viewModel: NotificationSettingsViewModel,
    analyticsViewModel: FirebaseAnalyticsViewModel
) {
    // These are remembered local copies. States that carry no toggle values, such as Loading or
    // DisplayGeneralError, leave them unchanged, so the switches keep their last known position.
    val liveGamesNotificationsState = remember { mutableStateOf(false) }
    val upcomingGamesNotificationsState = remember { mutableStateOf(false) }

    // Only the Initial and DisplayEnableNotificationSettings states write this flag. Any other
    // state leaves the dialog as it was.
    val displayEnableNotificationDialog = remember { mutableStateOf(false) }

    OnLifecycleEvent { _, event ->
        when (event) {
            // The check also runs when the user returns from the system settings screen opened by
            // the dialog, so a permission change made there is picked up.
            Lifecycle.Event.ON_RESUME -> {
                viewModel.onIntent(NotificationSettingsViewIntent.CheckCurrentNotificationStatusInApp)
            }
            else -> Unit
        }
    }

    val context = LocalContext.current

    // This runs before the list so that the list below reads the holder values just written for
    // the current state.
    handleState(
        state = state,
        liveGamesNotificationsState = liveGamesNotificationsState,
        upcomingGamesNotificationsState = upcomingGamesNotificationsState,
        displayEnableNotificationDialog = displayEnableNotificationDialog,
        analyticsViewModel = analyticsViewModel,
        viewModel = viewModel
    )

    NotificationSettingsList(
        liveNotificationsState = liveGamesNotificationsState.value,
        upcomingGamesNotificationsState = upcomingGamesNotificationsState.value,
        onValueChange = { key, isEnabled -> viewModel.onIntent(
            when (key) {
                // Any key other than LiveGames is treated as the upcoming-games setting.
                NotificationSettings.LiveGames -> {
                    NotificationSettingsViewIntent.UpdateLiveGamesNotification(isEnabled)
                }
                else -> {
                    NotificationSettingsViewIntent.UpdateUpcomingGamesNotification(isEnabled)
                }
            }

        ) }
    )

    DisplayNotificationSettingsDialog(
        displayEnableNotificationDialog = displayEnableNotificationDialog,
        viewModel = viewModel,
        context = context
    )
}

@Composable
private fun handleState(
    state: NotificationSettingsViewState,
    liveGamesNotificationsState: MutableState<Boolean>,
    upcomingGamesNotificationsState: MutableState<Boolean>,
    displayEnableNotificationDialog: MutableState<Boolean>,
    analyticsViewModel: FirebaseAnalyticsViewModel,
    viewModel: NotificationSettingsViewModel
) {
    // Each branch updates only the holders that its state carries. The else branch leaves
    // everything as it is.
    when (state) {
        is NotificationSettingsViewState.Initial -> {
            liveGamesNotificationsState.value = state.liveGamesNotifications
            upcomingGamesNotificationsState.value = state.upcomingGamesNotifications
            displayEnableNotificationDialog.value = state.shouldDisplay
            // The Enable or Disable property intents bring the analytics user properties in line
            // with the loaded values. For example, live true and upcoming false sends
            // EnableLiveGameNotificationsProperty and then
            // DisableUpcomingGameNotificationsProperty.
            LaunchedEffect(state) {
                analyticsViewModel.onIntent(if (state.liveGamesNotifications) NotificationPropertiesViewIntent.EnableLiveGameNotificationsProperty else NotificationPropertiesViewIntent.DisableLiveGameNotificationsProperty)
                analyticsViewModel.onIntent(if (state.upcomingGamesNotifications) NotificationPropertiesViewIntent.EnableUpcomingGameNotificationsProperty else NotificationPropertiesViewIntent.DisableUpcomingGameNotificationsProperty)
            }
        }
        is NotificationSettingsViewState.ChangeLiveGamesNotifications -> {
            // A user change sends both an event and the matching property update. Initial sends
            // only the property.
            LaunchedEffect(state) {
                when (state.newValue) {
                    true -> {
                        analyticsViewModel.onIntent(EventSettingsViewIntent.EnableLiveGameNotifications)
                        analyticsViewModel.onIntent(NotificationPropertiesViewIntent.EnableLiveGameNotificationsProperty)
                    }
                    false -> {
                        analyticsViewModel.onIntent(EventSettingsViewIntent.DisableLiveGameNotifications)
                        analyticsViewModel.onIntent(NotificationPropertiesViewIntent.DisableLiveGameNotificationsProperty)
                    }
                }
            }
            // The toggle is updated during composition, separately from the effect, so it does not
            // wait for the analytics calls.
            liveGamesNotificationsState.value = state.newValue
        }
        is NotificationSettingsViewState.ChangeUpcomingGamesNotifications -> {
            LaunchedEffect(state) {
                when (state.newValue) {
                    true -> {
                        analyticsViewModel.onIntent(EventSettingsViewIntent.EnableUpcomingGameNotifications)
                        analyticsViewModel.onIntent(NotificationPropertiesViewIntent.EnableUpcomingGameNotificationsProperty)
                    }
                    false -> {
                        analyticsViewModel.onIntent(EventSettingsViewIntent.DisableUpcomingGameNotifications)
                        analyticsViewModel.onIntent(NotificationPropertiesViewIntent.DisableUpcomingGameNotificationsProperty)
                    }
                }
            }
            upcomingGamesNotificationsState.value = state.newValue
        }
        is NotificationSettingsViewState.DisplayEnableNotificationSettings -> {
            displayEnableNotificationDialog.value = state.shouldDisplay
        }
        is NotificationSettingsViewState.DisplayGeneralError -> {
            // The dialog is composed only while display is true. Dismissing it sends an intent,
            // and it disappears once the view model emits a state that no longer shows it.
            when (state.display) {
                true -> DisplayErrorDialog(viewModel = viewModel)
                false -> Unit
            }
        }
        is NotificationSettingsViewState.Loading -> LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth()
        )
        else -> Unit
    }
}

/**
 * This wraps the shared ErrorDialog so that dismissing it reports DismissErrorDialog to the view
 * model.
 */
@Composable
private fun DisplayErrorDialog(viewModel: NotificationSettingsViewModel) {
    ErrorDialog(
        onDismiss = { viewModel.onIntent(NotificationSettingsViewIntent.DismissErrorDialog) }
    )
}

@Composable
private fun DisplayNotificationSettingsDialog(
    displayEnableNotificationDialog: MutableState<Boolean>,
    viewModel: NotificationSettingsViewModel,
    context: Context
) {
    // The flag is cleared only by a later state from the view model. The button callbacks below
    // send an intent and do not reset the flag themselves.
    when (displayEnableNotificationDialog.value) {
        // Both buttons send DismissEnableNotificationSettings. The enable button first opens the
        // system notification settings screen for this app's package.
        true -> EnableNotificationDialog(
            onDismissButton = { viewModel.onIntent(NotificationSettingsViewIntent.DismissEnableNotificationSettings) },
            onEnableNotifications = {
                // Opens the system notification settings screen for this app
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                context.startActivity(intent)

                viewModel.onIntent(NotificationSettingsViewIntent.DismissEnableNotificationSettings)
            }
        )
        // When the flag is false, nothing is composed.
        false -> Unit
    }
}
