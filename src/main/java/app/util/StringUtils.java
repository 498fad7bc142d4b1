/*
 * Static helpers for building strings, filling StringBuilder and StringBuffer objects, logging,
 * and making small maps, bundles and preference writes. No method keeps state between calls;
 * several take parameter names only to use as labels in the null checks they run before doing the
 * work.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.sdk.core.e.b;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import kotlin.jvm.internal.Intrinsics;

import app.data.security.keys.BridgeAllowlistKey;
import app.data.result.ResultCallback;
import app.data.result.DialogWrapper;
import app.loader.image.core.ImageLoader;

public class StringUtils {
    /**
     * Logs the message followed by the boolean as text; for example "ready" and true give
     * "readytrue".
     */
    public static void logInfo(String message, boolean condition, String tag) {
        TbsLog.i(tag, message + condition);
    }

    public static StringBuilder newBuilderOfTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * Both strings go onto sb itself, so the returned text includes whatever sb held before.
     */
    public static String appendTwoToString(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Computes (value - start) * end + scale; for example value 5, start 2, end 3 and scale 1 give
     * 10.
     */
    public static float scaleValue(float value, float start, float end, float scale) {
        return (value - start) * end + scale;
    }

    public static void dispatchResult(int code, String msg, String data, ResultCallback callback) {
        callback.onResult(new DialogWrapper(code, msg, data));
    }

    public static StringBuilder newBuilder(String path) {
        return new StringBuilder().append(path);
    }

    public static void logDebug(boolean condition, String prefix, String tag) {
        b.d(tag, prefix.concat(String.valueOf(condition)));
    }

    public static String getPrefString(Context context, String key) {
        return ImageLoader.getString(context, key, new String());
    }

    public static String appendUrl(String url, StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(url));
        return sb.toString();
    }

    public static String concatType(String prefix, Type type) {
        return prefix + type;
    }

    /**
     * Throws if list is null; otherwise returns its size plus offset, so three items and offset -1
     * give 2.
     */
    public static int sizePlus(List list, int offset) {
        Intrinsics.checkNotNull(list);
        return list.size() + offset;
    }

    public static String appendIntAndString(StringBuilder sb, int number, String text) {
        sb.append(number);
        sb.append(text);
        return sb.toString();
    }

    public static StringBuilder concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String appendClassName(Class cls, StringBuilder sb, String suffix) {
        sb.append(cls.getName());
        sb.append(suffix);
        return sb.toString();
    }

    public static void appendWithChar(StringBuilder sb, String text1, char ch, String text2) {
        sb.append(text1);
        sb.append(ch);
        sb.append(text2);
    }

    public static StringBuilder concatWithInt(String a, int number, String b) {
        return new StringBuilder().append(a).append(number).append(b);
    }

    public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }

    public static String concatLong(String prefix, long number) {
        return prefix + number;
    }

    /**
     * paramName is only checked for null, with param as the name in the error; the returned map
     * holds just key and value, in insertion order.
     */
    public static LinkedHashMap newLinkedMap(String paramName, String param, String key, String value) {
        Intrinsics.checkNotNullParameter(paramName, param);
        LinkedHashMap map = new LinkedHashMap();
        map.put(key, value);
        return map;
    }

    public static String formatException(Exception e, StringBuilder sb, int arg1, String arg2) {
        sb.append(e.toString());
        return ImageLoader.formatMessage(arg1, arg2, sb.toString());
    }

    public static void logError(String message, Exception e, String tag) {
        Log.e(tag, message + e);
    }

    /**
     * Converts with the system display metrics, not an app context. Example: COMPLEX_UNIT_DIP with
     * value 16 at density 2.0 gives 32.0. paramName only labels the null check.
     */
    public static float convertDimension(String paramName, int unit, float value) {
        Resources res = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(res, paramName);
        return TypedValue.applyDimension(unit, value, res.getDisplayMetrics());
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static void logThrowable(String message, Throwable t, String tag) {
        Log.e(tag, message + t);
    }

    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * The simple name is written twice around sep; for example String.class, "." and "()" append
     * "String.String()" after whatever sb already holds.
     */
    public static String appendSimpleNames(Class cls, StringBuilder sb, String sep, String suffix) {
        sb.append(cls.getSimpleName());
        sb.append(sep);
        sb.append(cls.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilderOfThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * If key1 equals key2, value2 replaces value1.
     */
    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    /**
     * Checks inflater and container for null but inflates into root with attachToRoot, so
     * container itself plays no part in the inflation.
     */
    public static View inflateView(LayoutInflater inflater, String paramName, ViewGroup container, String containerName, int layoutRes, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, paramName);
        Intrinsics.checkNotNullParameter(container, containerName);
        return inflater.inflate(layoutRes, root, attachToRoot);
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The default is parsed from text before the lookup, so a non-numeric text throws even when
     * key exists. Example: with {"n":5}, key "n" gives 5, and a missing key with text "0" gives 0.
     */
    public static int optIntFromString(String text, JSONObject obj, String key) {
        return obj.optInt(key, new Integer(text).intValue());
    }

    /**
     * Numeric prefix then text, so 12 and "ms" give "12ms".
     */
    public static String concatLongPrefix(long prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * A repeated key keeps only the later value.
     */
    public static HashMap newHashMap(String key1, String value1, String key2, String value2) {
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /**
     * Appends a leading space, then the view, its adapter, layout manager and context, each as its
     * toString text.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder sb) {
        sb.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return sb.toString();
    }

    public static String concatObject(String prefix, Object obj) {
        return prefix + obj;
    }

    /**
     * The three name arguments only label the null checks; apply() updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    public static void savePrefString(Context context, String contextName, String first, String firstName, String second, String secondName, String prefName, int mode, String key, String value) {
        Intrinsics.checkNotNullParameter(context, contextName);
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, mode).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String concatInt(String text, int number) {
        return text + number;
    }

    /**
     * Base64-encodes the bytes returned for data with the given flags, appends them to sb, then
     * copies all of sb, including anything it held before, into sbf.
     */
    public static void appendBase64(String data, int flags, StringBuilder sb, StringBuffer sbf) {
        sb.append(Base64.encodeToString(BridgeAllowlistKey.toBytes(data), flags));
        sbf.append(sb.toString());
    }

    public static String concatIntPrefix(int number, String suffix) {
        return number + suffix;
    }

    /**
     * Text from resources or the server with its line ends made uniform: with "lf", CR LF and CR
     * become LF.
     */
    public static String format(String text, String lineEnd) {
        // CR LF is replaced before a lone CR so a CR LF pair becomes one LF, not two; for example
        // "a\r\nb\rc" becomes "a\nb\nc". Any other lineEnd, including null, returns text
        // unchanged.
        return "lf".equals(lineEnd) ? text.replace("\r\n", "\n").replace('\r', '\n') : text;
    }
}
