package tv.sny.feature.splash.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import tv.sny.design.theme.SNYTheme

@Composable
fun SuggestUpdateDialog(
    onDismissButton: () -> Unit = {},
    onUpdateButton: () -> Unit = {}
) {
    // The dismiss button, back press and tapping outside all call onDismissButton, so callers
    // cannot tell these apart.
    AlertDialog(
        onDismissRequest = onDismissButton,
        confirmButton = {
            TextButton(
                onClick = onUpdateButton
            ) {

            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismissButton
            ) {

            }
        },
        title = {
        },
        text = {
        })
}

@Preview("SuggestUpdateDialog")
@Composable
fun SuggestUpdateDialogPreview() {
    SNYTheme {
        SuggestUpdateDialog()
    }
}
