package app.util2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import app.comic.core.config.AppConfig;

/**
 * Every Gson failure is swallowed and turned into null, so callers cannot tell bad input from a
 * null value.
 */
public final class AnalyticsHelper {

    public static final AnalyticsHelper INSTANCE = null;
    public static final Gson gson = new Gson();

    /** Adds the parameters every analytics event carries: the signed-in user's id (uid, "" when signed out). */
    public static void addCommonParams(JSONObject params) {
        try {
            params.put("uid", AppConfig.uid);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }



    /**
     * Round-trips through JSON, giving a deep copy of ob as the type typeToken describes. Fields
     * Gson skips are lost.
     */
    public static final <T> T convert(T ob, TypeToken<T> typeToken) {
        Object result;
        try {
            // If toJson fails it returns null, and Gson reads a null string as null.
            result = gson.fromJson(toJson(ob), typeToken.getType());
        } catch (Exception e) {
            result = null;
        }
        return (T) result;
    }


    public static final <T> T fromJson(String str, TypeToken<T> typeToken) {
        Object result;
        try {
            result = gson.fromJson(str, typeToken.getType());
        } catch (Exception e) {
            result = null;
        }

        return (T) result;
    }

    public static final String toJson(Object ob) {
        String result;
        try {
            result = gson.toJson(ob);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    public static final <T> T convertToClass(T ob, Class<T> aClass) {
        Object result;
        try {
            result = gson.fromJson(toJson(ob), aClass);
        } catch (Exception e) {
            result = null;
        }
        return (T) result;
    }

    public static final <T> T fromJsonToClass(String str, Class<T> aclass) {
        Object result;
        try {
            result = gson.fromJson(str, aclass);
        } catch (Exception e) {
            result = null;
        }

        return (T) result;
    }
}
