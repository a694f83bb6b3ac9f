/*
 * Holds two shared composable lambdas: a subtitle1 label for the TV provider, drawn from the
 * design module's strings, and a ProviderSignInSignOutListItem called with a fixed 5.dp argument.
 */
package tv.sny.feature.account.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.sny.design.R

object ComposableSingletonsProviderSignInSignOutListItemKt {
    internal val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.tv_provider),
            style = MaterialTheme.typography.subtitle1
        )
    }

    /**
     * The 5.dp value is fixed here, so every use of this lambda passes the same value.
     */
    internal val lambda2: @Composable () -> Unit = {
        ProviderSignInSignOutListItem(5.dp)
    }
}
