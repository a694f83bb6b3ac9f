package tv.sny.feature.mvpdprovidersignin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import tv.sny.core.R as CoreR
import tv.sny.design.R

/*
 * ComposableSingletonsTvProvidersDialog is the Composable singleton class for composable lambda expressions.
 * This singleton ensures that only one instance of every composable lambda
 * in the dialog is created.
 */
internal object ComposableSingletonsTvProvidersDialog {
    /**
     * The Cancel label comes from the core resources and is upper-cased using root-locale rules.
     */
    internal val `lambda-1` = composableLambdaInstance(
        -1107967790,
        false,
        @Composable { _: RowScope ->
            Text(text = stringResource(CoreR.string.cancel).uppercase())
        }
    )

    /**
     * The OK label comes from the design resources and, unlike Cancel, keeps the case it is stored
     * in.
     */
    internal val `lambda-2` = composableLambdaInstance(
        137896777,
        false,
        @Composable { _: RowScope ->
            Text(text = stringResource(R.string.ok))
        }
    )
}
