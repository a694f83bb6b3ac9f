/*
 * Holds one shared composable lambda, created once and reused, that renders MvpdProviderListScreen
 * with no arguments.
 */
package tv.sny.feature.mvpdprovidersignin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsMvpdProviderListScreen {
    internal val `lambda-1` = composableLambdaInstance(
        -1717640171,
        false,
        @Composable {
            MvpdProviderListScreen()
        }
    )
}
