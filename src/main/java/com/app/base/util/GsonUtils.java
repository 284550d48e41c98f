package com.app.base.util;

import com.google.gson.Gson;

/**
 * JSON through one shared Gson. fromJson gives null for a null or empty string.
 */
public class GsonUtils {
    public static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
