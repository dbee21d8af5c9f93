/*
 * Parses JSON text into an instance of a given class through one shared Gson instance.
 */
package com.huawei.weplayer.util;

import com.google.gson.Gson;

/**
 * json解析
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T stringToObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
