// Stand-in for the AppLog analytics SDK: its engine, as the event verify task reads it: whether an event was sent
// (the stand-in sends none) and the switch that stops verifying an event.
package app.telemetry;

import java.util.HashSet;
import java.util.Set;

public class AppLogEngine {
    public static class EventConfig {
        public boolean checkEvent(String category, String eventName) {
            return false;
        }
    }

    public final EventConfig config = new EventConfig();
    private final Set<String> unverified = new HashSet<>();

    public void setEventVerifyEnabled(boolean enabled, String eventName) {
        if (enabled) {
            unverified.remove(eventName);
        } else {
            unverified.add(eventName);
        }
    }
}
