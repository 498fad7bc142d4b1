/*
 * Stores strings encrypted with CryptoHelper.getKey() and reads them back decrypted, using either
 * a named SharedPreferences file or a JSON object kept in a system property named by the file
 * argument. On input that fails the u1d9c_2.ᱪ check, on a missing value or on any exception, reads
 * return null and writes return without telling the caller. The system-property pair runs under
 * the class lock, so each write's read-merge-rewrite of the whole JSON cannot interleave with
 * another call of that pair.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.alipay.sdk.app.PayResultActivity;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import core.security.store.codec.cipher.engine.util.CryptoHelper;

/**
 * 安全加密存储
 */
public class a {

    /**
     * 从sp里面取
     */
    public static String a(Context context, String prefs, String key) {

        String value = null;
        if (null == context) {
            return value;
        }
        if (PayResultActivity.u1d9c_2.ᱪ(prefs) || PayResultActivity.u1d9c_2.ᱪ(key)) {
            return value;
        }
        try {
            SharedPreferences pres = context.getSharedPreferences(prefs, 0);
            String vas = pres.getString(key, "");
            if (PayResultActivity.u1d9c_2.ᱪ(vas)) {
                return value;
            }
            // The stored text is ciphertext from the matching writer; a decrypt failure lands in
            // the catch, so a damaged entry reads as null instead of throwing.
            value = CryptoHelper.decrypt(CryptoHelper.getKey(), vas);
        } catch (Throwable e) {
        }

        return value;
    }

    /**
     * 从配置里面取
     */
    public static String a(String file, String key) {

        synchronized (a.class) {
            String value = null;
            if (PayResultActivity.u1d9c_2.ᱪ(file) || PayResultActivity.u1d9c_2.ᱪ(key)) {
                return value;
            }
            try {
                String systemConfig = PayResultActivity.u1d9c_2.ấ(file); //从属性从取值

                if (PayResultActivity.u1d9c_2.ᱪ(systemConfig)) {
                    return value;
                }
                JSONObject js = new JSONObject(systemConfig);

                // JSONObject.getString throws when the key is absent, so a missing key ends in the
                // catch and returns null, the same as an empty value.
                String vas = js.getString(key);
                if (PayResultActivity.u1d9c_2.ᱪ(vas)) {
                    return value;
                }
                value = CryptoHelper.decrypt(CryptoHelper.getKey(), vas);
            } catch (Throwable e) {
            }

            return value;
        }

    }

    /**
     * Encrypts value and passes a one-entry map to u1d9c_2.ᵶ for the prefs file; it writes nothing
     * when prefs or key fail the ᱪ check, context is null or encryption throws.
     */
    public static void a(Context context, String prefs, String key, String value) {
        if (PayResultActivity.u1d9c_2.ᱪ(prefs) || PayResultActivity.u1d9c_2.ᱪ(key)) {
            return;
        }
        try {
            if (null == context) {
                return;
            }
            String storeValue = CryptoHelper.encrypt(CryptoHelper.getKey(), value);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(key, storeValue);
            PayResultActivity.u1d9c_2.ᵶ(context, prefs, map);

        } catch (Throwable e) {
        }
    }

    /**
     * Adds one encrypted entry to the JSON in the system property named file and keeps the other
     * keys. A property that is not valid JSON is replaced by a new object that holds only this
     * key.
     */
    public static void a(String file, String key, String value) {
        synchronized (a.class) {
            if (PayResultActivity.u1d9c_2.ᱪ(file) || PayResultActivity.u1d9c_2.ᱪ(key)) {
                return;
            }
            try {
                String systemConfig = PayResultActivity.u1d9c_2.ấ(file);
                JSONObject js = new JSONObject();
                if (PayResultActivity.u1d9c_2.ᨮ(systemConfig)) {
                    try {
                        js = new JSONObject(systemConfig);
                    } catch (Exception e) {//不是json
                        js = new JSONObject();
                    }
                }

                String storeValue = CryptoHelper.encrypt(CryptoHelper.getKey(), value);
                // put overwrites any earlier entry for the same key, so repeated writes leave one
                // value per key.
                js.put(key, storeValue);
                systemConfig = js.toString();

                try {
                    // Failures while replacing the property are ignored so the rest of the update
                    // still runs.
                    System.clearProperty(file);
                    System.setProperty(file, systemConfig);
                } catch (Throwable e) {
                }

                // Deletion runs only when u1d9c_2.Ἆ() is true; a missing file or a failure here is
                // ignored, and the property set above stays in place.
                if (PayResultActivity.u1d9c_2.Ἆ()) {
                    // 删除外部存储中旧的配置文件
                    try {
                        if (PayResultActivity.u1d9c_2.Ἆ()) {
                            File f = new File(Environment.getExternalStorageDirectory(),
                                    ".SystemConfig" + File.separator + file);
                            if (f.exists() && f.isFile()) {
                                f.delete();
                            }
                        }
                    } catch (Exception e) {
                    }
                }


            } catch (Throwable e) {
            }
        }

    }
}
