package tv.sny.feature.mvpdprovidersignin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/*
 * ComposableSingletonsMvpdProviderEntryScreen is the Composable singleton class for composable lambda expressions.
 * This singleton ensures that only one instance of every composable lambda
 * in the mvpd provider entry screen is created.
 */
internal object ComposableSingletonsMvpdProviderEntryScreen {
    /**
     * Created once when the object initialises, so every use shares this one instance. It shows
     * the entry screen without passing any arguments.
     */
    internal val `lambda-1` = composableLambdaInstance(
        -183504184,
        false,
        @Composable {
            MvpdProviderEntryScreen()
        }
    )
}
