package com.huawei.hilink.framework.kit.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.huawei.hilink.framework.kit.log.Log;

import java.util.List;
import java.util.Map;

/**
 * FastJson封装类
 *
 */
public class JsonUtil<T> {
    public static final String TAG = "JsonUtil";

    /**
     * Only Integer and Long are accepted; a Long is narrowed with intValue(), so values beyond the
     * int range wrap around.
     */
    public static int convertToInt(Object key, int defValue) {
        if (key == null) {
            return defValue;
        }

        if (key instanceof Integer) {
            return (Integer) key;
        }
        // Long类型赋值int类型数据
        if (key instanceof Long) {
            return ((Long) key).intValue();
        }
        return defValue;
    }

    /**
     * A null or non-integer key yields defValue; Integer is widened without loss.
     */
    public static long convertToLong(Object key, long defValue) {
        if (key instanceof Integer) {
            return ((Integer) key).longValue();
        }
        return key instanceof Long ? (Long) key : defValue;
    }

    /**
     * toJsonString
     *
     * @param object obj
     * @return String
     */
    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * 将自动JSONObject转String
     *
     * @param jSONObject obj jSONObject
     * @return String
     */
    public static String parseObjectToString(JSONObject jSONObject) {
        // Returns null, not an empty string, when the object is null or serialization fails.
        if (jSONObject == null) {
            Log.error(true, TAG, " FastJson parse error ,JSONObject is null.");
            return null;
        }
        String jSONObjectStr = null;
        try {
            jSONObjectStr = jSONObject.toJSONString();
        } catch (JSONException e) {
            Log.error(true, TAG, " FastJson parse error ,JSONObject.toJSONString() Exception .");
        }
        return jSONObjectStr;
    }

    /**
     * 将字符串解析为JSONObject,字符串为空时返回null,解析错误返回空的JSONObject
     *
     * @param data data 原始数据
     * @return JSONObject
     */
    public static JSONObject parseObject(String data) {
        // Empty input gives null, but malformed input gives an empty JSONObject, so callers cannot
        // tell "no data" from "bad data" by a null check alone.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return JSON.parseObject(data);
        } catch (JSONException e) {
            Log.error(true, TAG, " FastJson parseObject error ," + "the reason is JSONException");
        } catch (NumberFormatException e) {
            Log.error(true, TAG, " FastJson parseObject error ,the reason is NumberFormatException");
        }
        return new JSONObject();
    }

    /**
     * parseObject
     *
     * @param data data
     * @param typeReference typeReference
     * @param <T> T
     * @return T
     */
    public static <T> T parseObject(String data, TypeReference<T> typeReference) {
        // Unlike the single-argument overload, this returns null on parse failure instead of an
        // empty object.
        if (data == null || typeReference == null) {
            return null;
        }
        try {
            return JSON.parseObject(data, typeReference);
        } catch (JSONException e) {
            Log.error(true, TAG, " FastJson parseObject error ," + "the reason is JSONException");
            return null;
        } catch (NumberFormatException e) {
            Log.error(true, TAG, " FastJson parseObject error ,the reason is NumberFormatException");
            return null;
        }
    }

    /**
     * 将字符串解析为JSONArray,解析错误返回null
     *
     * @param data data 原始数据
     * @return JSONArray
     */
    public static JSONArray parseArray(String data) {
        // No empty check here; what null or empty input returns is left to JSON.parseArray.
        try {
            return JSON.parseArray(data);
        } catch (JSONException e) {
            Log.error(true, TAG, " FastJson parseArray error ," + "the reason is : JSONException");
        } catch (NumberFormatException e) {
            Log.error(true, TAG, " FastJson parseArray error ," + "the reason is NumberFormatException");
        }
        return null;
    }

    /**
     * parseArray
     *
     * @param data data
     * @param clazz clazz
     * @param <T> T
     * @return parseObject
     */
    public static <T> List<T> parseArray(String data, Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            return JSON.parseArray(data, clazz);
        } catch (JSONException e) {
            Log.error(true, TAG, " FastJson parseArray error ," + "the reason is : JSONException");
        } catch (NumberFormatException e) {
            Log.error(true, TAG, " FastJson parseArray error ," + "the reason is NumberFormatException");
        }
        return null;
    }

    /**
     * 安全解析JsonObject，解析错误返回null
     *
     * @param data 原始json格式数据
     * @param clazz 将原始数据解析成这个类型
     * @param <T> 泛型
     * @return 解析后的类型
     */
    public static <T> T parseObject(String data, Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            return JSON.parseObject(data, clazz);
        } catch (JSONException e) {
            Log.error(true, TAG, " FastJson parseObject error ," + "the reason is JSONException");
        } catch (NumberFormatException e) {
            Log.error(true, TAG, " FastJson parseObject error ,the reason is NumberFormatException");
        }
        return null;
    }

    /**
     * 将字符包含的json字符串转换为具体类
     *
     * @param data data 原始数据
     * @param key 需要解析的key
     * @param clazz clazz 将原始数据解析成这个类型
     * @param <T> T
     * @return T
     */
    public static <T> T parseObject(String data, String key, Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            // Uses getString, which parses the outer string first; a missing key or bad outer JSON
            // passes null on to parseObject.
            return JSON.parseObject(JsonUtil.getString(data, key), clazz);
        } catch (JSONException e) {
            Log.error(true, TAG, " FastJson parseObject error ," + "the reason is JSONException");
        } catch (NumberFormatException e) {
            Log.error(true, TAG, " FastJson parseObject error ,the reason is NumberFormatException");
        }
        return null;
    }

    /**
     * 读取该:key对应的JSONArray
     *
     * @param jsonObject 读取的json对象
     * @param key 要读取的key字段
     * @param defaultValue 默认返回值
     * @return Object
     */
    public static Object getJsonArray(JSONObject jsonObject, String key, Object defaultValue) {
        // An empty key is refused as well as a null object.
        if (null == jsonObject || TextUtils.isEmpty(key)) {
            Log.warn(true, TAG, " FastJson getJsonArray object or key is null.");
            return defaultValue;
        }
        try {
            // Returns the defaultValue only on a null object, an empty key or an exception; an
            // absent key goes straight to getJSONArray.
            return jsonObject.getJSONArray(key);
        } catch (JSONException e) {
            Log.error(true, TAG, " FastJson parse error ,getJsonArray Exception");
            return defaultValue;
        }
    }

    /**
     * 读取该:key对应的字符串value
     *
     * @param data 读取的字符
     * @param key  读取的key
     * @return String
     */
    public static String getString(final String data, String key) {
        // Bad JSON parses to an empty object here, so the lookup gives null rather than an error.
        JSONObject json = parseObject(data);
        if (json == null) {
            return null;
        }
        String ret = null;
        try {
            ret = json.getString(key);
        } catch (JSONException e) {
            Log.error(true, TAG, " getString error");
        }
        return ret;
    }

    /**
     * getObject
     *
     * @param data data
     * @param key key
     * @return ret
     */
    public static Object getObject(final String data, String key) {
        JSONObject json = parseObject(data);
        if (json == null) {
            return null;
        }
        Object ret = null;
        try {
            // Same rules as getString: null for empty input, and a missing key or malformed data
            // gives null.
            ret = json.get(key);
        } catch (JSONException e) {
            Log.error(true, TAG, " getObject error");
        }
        return ret;
    }

    /**
     * mergerJsonString
     *
     * @param strJson strJson
     * @param otherStrJson otherStrJson
     * @return String
     */
    public static String mergerJsonString(String strJson, String otherStrJson) {
        String mergeStr = null;
        try {
            // Both inputs are parsed before the null checks; an empty input returns the other
            // string unchanged, not re-serialized.
            JSONObject jsonObject = parseObject(strJson);
            JSONObject otherjsonObject = parseObject(otherStrJson);
            if (jsonObject == null) {
                return otherStrJson;
            }
            if (otherjsonObject == null) {
                return strJson;
            }
            // Keys from the second object overwrite equal keys in the first.
            for (Map.Entry<String, Object> entry : otherjsonObject.entrySet()) {
                if (entry == null) {
                    continue;
                }
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            // A malformed input parses to an empty object, so the merge then reflects only the
            // other side.
            mergeStr = jsonObject.toString();
        } catch (JSONException e) {
            Log.error(true, TAG, "JSON parse error");
        }
        return mergeStr;
    }

    /**
     * 检测是否是 JSONObject 类型的字符串
     *
     * @param str str
     * @return boolean
     */
    public static boolean isJsonObject(String str) {
        try {
            // Checked with org.json rather than fastjson, so acceptance can differ from what
            // parseObject in this class takes.
            new org.json.JSONObject(str);
            return true;
        } catch (org.json.JSONException e) {
            Log.error(true, TAG, "Not is JsonObject Type: isJsonObject");
        }
        return false;
    }

    /**
     * 安全返回一个int，异常和null时返回固定默认值
     *
     * @param jsonObject jsonObject
     * @param key key
     * @return int
     */
    public static int getIntDefaultMin(JSONObject jsonObject, String key) {
        // Integer.MIN_VALUE marks "absent or invalid", so a stored value equal to it cannot be
        // told apart.
        return getInt(jsonObject, key, Integer.MIN_VALUE);
    }

    /**
     * 安全返回一个int，异常和null时返回固定默认值
     *
     * @param jsonObject jsonObject
     * @param key key
     * @return int
     */
    public static int getIntDefaultMax(JSONObject jsonObject, String key) {
        return getInt(jsonObject, key, Integer.MAX_VALUE);
    }

    /**
     * 安全返回一个int，异常和null时返回固定默认值
     *
     * @param jsonObject jsonObject
     * @param key key
     * @param defaultValue defaultValue
     * @return int
     */
    public static int getInt(JSONObject jsonObject, String key, int defaultValue) {
        if (null == jsonObject) {
            return defaultValue;
        }
        int value = defaultValue; // 默认值，按需决定
        try {
            // A missing key gives a null Integer, which convertToInt turns into the defaultValue.
            Integer ret = jsonObject.getInteger(key);
            value = convertToInt(ret, defaultValue);
        } catch (JSONException e) {
            Log.error(true, TAG, " FastJson getInteger error ," + "the reason is : getInteger");
        } catch (NumberFormatException e) {
            Log.error(true, TAG, " FastJson getInteger error ," + "the reason is : getInteger");
        }
        return value;
    }

    /**
     * 安全返回一个int，异常和null时返回固定默认值
     *
     * @param jsonObjectString jsonObjectString
     * @param key key
     * @param defaultValue defaultValue
     * @return int
     */
    public static int getInt(String jsonObjectString, String key, int defaultValue) {
        JSONObject jsonObject = parseObject(jsonObjectString);
        if (null == jsonObject) {
            return defaultValue;
        }

        int value = defaultValue; // 默认值，按需决定
        try {
            // getIntValue gives 0 for a missing key, not the defaultValue; the default only
            // applies to empty input or an exception.
            value = jsonObject.getIntValue(key);
        } catch (JSONException | NumberFormatException e) {
            Log.error(true, TAG, " FastJson getInt error");
        }
        return value;
    }

    /**
     * 获取子Json节点的Integer类型值
     *
     * @param jsonObject jsonObject
     * @param key key
     * @return Integer
     */
    public static Integer getInteger(JSONObject jsonObject, String key) {
        // An empty key returns null without lookup.
        if (jsonObject == null || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            return jsonObject.getInteger(key);
        } catch (JSONException e) {
            Log.error(true, TAG, " FastJson getInteger error ," + "the reason is : JSONException");
        } catch (NumberFormatException e) {
            Log.error(true, TAG, " FastJson getInteger error ," + "the reason is : NumberFormatException");
        }
        return null;
    }

    /**
     * 安全返回一个long，异常和null时返回固定默认值
     *
     * @param jsonObject jsonObject
     * @param key key
     * @return long
     */
    public static long getLongDefaultMin(JSONObject jsonObject, String key) {
        return getLongValue(jsonObject, key, Long.MIN_VALUE);
    }

    /**
     * 安全返回一个long，异常和null时返回固定默认值
     *
     * @param jsonObject jsonObject
     * @param key key
     * @return long
     */
    public static long getLongDefaultMax(JSONObject jsonObject, String key) {
        return getLongValue(jsonObject, key, Long.MAX_VALUE);
    }

    /**
     * 安全返回一个long，异常和null时返回固定默认值
     *
     * @param jsonObject jsonObject
     * @param key key
     * @param defaultValue defaultValue
     * @return long
     */
    public static long getLongValue(JSONObject jsonObject, String key, long defaultValue) {
        if (null == jsonObject) {
            return defaultValue;
        }
        long value = defaultValue; // 默认值，按需决定
        try {
            // A missing key gives a null Long, which convertToLong turns into the defaultValue.
            Long ret = jsonObject.getLong(key);
            value = convertToLong(ret, defaultValue);
        } catch (JSONException e) {
            Log.error(true, TAG, " FastJson getLongValue error ," + "the reason is : getLongValue");
        } catch (NumberFormatException e) {
            Log.error(true, TAG, " FastJson getLongValue error ," + "the reason is : getLongValue");
        }
        return value;
    }
}
