package tv.sny.freewheel

import tv.sny.freewheel.wrap.Slot

/**
 * Container for the slots of different ad types.
 */
@Suppress("unused")
class AdSlots(
    val prerolls: List<Slot>,
    val midrolls: List<Slot>,
)
