/*
 * One shared Gson instance that turns objects into JSON and back.
 */
package com.bramefen.utils;

import com.google.gson.Gson;

/**
 * Gson wrappers. fromJson gives null for an empty string.
 */
public class JsonUtils {

    /**
     * A single instance is reused; Gson is thread-safe, so concurrent callers can share it.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
