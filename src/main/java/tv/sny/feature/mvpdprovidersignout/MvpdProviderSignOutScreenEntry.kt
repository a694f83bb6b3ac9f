package tv.sny.feature.mvpdprovidersignout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared composable instance that only renders MvpdProviderSignOutScreen with no arguments.
 */
@Suppress("ktlint:backing-property-naming")
internal val lambda1 =
    composableLambdaInstance(-1017294414, false) @Composable {
        MvpdProviderSignOutScreen()
    }
