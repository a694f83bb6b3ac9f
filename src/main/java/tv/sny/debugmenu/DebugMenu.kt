package tv.sny.debugmenu

import android.app.Application
import tv.sny.core.info.AppInfo

/**
 * Sny debug menu facade.
 */
interface DebugMenu {

    /**
     * Initialize debug menu
     */
    fun initialize(application: Application, appInfo: AppInfo)

    /**
     * Show debug menu
     */
    fun show()
}
