/*
 * Implements DebugMenu so that both initialize and show throw IllegalStateException through error,
 * so any call to it fails.
 */
package tv.sny.debugmenu.noop

import android.app.Application
import tv.sny.core.info.AppInfo
import tv.sny.debugmenu.DebugMenu

internal object NoOpDebugMenu : DebugMenu {

    override fun initialize(application: Application, appInfo: AppInfo) {
        error("Shouldn't initialize debug menu in not debug build")
    }

    override fun show() {
        error("Shouldn't be call in release build")
    }
}
