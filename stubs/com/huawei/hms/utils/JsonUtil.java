// Stand-in for the HMS JsonUtil (not served as a jar): only what this app calls.
package com.huawei.hms.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies JSON members into the same-named fields of an entity, and an entity into JSON.
 */
public final class JsonUtil {
    private static final String TAG = "JsonUtil";

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /**
     * The JSON text of the entity's fields; an absent entity gives an empty object.
     */
    public static String createJsonString(Object entity) {
        return entity == null ? "{}" : GSON.toJson(entity);
    }

    /**
     * Sets each field of the entity (and its super classes) that the JSON object names.
     */
    public static Object jsonToEntity(String json, Object entity) {
        if (json == null || entity == null) {
            return entity;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return entity;
            }
            JsonObject object = element.getAsJsonObject();
            for (Class<?> type = entity.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || !object.has(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(entity, GSON.fromJson(object.get(field.getName()), field.getGenericType()));
                }
            }
        } catch (JsonParseException | IllegalAccessException | IllegalStateException e) {
            Log.e(TAG, "jsonToEntity failed: " + e.getClass().getSimpleName());
        }
        return entity;
    }
}
