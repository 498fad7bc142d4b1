// Stand-in for the AppLog analytics SDK: its preferences file, made on first use from the Context passed to get.
package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHolder {
    private PrefsHolder() {
    }

    public static final LazyValue<SharedPreferences> prefs = new LazyValue<SharedPreferences>() {
        @Override
        public SharedPreferences create(Object... params) {
            return ((Context) params[0]).getSharedPreferences("applog_stats", Context.MODE_PRIVATE);
        }
    };
}
