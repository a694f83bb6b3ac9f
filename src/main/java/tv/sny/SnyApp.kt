/*
 * Concrete application class; Hilt injects the app-level initializers and the worker factory, both
 * overriding inherited members, before BaseApp starts.
 */
package tv.sny

import androidx.hilt.work.HiltWorkerFactory
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import tv.sny.core.di.AppInitializable
import tv.sny.core.init.Initializable

@HiltAndroidApp
open class SnyApp : Hilt_SnyApp() {

    @Inject
    @AppInitializable
    override lateinit var initializers: Initializable

    @Inject
    override lateinit var workerFactory: HiltWorkerFactory
}
