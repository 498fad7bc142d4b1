// Stand-in for the AppLog analytics SDK: the device id store in a preferences file; nothing writes an id to it here.
package app.telemetry;

import android.content.Context;
import android.text.TextUtils;

public class SharedPrefsCache extends CacheHandler {
    private final Context context;
    private final String name;

    public SharedPrefsCache(Context context, String name, CacheHandler next) {
        super(next);
        this.context = context;
        this.name = name;
    }

    @Override
    public String loadDeviceId() {
        String id = context.getSharedPreferences(name, Context.MODE_PRIVATE).getString("device_id", null);
        return TextUtils.isEmpty(id) ? super.loadDeviceId() : id;
    }
}
