package com.app.base.util;

import android.content.Context;

/**
 * Cached strings, one per key, in the SharedPreferences file "cache". getCache gives null for a
 * key never put.
 */
public class CacheUtils {

    public static String getCache(Context context, String key) {
        return context.getSharedPreferences("cache", Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putCache(Context context, String key, String value) {
        context.getSharedPreferences("cache", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
