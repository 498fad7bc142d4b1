/*
 * Sink for SDK logs: plain logs carry a method and parameters; timed ones add source, target,
 * start and end times and a code.
 */
package app.pay;

import org.json.JSONObject;

public interface SdkEventSink {
   void onLog(String method, JSONObject params);

   void onTimedLog(String method, String from, String to, long start, long end, String code);
}
