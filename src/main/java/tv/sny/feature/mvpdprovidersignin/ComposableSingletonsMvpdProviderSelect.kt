package tv.sny.feature.mvpdprovidersignin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import tv.sny.data.mvpd.Mvpd

/*
 * ComposableSingletonsMvpdProviderSelect is the Composable singleton class for composable lambda expressions.
 * This singleton ensures that only one instance of every composable lambda
 * in the mvpd provider select screen is created.
 */
internal object ComposableSingletonsMvpdProviderSelect {
    internal val `lambda-1` = composableLambdaInstance(
        -692456896,
        false,
        @Composable {
            // One hundred sample providers
            MvpdProviderSelect(
                (1..100).map {
                    // This yields 100 entries, from "hello 1"/"Mvpd Name 1" up to "hello
                    // 100"/"Mvpd Name 100", with all other fields the same. The empty callback
                    // below ignores any selection.
                    Mvpd("hello $it", "Mvpd Name $it", "", false, false, false, false, false, null)
                },
                { }
            )
        }
    )
}
