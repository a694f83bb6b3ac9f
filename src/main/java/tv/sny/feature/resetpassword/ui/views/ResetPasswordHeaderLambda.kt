/*
 * Wraps ResetPasswordHeader in a parameterless composable that fills the available width and adds
 * 16 dp padding on every side.
 */
package tv.sny.feature.resetpassword.ui.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ResetPasswordHeaderLambda() = ResetPasswordHeader(
    modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
)
