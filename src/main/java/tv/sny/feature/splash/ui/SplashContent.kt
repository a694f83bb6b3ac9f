/*
 * Draws the splash screen as a full-screen vertical gradient from the theme's primary to
 * primaryVariant colors, with a fixed-size logo centered and lifted upward. Update and error
 * dialogs are added on top, driven by the state and callbacks the caller passes in. SplashContent
 * hands these on to two private handlers. HandleUpdateDialog picks a dialog from the update type
 * and sends the user to the store url through openPlaystore. HandleDisplayErrorDialog shows a
 * retry alert and reports an analytics event while its flag is true.
 */
package tv.sny.feature.splash.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import tv.sny.analytics.viewmodel.ErrorViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.design.theme.SNYTheme
import tv.sny.feature.splash.R
import tv.sny.feature.splash.SplashViewState
import tv.sny.feature.splash.middlewares.UpdateDialogType

/**
 * Used as a dp value; being negative, it moves the logo 40dp above the exact center of the Box.
 */
private const val SPLASH_LOGO_OFFSET = -40

@Composable
fun SplashContent(
    modifier: Modifier = Modifier,
    displayErrorDialog: Boolean = false,
    onDismissSuggestedUpdate: () -> Unit = {},
    appUpdate: SplashViewState.UpdateStatus = SplashViewState.UpdateStatus(),
    onDismissDialog: () -> Unit = {},
    onTryAgain: () -> Unit = {},
    analyticsViewModel: FirebaseAnalyticsViewModel
) {
    val colors = MaterialTheme.colors
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(colors.primary, colors.primaryVariant))),
        contentAlignment = Alignment.TopStart
    ) {
        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it.
        Image(
            painterResource(id = tv.sny.design.R.drawable.ic_sny_logo),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = SPLASH_LOGO_OFFSET.dp)
                .size(width = 160.dp, height = 64.dp)
        )
    }

    // The context is read here during composition because openPlaystore runs later from a click
    // lambda, where composition locals cannot be read.
    val context = LocalContext.current
    HandleUpdateDialog(
        updateStatus = appUpdate,
        context = context,
        onDismissForceUpdateDialog = onDismissDialog,
        onDismissSuggestedUpdateDialog = onDismissSuggestedUpdate
    )

    // onDismissDialog serves both the force-update dismissal and the error dismissal, so the
    // caller cannot tell from the callback alone which dialog closed.
    HandleDisplayErrorDialog(
        displayErrorDialog = displayErrorDialog,
        onTryAgain = onTryAgain,
        onErrorDialogDismissed = onDismissDialog,
        analyticsViewModel = analyticsViewModel
    )
}

@Composable
private fun HandleUpdateDialog(
    updateStatus: SplashViewState.UpdateStatus,
    context: Context,
    onDismissForceUpdateDialog: () -> Unit,
    onDismissSuggestedUpdateDialog: () -> Unit
) {
    // For ForceUpdate and SuggestUpdate the url must be non-null. The `!!` sits inside the click
    // lambda, so a null url throws a NullPointerException on the button press, not while
    // composing.
    when (updateStatus.updateStatus) {
        UpdateDialogType.ForceUpdate -> {
            ForceUpdateDialog(
                onDismissForceUpdateDialog,
            ) { openPlaystore(context, updateStatus.url!!.value) }
        }

        UpdateDialogType.SuggestUpdate -> {
            SuggestUpdateDialog(
                onDismissSuggestedUpdateDialog
            ) { openPlaystore(context, updateStatus.url!!.value) }
        }

        UpdateDialogType.None -> {
            // No update needed
        }
    }
}

@Composable
private fun HandleDisplayErrorDialog(
    displayErrorDialog: Boolean,
    onTryAgain: () -> Unit,
    onErrorDialogDismissed: () -> Unit,
    analyticsViewModel: FirebaseAnalyticsViewModel
) {
    if (displayErrorDialog) {
        // With dismissOnClickOutside false, tapping outside does nothing, but back press still
        // calls onErrorDialogDismissed. The single confirm button calls onTryAgain.
        AlertDialog(
            onDismissRequest = onErrorDialogDismissed,
            confirmButton = {
                TextButton(onClick = onTryAgain) {
                    Text(
                        text = stringResource(id = R.string.dismiss),
                        color = MaterialTheme.colors.secondary
                    )
                }
            },
            title = { Text(text = stringResource(id = R.string.something_went_wrong)) },
            text = { Text(text = stringResource(id = R.string.please_try_again)) },
            properties = DialogProperties(dismissOnClickOutside = false)
        )
        // Sent once each time the dialog is shown, not on every recomposition while
        // displayErrorDialog stays true.
        LaunchedEffect(Unit) {
            // Keyed on Unit, the effect is cancelled when displayErrorDialog turns false and
            // starts again on the next change to true.
            analyticsViewModel.onIntent(ErrorViewIntent.InternetUnavailable)
        }
    }
}

private fun openPlaystore(context: Context, url: String) {
    // Does nothing if no installed app can handle the url.
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        // No app available to open the url.
    }
}

@Composable
@Preview
fun SplashScreenPreview() {
    SNYTheme {
        // Only the analytics view model is supplied, so displayErrorDialog stays false and the
        // error dialog never shows in the preview.
        SplashContent(
            analyticsViewModel = hiltViewModel()
        )
    }
}
