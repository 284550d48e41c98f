/*
 * Static typed getters and setters over one SharedPreferences file, reopened through
 * getPreferences on every call, so each method reads and writes the same file. Every getter
 * returns its defValue when the key has never been put.
 */
package com.app.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's default SharedPreferences file.
 */
public class PreferenceUtils {

    /**
     * The file name is packageName + "_preferences", the same name PreferenceManager gives the
     * default preferences, so values are shared with code that uses those.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * A key stored earlier with another type makes the framework throw ClassCastException instead
     * of returning defValue.
     */
    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        // apply writes to disk in the background, but the new value is visible to the getters at
        // once.
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
