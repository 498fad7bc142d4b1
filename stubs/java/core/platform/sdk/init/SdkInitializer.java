// Stand-in for the platform SDK: its initializer, a single instance whose callback, context, executor and app key the app sets; it connects to nothing.
package core.platform.sdk.init;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class SdkInitializer {

    private static final SdkInitializer INSTANCE = new SdkInitializer();

    public InitCallback callback;
    public Context context;
    public ExecutorService executor;

    private String appKey;

    private SdkInitializer() {
    }

    public static SdkInitializer get() {
        return INSTANCE;
    }

    public synchronized void configure(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }
}
