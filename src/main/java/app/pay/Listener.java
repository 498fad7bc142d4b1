/*
 * Receives events, each built from a string value.
 */
package app.pay;

public interface Listener {
   void onEvent(Event event);

   public static final class Event {
      public Event(String value) {
      }
   }
}
