/*
 * Gates composable content behind the fine and coarse location permissions, using Accompanist's
 * multiple-permissions state. When both are granted, it renders the caller's content. Otherwise it
 * shows an explanation and a button that either launches the system permission dialog or, once a
 * rationale is due, opens this app's settings page through the Context extension. Changes in the
 * remembered permission state cause recomposition, which moves the UI between these three
 * branches.
 */
package tv.sny.design.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import tv.sny.design.R
import tv.sny.design.components.buttons.SnyButton

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LocationPermissionsRequirement(
    content: @Composable () -> Unit = {}
){
    val context = LocalContext.current;

    // Remembering the state keeps it across recompositions; allPermissionsGranted is true only
    // when every permission in this list is granted.
    val permissionState = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    );

    // Order matters: the granted check comes first, so content shows even if the rationale flag is
    // still set, and the else branch covers the case where neither holds, such as before any
    // request.
    return when {
        permissionState.allPermissionsGranted -> content();
        // In the rationale case the button sends the user to settings instead of asking again
        // through the dialog.
        permissionState.shouldShowRationale -> Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.onboarding_location_not_available_description),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1
            );

            //Space
            Spacer(modifier = Modifier.height(25.dp));

            SnyButton(
                labelText = stringResource(R.string.onboarding_location_settings_button_label),
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = {
                    context.openSettings();
                }
            );
        }
        else -> Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.onboarding_location_description),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1
            );

            //Space
            Spacer(modifier = Modifier.height(25.dp));

            SnyButton(
                labelText = stringResource(R.string.onboarding_location_button_label),
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = {
                    permissionState.launchMultiplePermissionRequest()
                }
            );
        }
    }
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets the settings activity start even when this receiver is not an
 * Activity context.
 */
fun Context.openSettings() = startActivity(
    Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    ).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        // The package URI makes the details screen open for this app rather than a generic
        // settings page.
        data = Uri.fromParts("package", packageName, null);
    }
);
