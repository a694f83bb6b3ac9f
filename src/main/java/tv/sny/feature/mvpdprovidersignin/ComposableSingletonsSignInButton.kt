/*
 * Holds one shared composable lambda that renders the sign-in text as content inside a row.
 */
package tv.sny.feature.mvpdprovidersignin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import tv.sny.design.R

internal object ComposableSingletonsSignInButton {
    /**
     * Its RowScope argument goes unused, and the label is upper-cased each time it renders.
     */
    internal val `lambda-1` = composableLambdaInstance(
        -1785077462,
        false,
        @Composable { _: RowScope ->
            Text(text = stringResource(R.string.sign_in).uppercase())
        }
    )
}
