/*
 * Wraps JSON parsing and serialization so callers get null, an empty value or a given default
 * instead of an exception. Most methods delegate to fastjson and catch its JSONException and
 * NumberFormatException. A second group uses org.json to turn JSON text into nested HashMap and
 * ArrayList values, with fromJsonObject and convertJsonValue calling each other, and to turn maps
 * and lists back into org.json values through toJsonObject and toJsonValue. The text-based
 * org.json helpers first run extractJson, which normalizes Unicode and keeps only the outermost
 * object or array, so text around it is ignored. No state is kept between calls.
 */
package com.huawei.iotplatform.appcommon.base.openapi.utils;

import android.text.TextUtils;

import cafebabe.JsonMapUtil;
import cafebabe.ObjectUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonUtil<T> {
    static final String TAG = "JsonUtil";

    /**
     * Result of getJsonType; the numbers 0, 1 and 2 are exposed through getJsonTypeValue for
     * callers that need an int.
     */
    public enum JsonType {
        JSON_TYPE_OBJECT(0), JSON_TYPE_ARRAY(1), JSON_TYPE_ERROR(2);
        public final int mJsonTypeValue;

        private JsonType(int intNum) {
            this.mJsonTypeValue = intNum;
        }

        public int getJsonTypeValue() {
            return this.mJsonTypeValue;
        }
    }

    // Normalizes the text and cuts out the outermost JSON object or array it contains.
    public static String extractJson(String text, String specialGrammar) {
        if (TextUtils.isEmpty(text)) {
            Log.debug(false, TAG, new Object[]{" json == null !!!"});
            return "";
        }
        // Only the exact string "NFD" selects canonical decomposition. Any other value, including
        // null or "", applies NFKC, which also folds compatibility forms such as full-width
        // brackets into the ASCII brackets searched for below.
        if ("NFD".equals(specialGrammar)) {
            text = Normalizer.normalize(text, Normalizer.Form.NFD);
        } else {
            text = Normalizer.normalize(text, Normalizer.Form.NFKC);
        }
        try {
            // When both kinds of bracket occur, whichever opens first decides the kind. For
            // abc{"a":[1]}x the first { is at 3 and the first [ is at 9, so {"a":[1]} is returned.
            if (text.contains("{") && text.contains("[")) {
                if (text.indexOf("{") > text.indexOf("[")) {
                    return text.substring(text.indexOf("["), text.lastIndexOf("]") + 1);
                }
                return text.substring(text.indexOf("{"), text.lastIndexOf("}") + 1);
            } else if (text.contains("{") || !text.contains("[")) {
                return (text.contains("[") || !text.contains("{")) ? "" : text.substring(text.indexOf("{"), text.lastIndexOf("}") + 1);
            } else {
                // Only [ occurs here, so the array slice is taken.
                return text.substring(text.indexOf("["), text.lastIndexOf("]") + 1);
            }
        } catch (StringIndexOutOfBoundsException e) {
            Log.error(true, TAG, new Object[]{"extractJson StringIndexOutOfBoundsException"});
            return "";
        }
    }

    /**
     * Parses the text straight into modelClass; only the class is checked for null, so empty text
     * is left to fastjson.
     */
    public static <T> T parseObject(String txtValue, Class<T> modelClass) {
        if (modelClass == null) {
            return null;
        }
        try {
            return JSON.parseObject(txtValue, modelClass);
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{" FastJson parse error ,the reason is JSONException"});
            return null;
        } catch (NumberFormatException e) {
            Log.error(true, TAG, new Object[]{" FastJson parse error ,the reason is catch NumberFormatException"});
            return null;
        }
    }

    /**
     * Unlike the Class overload, a null text is rejected before fastjson is called; the
     * TypeReference carries generic types such as List<Foo> into the parse.
     */
    public static <T> T parseObject(String txtValue, TypeReference<T> type) {
        if (txtValue == null || type == null) {
            return null;
        }
        try {
            return JSON.parseObject(txtValue, type);
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{"FastJson parse error ,the reason is catch JSONException"});
            return null;
        } catch (NumberFormatException e) {
            Log.error(true, TAG, new Object[]{"FastJson parse error ,the reason is catch NumberFormatException"});
            return null;
        }
    }

    /**
     * Parses into a LinkedHashMap with Feature.OrderedField so keys keep their order from the
     * text, then wraps the map in a JSONObject. Empty text gives null but malformed text gives an
     * empty JSONObject, so callers must handle both.
     */
    public static JSONObject parseOrderedObject(String txtValue) {
        if (TextUtils.isEmpty(txtValue)) {
            return null;
        }
        try {
            return new JSONObject(JSON.parseObject(txtValue, LinkedHashMap.class, new Feature[]{Feature.OrderedField}));
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{" parseOrderedObject,the reason is catch JSONException"});
            return new JSONObject();
        } catch (NumberFormatException e) {
            Log.error(true, TAG, new Object[]{" parseOrderedObject ,the reason is catch NumberFormatException"});
            return new JSONObject();
        }
    }

    /**
     * Same null-versus-empty contract as parseOrderedObject. getString, getInt, getObject,
     * getJsonObjectArraySize and mergerJsonString build on it, so malformed input reaches them as
     * an object with no keys.
     */
    public static JSONObject parseObject(String txtValue) {
        if (TextUtils.isEmpty(txtValue)) {
            return null;
        }
        try {
            return JSON.parseObject(txtValue);
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{" FastJson parse error ,the reason is catch JSONException"});
            return new JSONObject();
        } catch (NumberFormatException e) {
            Log.error(true, TAG, new Object[]{" FastJson parse error ,the reason is catch NumberFormatException"});
            return new JSONObject();
        }
    }

    /**
     * Reads the value under keyValue as text through getString, then parses that text into
     * modelClass. For example, {"dev":{"id":1}} with key dev parses {"id":1}.
     */
    public static <T> T parseObject(String txtValue, String keyValue, Class<T> modelClass) {
        if (modelClass == null) {
            return null;
        }
        try {
            return JSON.parseObject(getString(txtValue, keyValue), modelClass);
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{" FastJson parse error ,the reason is JSONException"});
            return null;
        } catch (NumberFormatException e) {
            Log.error(true, TAG, new Object[]{"FastJson parse error ,the reason is catch NumberFormatException"});
            return null;
        }
    }

    /**
     * Parses a JSON array into a typed list; only the class is checked, and any parse failure
     * gives null.
     */
    public static <T> List<T> parseArray(String txtValue, Class<T> modelClass) {
        if (modelClass == null) {
            return null;
        }
        try {
            return JSON.parseArray(txtValue, modelClass);
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{" FastJson parse error ,the reason is : JSONException"});
            return null;
        } catch (NumberFormatException e) {
            Log.error(true, TAG, new Object[]{" FastJson parse error ,the reason is : NumberFormatException"});
            return null;
        }
    }

    public static JSONArray parseArray(String txtValue) {
        try {
            return JSON.parseArray(txtValue);
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{" FastJson parse error ,the reason is : JSONException"});
            return null;
        } catch (NumberFormatException e) {
            Log.error(true, TAG, new Object[]{" FastJson parse error ,the reason is : NumberFormatException"});
            return null;
        }
    }

    /**
     * Gives null for empty text or a lookup exception; malformed text parses to an empty object,
     * so the key is simply not found.
     */
    public static String getString(String txtValue, String keyValue) {
        JSONObject json = parseObject(txtValue);
        if (json == null) {
            return null;
        }
        try {
            return json.getString(keyValue);
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{" getString error"});
            return null;
        }
    }

    /**
     * Returns the boxed value, so a missing key stays distinguishable from 0; a null object, an
     * empty key and unconvertible values also give null.
     */
    public static Integer getInteger(JSONObject jsonObject, String key) {
        if (jsonObject == null || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            return jsonObject.getInteger(key);
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{" FastJson getInteger error ,the reason is : getInteger"});
            return null;
        } catch (NumberFormatException e) {
            Log.error(true, TAG, new Object[]{" FastJson getInteger error ,the reason is : NumberFormatException"});
            return null;
        }
    }

    /**
     * This method and getIntDefaultMax only fix the fallback handed to getInt at an extreme int
     * value.
     */
    public static int getIntDefaultMin(JSONObject jsonObject, String keyValue) {
        return getInt(jsonObject, keyValue, Integer.MIN_VALUE);
    }

    public static int getIntDefaultMax(JSONObject jsonObject, String keyValue) {
        return getInt(jsonObject, keyValue, Integer.MAX_VALUE);
    }

    /**
     * The default covers a null object and conversion failures. For a missing key getInteger
     * yields null, which is passed with defaultValue to ObjectUtils.valueOrDefault.
     */
    public static int getInt(JSONObject jsonObject, String keyValue, int defaultValue) {
        if (jsonObject == null) {
            return defaultValue;
        }
        try {
            return ObjectUtils.valueOrDefault(jsonObject.getInteger(keyValue), defaultValue);
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{" FastJson getInteger error ,the reason is : getInteger"});
            return defaultValue;
        } catch (NumberFormatException e) {
            Log.error(true, TAG, new Object[]{" FastJson getInteger error ,the reason is : getInteger"});
            return defaultValue;
        }
    }

    /**
     * Unlike the JSONObject overload, this reads with getIntValue, which yields 0 rather than null
     * for a missing key. So defaultValue comes back only for empty text or a conversion failure:
     * getInt("{}", "x", -1) returns 0, while getInt("", "x", -1) returns -1.
     */
    public static int getInt(String txtValue, String keyValue, int defaultValue) {
        JSONObject jsonObject = parseObject(txtValue);
        if (jsonObject == null) {
            return defaultValue;
        }
        try {
            return jsonObject.getIntValue(keyValue);
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{" FastJson getInt error catch JSONException"});
            return defaultValue;
        } catch (NumberFormatException e) {
            Log.error(true, TAG, new Object[]{" FastJson getInt error catch NumberFormatException"});
            return defaultValue;
        }
    }

    /**
     * This method and getLongDefaultMax only fix the fallback handed to getLongValue at an extreme
     * long value.
     */
    public static long getLongDefaultMin(JSONObject jsonObject, String keyValue) {
        return getLongValue(jsonObject, keyValue, Long.MIN_VALUE);
    }

    public static long getLongDefaultMax(JSONObject jsonObject, String keyValue) {
        return getLongValue(jsonObject, keyValue, Long.MAX_VALUE);
    }

    /**
     * getLongValue returns a primitive, 0 for a missing key, so the Long passed to valueOrDefault
     * is never null; defaultValue is reached through the null check and the catch blocks.
     */
    public static long getLongValue(JSONObject jsonObject, String keyValue, long defaultValue) {
        if (jsonObject == null) {
            return defaultValue;
        }
        try {
            return ObjectUtils.valueOrDefault(Long.valueOf(jsonObject.getLongValue(keyValue)), defaultValue);
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{" FastJson getLongValue error ,the reason is : getLongValue"});
            return defaultValue;
        } catch (NumberFormatException e) {
            Log.error(true, TAG, new Object[]{" FastJson getLongValue error ,the reason is : getLongValue"});
            return defaultValue;
        }
    }

    /**
     * Passes "" as the grammar, so NFKC normalization applies.
     */
    public static JsonType getJsonType(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return JsonType.JSON_TYPE_ERROR;
        }
        return getJsonType(jsonData, "");
    }

    /**
     * The object test runs first, and the text is tried as an array only when org.json rejects it
     * as an object. This means an error is logged for every array, even when the result is
     * JSON_TYPE_ARRAY.
     */
    public static JsonType getJsonType(String jsonData, String specialGrammar) {
        if (TextUtils.isEmpty(jsonData)) {
            return JsonType.JSON_TYPE_ERROR;
        }
        JsonType type = JsonType.JSON_TYPE_ERROR;
        String newJson = extractJson(jsonData, specialGrammar);
        // Text without brackets, or whose closing bracket comes before its opening one, stops here
        // as an error.
        if (TextUtils.isEmpty(newJson)) {
            return type;
        }
        try {
            new org.json.JSONObject(newJson);
            return JsonType.JSON_TYPE_OBJECT;
        } catch (org.json.JSONException e) {
            Log.error(true, TAG, new Object[]{"Not is JsonObject Type: getJsonType"});
            try {
                new org.json.JSONArray(newJson);
                return JsonType.JSON_TYPE_ARRAY;
            } catch (org.json.JSONException arrayException) {
                Log.error(true, TAG, new Object[]{"Not is JsonArray Type: getJsonType"});
                return type;
            }
        }
    }

    /**
     * Empty text returns an empty map at once; otherwise this behaves like the two-argument form
     * with NFKC.
     */
    public static Map<String, Object> fromJsonObject(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return new HashMap();
        }
        return fromJsonObject(jsonData, "");
    }

    /**
     * Returns an empty HashMap, never null, for empty, non-object or unparsable input. Each value
     * goes through convertJsonValue, so nested objects become maps and arrays become lists;
     * HashMap does not keep the key order of the text.
     */
    public static Map<String, Object> fromJsonObject(String jsonData, String specialGrammar) {
        Map<String, Object> jsonMap = new HashMap();
        if (TextUtils.isEmpty(jsonData)) {
            return jsonMap;
        }
        String newJson = extractJson(jsonData, specialGrammar);
        if (TextUtils.isEmpty(newJson)) {
            return jsonMap;
        }
        // getJsonType extracts again from the already extracted text, and rejects arrays and text
        // org.json cannot read as an object.
        if (getJsonType(newJson, specialGrammar) != JsonType.JSON_TYPE_OBJECT) {
            return jsonMap;
        }
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(newJson.trim());
            org.json.JSONArray jsonNames = jsonObject.names();
            if (jsonNames == null || jsonNames.length() == 0) {
                return jsonMap;
            }
            for (int j = 0; j < jsonNames.length(); j++) {
                String name = jsonNames.getString(j);
                // For {"a":{"b":[1,2]}} the value of a becomes a map whose b is the list [1, 2].
                jsonMap.put(name, convertJsonValue(jsonObject.get(name), specialGrammar));
            }
        } catch (org.json.JSONException e) {
            Log.error(true, TAG, new Object[]{"Error Json Parse: fromJsonObject"});
        }
        return jsonMap;
    }

    /**
     * Reverses fromJsonObject: each key is written by its toString and each value is converted by
     * toJsonValue, and entries whose converted value is null are left out. A null map gives an
     * empty object, and a JSONException stops the loop and returns what was written so far.
     */
    public static org.json.JSONObject toJsonObject(Map<?, ?> jsonMap) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        if (jsonMap == null) {
            return jsonObject;
        }
        try {
            for (Map.Entry<?, ?> jsonMapEntry : jsonMap.entrySet()) {
                if (jsonMap.containsKey(jsonMapEntry.getKey())) {
                    Object value = toJsonValue(jsonMapEntry.getValue());
                    if (value != null) {
                        jsonObject.put(jsonMapEntry.getKey().toString(), value);
                    }
                }
            }
        } catch (org.json.JSONException e) {
            Log.error(true, TAG, new Object[]{"Error Map Package Into Json: toJsonObject"});
        }
        return jsonObject;
    }

    /**
     * Recursive step shared with fromJsonObject. A nested org.json object is re-serialized and
     * rebuilt as a map, and an array becomes an ArrayList whose elements are converted the same
     * way. Any other value, such as a string, number, boolean or JSONObject.NULL, is returned as
     * it is.
     */
    public static Object convertJsonValue(Object jsonValue, String specialGrammar) {
        if (jsonValue instanceof org.json.JSONObject) {
            return fromJsonObject(jsonValue.toString(), specialGrammar);
        }
        if (jsonValue instanceof org.json.JSONArray) {
            String jsonArrayStr = jsonValue.toString();
            List<Object> jsonList = new ArrayList();
            if (!TextUtils.isEmpty(jsonArrayStr)) {
                String newJsonArrayStr = extractJson(jsonArrayStr, specialGrammar);
                // The array check calls the one-argument getJsonType, so it normalizes with NFKC
                // whatever specialGrammar holds; if the check fails, the list stays empty.
                if (newJsonArrayStr != null && getJsonType(newJsonArrayStr) == JsonType.JSON_TYPE_ARRAY) {
                    try {
                        org.json.JSONArray jsonArray = new org.json.JSONArray(newJsonArrayStr.trim());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonList.add(convertJsonValue(jsonArray.get(i), specialGrammar));
                        }
                    } catch (org.json.JSONException e) {
                        Log.error(true, TAG, new Object[]{"Error Json Parse: fromJsonArray"});
                    }
                }
            }
            return jsonList;
        }
        return jsonValue;
    }

    /**
     * Turns maps into org.json objects and lists into org.json arrays, recursing through nested
     * values; other values pass through unchanged for org.json to store directly.
     */
    public static Object toJsonValue(Object modelValue) {
        if (modelValue instanceof Map) {
            return toJsonObject((Map) modelValue);
        }
        if (modelValue instanceof List) {
            List<?> modelList = (List) modelValue;
            org.json.JSONArray jsonArray = new org.json.JSONArray();
            if (modelList == null) {
                return jsonArray;
            }
            try {
                for (int i = 0; i < modelList.size(); i++) {
                    Object value = toJsonValue(modelList.get(i));
                    // A null element is skipped, but each following element still goes to its own
                    // index i, matching its position in the source list.
                    if (value != null) {
                        jsonArray.put(i, value);
                    }
                }
            } catch (org.json.JSONException e) {
                Log.error(true, TAG, new Object[]{"Error List Package Into Json: toJsonArray"});
            }
            return jsonArray;
        }
        return modelValue;
    }

    /**
     * Serializes any object with fastjson; unlike getJsonString it does not check for null first.
     */
    public static String toJsonString(Object object) {
        try {
            return JSON.toJSONString(object);
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{" FastJson toJsonString JSONException "});
            return "";
        }
    }

    /**
     * A null object gives an empty string before fastjson is called, and a serialization failure
     * also gives an empty string.
     */
    public static String getJsonString(Object object) {
        if (object == null) {
            return "";
        }
        try {
            return JSON.toJSONString(object);
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{"JSONException"});
            return "";
        }
    }

    /**
     * Counts the elements of the array stored under sPropertyName. Empty text, or a value for
     * which JsonMapUtil.cast returns null, yields 0.
     */
    public static int getJsonObjectArraySize(String strPropertyUpdate, String sPropertyName) {
        JSONObject jsonObj = parseObject(strPropertyUpdate);
        if (jsonObj == null) {
            return 0;
        }
        JSONArray json = JsonMapUtil.cast(jsonObj.get(sPropertyName), JSONArray.class);
        return json != null ? json.size() : 0;
    }

    /**
     * Shallow merge in which every top-level key of the target overwrites the same key in the
     * source: {"a":1,"b":2} merged with {"b":3} gives a = 1 and b = 3. If the source is empty, the
     * target text is returned as given, even when it is empty too. Malformed text parses to an
     * object with no keys rather than null, so a malformed source merged with {"b":3} gives just b
     * = 3.
     */
    public static String mergerJsonString(String jsonSource, String jsonTarget) {
        String merge = null;
        try {
            JSONObject jsonObjectSource = parseObject(jsonSource);
            JSONObject jsonObjectTarget = parseObject(jsonTarget);
            if (jsonObjectSource == null) {
                merge = jsonTarget;
            } else if (jsonObjectTarget == null) {
                merge = jsonSource;
            } else {
                for (Map.Entry<String, Object> entry : jsonObjectTarget.entrySet()) {
                    if (entry != null) {
                        jsonObjectSource.put(entry.getKey(), entry.getValue());
                    }
                }
                merge = jsonObjectSource.toString();
            }
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{"JSON parse error"});
        }
        return merge;
    }

    /**
     * The default covers a null object, an empty key and a value fastjson cannot turn into an
     * array. A missing key returns null from getJSONArray rather than the default.
     */
    public static Object getJsonArray(JSONObject jsonObject, String keyValue, Object defaultValue) {
        if (jsonObject == null || TextUtils.isEmpty(keyValue)) {
            Log.warn(true, TAG, new Object[]{" FastJson getJsonArray object or key is null."});
            return defaultValue;
        }
        try {
            return jsonObject.getJSONArray(keyValue);
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{" FastJson parse error ,getJsonArray Exception"});
            return defaultValue;
        }
    }

    /**
     * Serializes with fastjson's own toJSONString; a null object gives null, whereas getJsonString
     * gives an empty string.
     */
    public static String parseObjectToString(JSONObject jsonObject) {
        if (jsonObject == null) {
            Log.error(true, TAG, new Object[]{" FastJson parse error ,JSONObject is null."});
            return null;
        }
        try {
            return jsonObject.toJSONString();
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{" FastJson parse error ,JSONObject.toJSONString() Exception ."});
            return null;
        }
    }

    /**
     * Returns the raw value under the key, such as a nested JSONObject, JSONArray, string or
     * number. Both empty and malformed text give null: the first from the null check, the second
     * because the key is not found.
     */
    public static Object getObject(String txtValue, String keyValue) {
        JSONObject jsonObject = parseObject(txtValue);
        if (jsonObject == null) {
            return null;
        }
        try {
            return jsonObject.get(keyValue);
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{" getObject error"});
            return null;
        }
    }

    /**
     * A null argument gives false.
     */
    public static boolean isJsonObject(String jsonData) {
        if (jsonData == null) {
            return false;
        }
        try {
            // Checks the text exactly as given, without extractJson, so text around the object
            // makes this fail where getJsonType would succeed.
            new org.json.JSONObject(jsonData);
            return true;
        } catch (org.json.JSONException e) {
            Log.error(true, TAG, new Object[]{"Not is JsonObject Type: isJsonObject"});
            return false;
        }
    }
}
