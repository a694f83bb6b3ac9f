/*
 * Registers each supplied Napier antilog as a log output, then starts the crash logger.
 */
package tv.sny.core.log

import android.app.Application
import io.github.aakira.napier.Antilog
import io.github.aakira.napier.Napier
import tv.sny.core.crashlytics.CrashLogger
import tv.sny.core.init.Initializable

/**
 * Initializes the application wide [Napier] logger
 */
class LogInitializer(
    private val antilogs: Set<Antilog>,
    private val crashLogger: CrashLogger,
) : Initializable {

    override fun init(application: Application) {
        for (antilog in antilogs) {
            Napier.base(antilog)
        }

        // Runs after every antilog is registered, once for each init call.
        crashLogger.initialize()
    }
}
