package app.pay;

import app.sdk.telemetry.AllowlistEntry;

public final class Analytics {
   /**
    * Created once when the class loads. The volatile flag makes writes visible across threads.
    */
   public static final SdkEnvironment provider = new AllowlistEntry();
   public static volatile boolean initialized = false;
}
