// Stand-in for the Alipay SDK: only its helper class u1d9c_2, with the members the app calls: assert-style checks, two
// setup hooks that have nothing to set up here, and the small helpers of the analytics internals and the secure store
// (text checks, a system property, a preferences write, a JS interface, a reflective field read). No payment is made.
package com.alipay.sdk.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * A plain holder class with a private constructor here, while Alipay's PayResultActivity is an
 * Activity.
 */
public final class PayResultActivity {

    private PayResultActivity() {
    }

    public static final class u1d9c_2 {

        private u1d9c_2() {
        }

        /** Assert-style check: returns the condition, and logs the message when it holds. */
        public static boolean ῷ(boolean condition, String message) {
            if (condition) {
                Log.w("PayResultActivity", message);
            }
            return condition;
        }

        /** Assert-style check, as ῷ. */
        public static boolean ₸(boolean condition, String message) {
            return ῷ(condition, message);
        }

        /** Whether the text is empty (or null). */
        public static boolean ᱪ(String text) {
            return TextUtils.isEmpty(text);
        }

        /** Whether the text is not empty. */
        public static boolean ᨮ(String text) {
            return !TextUtils.isEmpty(text);
        }

        /** The system property of that name, or "". */
        public static String ấ(String name) {
            return System.getProperty(name, "");
        }

        /** Writes the entries into the preferences file of that name. */
        public static void ᵶ(Context context, String name, Map<String, String> entries) {
            SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.apply();
        }

        /** Whether external storage can be written. */
        public static boolean Ἆ() {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        }

        /** A builder that starts with the text. */
        public static StringBuilder Ὥ(String text) {
            return new StringBuilder(text);
        }

        /** The script to run in a page. */
        public static String ᡚ(String script) {
            return script;
        }

        /** Adds a JS interface to a system WebView. */
        @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
        public static void Ἃ(View webView, Object bridge, String name) {
            if (webView instanceof WebView) {
                ((WebView) webView).addJavascriptInterface(bridge, name);
            }
        }

        /** The value of the named field of the object (of its class or a superclass). */
        public static Object ᵓ(Object target, String name) throws ReflectiveOperationException {
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(name);
                    field.setAccessible(true);
                    return field.get(target);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
            throw new NoSuchFieldException(name);
        }

        public static void ᝩ(Context context) {
        }

        public static void ὲ(Context context) {
        }
    }
}
