// Stands in for FreeWheel AdManager's tv.freewheel.ad.interfaces.IEventListener (not served).
package tv.freewheel.ad.interfaces;

public interface IEventListener {
  void run(IEvent event);
}
