// Stand-in for the analytics SDK's environment (the app.pay.SdkEnvironment its event API writes through): it keeps
// what it is given and writes each event to the Android log; nothing is sent.
package app.sdk.telemetry;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import app.pay.CallbackHandler;
import app.pay.PaymentConfig;
import app.pay.SdkEnvironment;

public class AllowlistEntry implements SdkEnvironment {
    private Context context;
    private PaymentConfig config;
    private String sessionId;
    private final HashMap<String, Object> extras = new HashMap<>();

    @Override
    public void initialize(Context context, PaymentConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public String getAppId() {
        return config == null ? null : config.appId;
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public String getChannel() {
        return config == null ? null : config.channel;
    }

    @Override
    public String getScheme() {
        return null;
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public String getUserAgent() {
        return null;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String getApiUrl() {
        return null;
    }

    @Override
    public boolean isDebug() {
        return config != null && config.debug;
    }

    @Override
    public void setCallback(CallbackHandler callback) {
    }

    @Override
    public void setAppName(String name) {
    }

    @Override
    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    @Override
    public void setExtras(HashMap<String, Object> extras) {
        this.extras.putAll(extras);
    }

    @Override
    public void setDeviceInfo(JSONObject jsonObject) {
    }

    @Override
    public void setExtInfo(JSONObject jsonObject) {
    }

    @Override
    public void setToken(String token) {
    }

    @Override
    public void setRequestParams(JSONObject jsonObject) {
    }

    @Override
    public void setPayParams(JSONObject jsonObject) {
    }

    @Override
    public void logEvent(String eventName, JSONObject payLoad) {
        Log.d("Analytics", eventName + (payLoad == null ? "" : " " + payLoad));
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getConfig(String key, T defaultValue) {
        Object value = extras.get(key);
        return value == null ? defaultValue : (T) value;
    }
}
