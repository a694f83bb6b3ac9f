/*
 * Shows a provider's logo as a tappable tile that sends a SelectMvpd intent carrying that provider
 * to the caller.
 */
package tv.sny.feature.mvpdprovidersignin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tv.sny.data.mvpd.Mvpd
import tv.sny.design.components.CoilImage

@Composable
fun MvpdButton(
    mvpd: Mvpd,
    onIntent: (MvpdProviderViewIntent) -> Unit,
) {
    // Size comes from the parent layout, and the whole tile, not just the logo, is the click
    // target.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onIntent(MvpdProviderViewIntent.SelectMvpd(mvpd)) },
    ) {
        // Logo is centered with 20 dp clear on each side.
        CoilImage(
            url = mvpd.logoUrl,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp)
                .align(Alignment.Center),
        )
    }
}
