/*
 * Shows the splash screen from the view model's state and starts loading on first composition. It
 * logs the analytics splash event first, then sends LoadApp. While the state is Initial it renders
 * SplashContent, and each dialog callback sends an intent back to the model. Once the state is
 * Loaded, it may ask for the notification permission. The user's answer returns to the model as
 * PermissionRequested.
 */
package tv.sny.feature.splash

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.analytics.viewmodel.OnboardViewIntent
import tv.sny.feature.splash.ui.SplashContent

/**
 * API level at which posting notifications became a runtime permission.
 */
const val ANDROID_SDK_33 = 33
const val PERMISSION_POST_NOTIFICATION = "android.permission.POST_NOTIFICATIONS"

@Composable
fun SplashScreen(
    model: SplashViewModel = hiltViewModel()
) {
    val analyticsViewModel = hiltViewModel<FirebaseAnalyticsViewModel>()
    val state by model.state.collectAsState()
    // The system prompt's answer goes back to the model as PermissionRequested, false when the
    // user denies or dismisses it.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                model.onIntent(SplashViewIntent.PermissionRequested(true))
            } else {
                model.onIntent(SplashViewIntent.PermissionRequested(false))
            }
        }
    )
    // Rebinding the delegated state lets the branches smart-cast it and read subtype properties.
    when (val state = state) {
        is SplashViewState.Initial -> {
            SplashContent(
                displayErrorDialog = state.showErrorDialog,
                onDismissSuggestedUpdate = { model.onIntent(SplashViewIntent.JumpOutSplash) },
                appUpdate = state.updateStatus,
                onDismissDialog = { model.onIntent(SplashViewIntent.DismissDialog) },
                onTryAgain = { model.onIntent(SplashViewIntent.LoadApp) },
                analyticsViewModel = analyticsViewModel
            )
        }

        is SplashViewState.Loaded -> {
            // This runs once when the state becomes Loaded, not on every recomposition.
            val context = LocalContext.current
            LaunchedEffect(Unit) { requestPermission(launcher, context) }
        }
    }

    // Keyed on Unit, so this runs once when the screen enters composition; the analytics event is
    // sent before LoadApp.
    LaunchedEffect(Unit) {
        analyticsViewModel.onIntent(OnboardViewIntent.Splash)
        model.onIntent(SplashViewIntent.LoadApp)
    }
}

private fun requestPermission(launcher: ManagedActivityResultLauncher<String, Boolean>, context: Context) {
    // Below API 33, or when the permission is already granted, no prompt opens and no
    // PermissionRequested intent is sent.
    if (Build.VERSION.SDK_INT >= ANDROID_SDK_33 && ContextCompat.checkSelfPermission(
            context,
            PERMISSION_POST_NOTIFICATION
        ) != PackageManager.PERMISSION_GRANTED) {
        launcher.launch(PERMISSION_POST_NOTIFICATION)
    }
}
