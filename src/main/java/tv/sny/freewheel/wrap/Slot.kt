/*
 * Gives read-only views of a Freewheel ISlot and lets callers play it.
 */
package tv.sny.freewheel.wrap

import io.github.aakira.napier.Napier
import tv.freewheel.ad.interfaces.ISlot

public class Slot(private val slot: ISlot) {
    /**
     * Falls back to the slot's custom id when the slot has no ad instances.
     */
    public val id: String
        get() = slot.adInstances.firstOrNull()?.adId?.toString() ?: slot.customId

    public val name: String
        get() = slot.slotType.name

    public val totalDuration: Double
        get() = slot.totalDuration

    public val creativeId: Int?
        get() = slot.adInstances.firstOrNull()?.activeCreativeRendition?.id

    public fun play() {
        Napier.d("Playing ${slot.slotType?.name} at time ${slot.signalId}", tag = "Freewheel")
        slot.play()
    }

    /**
     * Read once at construction, unlike the other properties, which read the slot on each access.
     */
    public val timePosition: Double = slot.timePosition
}
