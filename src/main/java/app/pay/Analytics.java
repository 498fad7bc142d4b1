package app.pay;

import org.json.JSONObject;

import app.sdk.telemetry.AllowlistEntry;

public final class Analytics {
   /**
    * Created once when the class loads. The volatile flag makes writes visible across threads.
    */
   public static final SdkEnvironment provider = new AllowlistEntry();
   public static volatile boolean initialized = false;

   /** The app's one event API: a named event with its parameters, written through the SDK's environment. */
   public static void track(String event) {
      track(event, null);
   }

   public static void track(String event, JSONObject params) {
      provider.logEvent(event, params);
   }
}
