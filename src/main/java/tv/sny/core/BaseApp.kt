/*
 * Runs the subclass's initializers when the application is created, and gives WorkManager a
 * configuration whose workers are built by the Hilt worker factory.
 */
package tv.sny.core

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import tv.sny.core.init.Initializable

abstract class BaseApp : Application(), Configuration.Provider {
    abstract val initializers: Initializable
    abstract val workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()
        // Called after super.onCreate so the initializers receive a fully created application.
        initializers.init(this)
    }


    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
