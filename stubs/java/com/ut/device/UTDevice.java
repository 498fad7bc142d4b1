// Stand-in for the UT device-id SDK: a stable id made on this device (a random UUID kept in the app's preferences).
package com.ut.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class UTDevice {

    private static final String PREFS = "ut_device";
    private static final String KEY = "utdid";

    private UTDevice() {
    }

    public static synchronized String getUtdid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null || id.isEmpty()) {
            // Gives a 36-character UUID string, unlike the UT SDK's 24-character utdid.
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).commit();
        }
        return id;
    }
}
