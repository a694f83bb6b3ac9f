// Stands in for FreeWheel AdManager's tv.freewheel.ad.interfaces.ISlot (not served).
package tv.freewheel.ad.interfaces

import tv.freewheel.ad.AdInstance

interface ISlot {
    val customId: String
    val signalId: String
    val slotType: IConstants.TimePositionClass
    val adInstances: List<AdInstance>
    val totalDuration: Double
    val timePosition: Double
    fun play()
}
