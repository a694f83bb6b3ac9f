/*
 * Holds a composable lambda that renders AccountValidationScreen with a fixed sample email.
 */
package tv.sny.feature.accountvalidation

import androidx.compose.runtime.Composable

object ComposableSingletons {
    internal val `lambda-1`: @Composable () -> Unit = {
        AccountValidationScreen(
            email = "user@mail.example",
        )
    }
}
