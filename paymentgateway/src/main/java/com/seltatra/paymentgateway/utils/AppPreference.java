/*
 * Each getPrefsHelper call builds a new wrapper around the same app-private "paymentgateway"
 * SharedPreferences file. Values are read back by key, and the caller's default is returned when
 * the key is absent.
 */
package com.seltatra.paymentgateway.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's saved values, over SharedPreferences.
 */
public class AppPreference {
    private static final String PREFS_NAME = "paymentgateway";
    /**
     * Key for a saved boolean. It is an instance field, so it can only be reached through an
     * instance.
     */
    public final String isBLTConnected = "isBLTConnected";
    private final SharedPreferences preferences;

    private AppPreference(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AppPreference getPrefsHelper(Context context) {
        return new AppPreference(context);
    }

    public void savePref(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getPref that runs straight after sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void savePref(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getPref(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getPref(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
