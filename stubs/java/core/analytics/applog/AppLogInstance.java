// Stand-in for the AppLog analytics SDK: one analytics instance; init, header and listener are kept, no event is recorded or sent.
package core.analytics.applog;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppLogInstance {

    private AppLogConfig config;
    private final Map<String, Object> header = new HashMap<>();
    private final List<AppLogListener> listeners = new ArrayList<>();

    public synchronized void init(Context context, AppLogConfig config) {
        this.config = config;
    }

    public synchronized void setHeader(Map<String, Object> header) {
        this.header.clear();
        if (header != null) {
            this.header.putAll(header);
        }
    }

    public synchronized void addListener(AppLogListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }
}
