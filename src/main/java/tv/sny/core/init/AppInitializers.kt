/*
 * Runs every injected Initializable step against the Application, in the set's iteration order.
 */
package tv.sny.core.init

import android.app.Application

class AppInitializers(private val initializers: Set<Initializable>) : Initializable {

    override fun init(application: Application) {
        for (initializer in initializers) {
            initializer.init(application)
        }
    }
}
