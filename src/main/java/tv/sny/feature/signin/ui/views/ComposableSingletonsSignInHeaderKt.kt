/*
 * Holds one shared composable lambda that draws SignInHeader at full width with 16 dp padding on
 * every side, so each use reuses the same instance.
 */
package tv.sny.feature.signin.ui.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsSignInHeaderKt {
    // Stateless composable lambda rendering the header at full width
    internal val `lambda-1`: @Composable () -> Unit = {
        SignInHeader(Modifier.fillMaxWidth().padding(16.dp))
    }
}
