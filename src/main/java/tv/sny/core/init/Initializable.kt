package tv.sny.core.init

import android.app.Application

/**
 * Defines a process initialization step.
 */
fun interface Initializable {

    /**
     * @param application the [Application] context.
     */
    fun init(application: Application)
}
