/*
 * Keeps request header values in one ordered map: each setter stores its value under a fixed
 * header name through put, and getHeaders hands that whole map out for sending.
 */
package com.melvitix.tools.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device and app facts sent as headers with every request; setters keep each under its header
 * name.
 */
public class BaseHeader {
    /**
     * Keeps insertion order, so replacing a value keeps the header's place, while clearing it and
     * setting it again moves it to the end.
     */
    private final Map<String, String> values = new LinkedHashMap<>();

    /** Header name to value, in the order set; unset or null values are left out. */
    public Map<String, String> getHeaders() {
        // Returns the live map, not a copy, so entries a caller adds or removes change the headers
        // themselves.
        return values;
    }

    /**
     * A null value deletes the header rather than storing the text null; any other value is stored
     * as its String.valueOf form, so setVersionCode(42) stores "42".
     */
    private void put(String name, Object value) {
        if (value == null) {
            values.remove(name);
        } else {
            values.put(name, String.valueOf(value));
        }
    }

    public void setApplicationId(String applicationId) {
        put("applicationId", applicationId);
    }

    public void setVersionName(String versionName) {
        put("versionName", versionName);
    }

    public void setVersionCode(int versionCode) {
        put("versionCode", versionCode);
    }

    public void setDeviceId(String deviceId) {
        put("deviceId", deviceId);
    }

    public void setBrand(String brand) {
        put("brand", brand);
    }

    public void setModel(String model) {
        put("model", model);
    }

    public void setRelease(String release) {
        put("release", release);
    }

    public void setChannel(String channel) {
        put("channel", channel);
    }

    public void setOs(String os) {
        put("os", os);
    }

    public void setMac(String mac) {
        put("mac", mac);
    }

    public void setImei(String imei) {
        put("imei", imei);
    }

    public void setAge(int age) {
        put("age", age);
    }

    public void setCasualToken(String casualToken) {
        put("casualToken", casualToken);
    }

    public void setMd5(String md5) {
        put("md5", md5);
    }

    public void setAppName(String appName) {
        put("appName", appName);
    }
}
