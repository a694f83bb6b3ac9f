// Stands in for FreeWheel AdManager's tv.freewheel.ad.interfaces.IAdContext (not served): the
// members the project calls.
package tv.freewheel.ad.interfaces

import android.app.Activity
import android.widget.FrameLayout
import tv.freewheel.ad.request.config.AdRequestConfiguration

interface IAdContext {
    val constants: IConstants
    val version: String
    val serverUrl: String?
    fun addEventListener(type: String, listener: IEventListener)
    fun removeEventListener(type: String, listener: IEventListener)
    fun registerVideoDisplayBase(base: FrameLayout?)
    fun setActivity(activity: Activity?)
    fun submitRequestWithConfiguration(config: AdRequestConfiguration, timeoutSeconds: Double)
    fun getSlotsByTimePositionClass(positionClass: IConstants.TimePositionClass): List<ISlot?>
    fun dispose()
}
