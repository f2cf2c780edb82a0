/*
 * Turns a Gson JsonElement tree into plain Java values by walking it recursively. Arrays become
 * ArrayList, objects become LinkedTreeMap, and primitives become Boolean, String, Long or Double.
 * JsonNull yields null. An IllegalStateException from a Gson accessor is rethrown as
 * JsonIOException.
 */
package com.huawei.smarthome.content.speaker.utils.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * JsonDeserializerUtil 反序列化填充map和list 填充顺序按照对象Json顺序
 *
 */
public class JsonDeserializerUtil {
    /**
     * FLOAT_FLAG flag
     */
    public static final String FLOAT_FLAG = ".";

    /**
     * 用于反序列化object类型
     *
     * @param jsonElement json element
     * @return object   类型为这些：Double, Long, String, Boolean, Map<String, Object>, List<Object>
     * @throws JsonIOException e
     */
    public static Object parseElement(JsonElement jsonElement) throws JsonIOException {
        if (jsonElement == null) {
            return null;
        }
        try {
            if (jsonElement.isJsonArray()) {
                JsonArray array = jsonElement.getAsJsonArray();
                // Sized to the array length; each element is converted in turn, so nested arrays
                // become nested lists.
                List<Object> list = new ArrayList<>(array.size());
                for (JsonElement e : array) {
                    list.add(parseElement(e));
                }
                return list;
            } else if (jsonElement.isJsonObject()) {
                // LinkedTreeMap is Gson's internal map type and iterates in insertion order.
                Map<String, Object> map = new LinkedTreeMap<>();
                Set<Entry<String, JsonElement>> entries = jsonElement.getAsJsonObject().entrySet();
                for (Entry<String, JsonElement> entry : entries) {
                    if (entry == null) {
                        continue;
                    }
                    map.put(entry.getKey(), parseElement(entry.getValue()));
                }
                return map;
            } else if (jsonElement.isJsonPrimitive()) {
                JsonPrimitive primitive = jsonElement.getAsJsonPrimitive();
                if (primitive.isBoolean()) {
                    return primitive.getAsBoolean();
                } else if (primitive.isString()) {
                    return primitive.getAsString();
                } else if (primitive.isNumber()) {
                    // Whether a number is floating is decided from its text: a decimal point or an
                    // exponent marker gives Double, e.g. "1.5" gives 1.5 and "2e3" gives 2000.0,
                    // while "42" gives Long 42. "1.0" stays Double 1.0 and is not narrowed.
                    String number = primitive.getAsString();
                    if (number.contains(FLOAT_FLAG) || number.contains("e") || number.contains("E")) {
                        return primitive.getAsDouble();
                    } else {
                        return primitive.getAsLong();
                    }
                }
            }
            // Reached for JsonNull, which is neither array, object nor primitive.
            return null;
        } catch (IllegalStateException exception) {
            // A JsonIOException thrown by a nested call is not an IllegalStateException, so it
            // passes through the catch at each level unchanged.
            throw new JsonIOException("parseElement failed, invalid element");
        }
    }
}
