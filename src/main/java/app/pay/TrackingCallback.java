/*
 * Receives timestamped events from a named tracker, and timestamped error messages.
 */
package app.pay;

import org.json.JSONObject;

public interface TrackingCallback {
   void onEvent(long timestamp, String trackerName, JSONObject eventData);

   void onError(long timestamp, String errorMessage);
}
