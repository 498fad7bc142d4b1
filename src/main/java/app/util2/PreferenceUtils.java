/*
 * Reads values where each key lives in a private preferences file of the same name, plus a JSON
 * object decoded through AnalyticsHelper.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

public final class PreferenceUtils {

    /**
     * An absent key gives an empty string here, and false from getBoolean2.
     */
    public static final String getString2(Context context, String title) {
        SharedPreferences s = context.getSharedPreferences(title, Context.MODE_PRIVATE);
        return s.getString(title, "");
    }
    public static final boolean getBoolean2(Context context, String title) {
        SharedPreferences s = context.getSharedPreferences(title, Context.MODE_PRIVATE);
        return s.getBoolean(title, false);
    }

    public static final <T>T getObject(Context context, String title, TypeToken<T> typeToken) {
        T bean=null;
        String json = getString2(context, title);
        // getString2 never returns null, so a missing key still reaches fromJson as an empty
        // string; a parse failure yields null.
        if (json != null) {
            bean = AnalyticsHelper.fromJson(json,typeToken);
        }
        return bean;
    }

}
