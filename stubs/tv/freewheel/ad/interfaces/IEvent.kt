// Stands in for FreeWheel AdManager's tv.freewheel.ad.interfaces.IEvent (not served): an event type
// and the data it carries.
package tv.freewheel.ad.interfaces

interface IEvent {
    val type: String
    val data: HashMap<String, Any?>
}
