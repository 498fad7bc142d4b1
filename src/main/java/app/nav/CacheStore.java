/*
 * Reads what StringUtils.savePrefString stored and decodes it through AnalyticsHelper.fromJson,
 * using the caller's TypeToken.
 */
package app.nav;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import app.util2.AnalyticsHelper;

/**
 * A list cached as JSON in the preferences file named key, under key (as StringUtils.savePrefString
 * writes it).
 */
public final class CacheStore {
    private CacheStore() {
    }

    /** The cached list, or null when nothing (or nothing readable) is stored. */
    public static <T> T readList(Context context, String key, TypeToken<T> type) {
        // The same key names both the file and the entry, and a missing entry passes null to
        // fromJson.
        return AnalyticsHelper.fromJson(context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, null), type);
    }
}
