/*
 * Supplies eight parameterless composable lambdas that fill account list rows in pairs: each
 * odd-numbered one shows a subtitle1 label (app notifications, terms of service, privacy policy,
 * FAQ), and the next one shows a right-arrow icon. Labels come from the core module's strings and
 * the arrow from the design module's drawables. Nothing is captured, so each value is one shared
 * instance rather than being rebuilt per use.
 */
package tv.sny.feature.account.ui

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

object ComposableSingletonsAccountListItemsKt {
    /**
     * The string and typography are read when the lambda composes, so they follow the current
     * locale and the nearest MaterialTheme.
     */
    internal val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(tv.sny.core.R.string.app_notifications),
            style = MaterialTheme.typography.subtitle1
        )
    }

    /**
     * A null content description marks the arrow as decorative, so accessibility services skip it.
     */
    internal val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = tv.sny.design.R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )
    }

    internal val lambda3: @Composable () -> Unit = {
        Text(
            text = stringResource(tv.sny.core.R.string.terms_of_service),
            style = MaterialTheme.typography.subtitle1
        )
    }

    internal val lambda4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = tv.sny.design.R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )
    }

    internal val lambda5: @Composable () -> Unit = {
        Text(
            text = stringResource(tv.sny.core.R.string.privacy_policy),
            style = MaterialTheme.typography.subtitle1
        )
    }

    internal val lambda6: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = tv.sny.design.R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )
    }

    internal val lambda7: @Composable () -> Unit = {
        Text(
            text = stringResource(tv.sny.core.R.string.faq),
            style = MaterialTheme.typography.subtitle1
        )
    }

    /**
     * This is the same arrow as lambda2, lambda4 and lambda6, so a change to the arrow's look has
     * to be made in all four.
     */
    internal val lambda8: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = tv.sny.design.R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )
    }
}
