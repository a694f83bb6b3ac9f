/*
 * Holds a single composable lambda that renders MvpdProviderSignOutScreen, shared within the
 * module as the sign-out screen's entry.
 */
package tv.sny.feature.mvpdprovidersignout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal val mvpdProviderSignOutScreenEntry =
    composableLambdaInstance(-1017294414, false) @Composable {
        MvpdProviderSignOutScreen()
    }
