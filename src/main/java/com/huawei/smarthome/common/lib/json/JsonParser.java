/*
 * Turns JSON text into nested HashMap and ArrayList values, and turns maps and lists back into
 * org.json objects, optionally inside an envelope that carries CSRF values and an action. Every
 * parse path first runs extractJson, which Unicode-normalizes the input (NFD on request, NFKC
 * otherwise) and cuts out the outermost {...} or [...] span, so any text around it is ignored.
 * getJsonType then tries the extracted text as an object and then as an array, and fromJsonObject
 * and fromJsonArray recurse through convertJsonValue for nested values. The CSRF values live in
 * static fields of CsrfHolder that every caller shares, and clearCsrfValues resets them to empty
 * strings. Parse failures are logged and give empty collections or an error code of -1 instead of
 * a thrown JSONException.
 */
package com.huawei.smarthome.common.lib.json;

import android.text.TextUtils;

import cafebabe.CsrfHolder;
import cafebabe.AppLogger;
import cafebabe.EntityFiller;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON Parsing Interface Based on org.json
 *
 */
public class JsonParser extends EntityFiller {
    private static final String TAG = "JsonParser";

    /**
     * Json Type
     */
    public enum JsonType {
        /**
         * JsonObject Type
         */
        JSON_TYPE_OBJECT(0),

        /**
         * JsonArray Type
         */
        JSON_TYPE_ARRAY(1),

        /**
         * Error Type
         */
        JSON_TYPE_ERROR(2);

        /**
         * Numeric code of the type, readable directly or through getJsonTypeValue.
         */
        public final int mJsonTypeValue;

        JsonType(int jsonTypeValue) {
            this.mJsonTypeValue = jsonTypeValue;
        }

        public int getJsonTypeValue() {
            return mJsonTypeValue;
        }
    }

    /**
     * 将服务端返回的json 转化为 List对象，末尾附带错误码
     *
     * @param data 服务端返回的数据
     * @return 将json 转化为 List对象
     */
    public static List<Object> toListWithErrorCode(String data) {
        List<Object> result = new ArrayList<Object>(10);
        // Array input gives 0 here because only objects are checked for "errcode", so "[1,2]"
        // becomes [1, 2, 0], while "{\"errcode\":5}" becomes just [5].
        int errorCode = getErrorCode(data, "");
        if (errorCode == 0) {
            result = fromJsonArray(data, "");
            // The code is always the last element, so callers must drop it to get the data, and
            // the size is one more than the element count.
            result.add(errorCode);
        } else {
            result.add(errorCode);
        }
        return result;
    }

    /**
     * 将服务器的数据包转为Map
     *
     * @param data 服务端返回的数据
     * @return 将json 转化为Map 对象
     */
    public static Map<String, Object> toMapWithErrorCode(String data) {
        return toMapWithErrorCode(data, "");
    }

    /**
     * 将服务器的数据包转为Map
     *
     * @param data           服务端返回的数据
     * @param dataNormalType 数据规范化类型
     * @return 将json 转化为Map 对象
     */
    public static Map<String, Object> toMapWithErrorCode(String data, String dataNormalType) {
        Map<String, Object> result = new HashMap<String, Object>(16);
        // "[1]" gives 0 here but is not an object, so fromJsonObject returns an empty map and the
        // result is {errorCode=0}.
        int errorCode = getErrorCode(data, dataNormalType);
        if (errorCode == 0) {
            result = fromJsonObject(data, dataNormalType);
            // Put after parsing, so it overwrites any "errorCode" field from the data; the
            // original "errcode" entry stays in the map as well.
            result.put("errorCode", errorCode);
        } else {
            result.put("errorCode", errorCode);
        }
        return result;
    }

    /**
     * 获取json对应的对象
     *
     * @param data json值
     * @return 将json对应的对象
     */
    public static Object convertJsonValue(Object data, final String normalType) {
        // Nested objects and arrays are serialized and parsed again, so normalization and
        // extraction run at each level; strings, numbers, booleans and JSONObject.NULL are
        // returned unchanged.
        Object object = data;
        if (object instanceof JSONObject) {
            object = fromJsonObject(object.toString(), normalType);
        } else if (object instanceof JSONArray) {
            object = fromJsonArray(object.toString(), normalType);
        }
        return object;
    }

    /**
     * 从数组结构json串转为List
     *
     * @param data 服务端返回的数据
     * @return 将json 转化为List 对象
     */
    public static List<Object> fromJsonArray(String data, final String unzipJsonDataType) {
        List<Object> result = new ArrayList<Object>(10);
        if (TextUtils.isEmpty(data)) {
            return result;
        }
        // Any text around the array is dropped here, and getJsonType then extracts a second time
        // from the already extracted text.
        data = extractJson(data, unzipJsonDataType);
        if ((data == null) || (getJsonType(data) != JsonType.JSON_TYPE_ARRAY)) {
            return result;
        }
        try {
            JSONArray mJsonArray = new JSONArray(data.trim());
            for (int i = 0; i < mJsonArray.length(); ++i) {
                // Each element goes through convertJsonValue, so nested arrays become Lists and
                // nested objects become Maps.
                result.add(convertJsonValue(mJsonArray.get(i), unzipJsonDataType));
            }
        } catch (JSONException e) {
            // Elements added before the failure stay in the returned list.
            AppLogger.errorLog(true, TAG, new Object[]{"Error Json Parse: fromJsonArray"});
        }
        return result;
    }

    /**
     * 获取errcode
     *
     * @param jsonDataStr json串
     * @return errcode，无错误码时为0，非json时为-1
     */
    public static int getErrorCode(String jsonDataStr, String unzipJsonDataType) {
        int errcode = 0;
        // Used as the result when a NumberFormatException is caught, so that case counts as no
        // error (0), while a JSONException gives -1.
        int errorCodeNumType = 0;
        try {
            // For input that is not an object, getJsonType runs again in the else branch and
            // repeats normalization and extraction.
            if (getJsonType(jsonDataStr, unzipJsonDataType) == JsonType.JSON_TYPE_OBJECT) {
                String jsonData = extractJson(jsonDataStr, unzipJsonDataType);
                if (TextUtils.isEmpty(jsonData)) {
                    return -1;
                }
                JSONObject jsonObject = new JSONObject(jsonData);
                // An object with no "errcode" field keeps the code at 0.
                if (jsonObject.has("errcode")) {
                    errcode = jsonObject.getInt("errcode");
                }
            } else if (getJsonType(jsonDataStr, unzipJsonDataType) == JsonType.JSON_TYPE_ERROR) {
                // Text that is neither an object nor an array, including empty or null input,
                // gives -1.
                errcode = -1;
            }
        } catch (JSONException e) {
            errcode = -1;
            AppLogger.errorLog(false, TAG, new Object[]{"Not is Json format"});
        } catch (NumberFormatException e) {
            AppLogger.errorLog(false, TAG, new Object[]{"getErrorCode NumberFormatException"});
            errcode = errorCodeNumType;
        }
        return errcode;
    }

    /**
     * 从Object结构json串转为Map
     *
     * @param jsonDataStr 服务端返回的数据
     * @return 将json 转化为Map 对象
     */
    public static Map<String, Object> fromJsonObject(String jsonDataStr) {
        if (TextUtils.isEmpty(jsonDataStr)) {
            return new HashMap<String, Object>(16);
        }
        // The empty string makes extraction use NFKC.
        return fromJsonObject(jsonDataStr, "");
    }

    /**
     * 从Object结构json串转为Map
     *
     * @param jsonDataStr    服务端返回的数据
     * @param unzipJsonDataType 解压之后的数据类型
     * @return 将json 转化为Map 对象
     */
    public static Map<String, Object> fromJsonObject(String jsonDataStr, final String unzipJsonDataType) {
        Map<String, Object> result = new HashMap<String, Object>(16);
        if (TextUtils.isEmpty(jsonDataStr)) {
            return result;
        }
        String jsonData = extractJson(jsonDataStr, unzipJsonDataType);
        if (TextUtils.isEmpty(jsonData)) {
            return result;
        }
        // The type check runs on the extracted text, so an input such as "[{...}]" is refused here
        // even though it contains an object.
        if (getJsonType(jsonData, unzipJsonDataType) != JsonType.JSON_TYPE_OBJECT) {
            return result;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData.trim());
            // names() returns null for an empty object, so "{}" gives an empty map.
            JSONArray jsonNames = jsonObject.names();
            if (jsonNames == null || jsonNames.length() == 0) {
                return result;
            }
            for (int i = 0; i < jsonNames.length(); ++i) {
                String name = jsonNames.getString(i);
                // Keys go into a HashMap, so their order in the JSON text is not kept.
                result.put(name, convertJsonValue(jsonObject.get(name), unzipJsonDataType));
            }
        } catch (JSONException e) {
            // Entries added before the failure stay in the returned map.
            AppLogger.errorLog(true, TAG, new Object[]{"Error Json Parse: fromJsonObject"});
        }
        return result;
    }

    /**
     * 规范化字符串后提取其中{}或[]包裹的json内容
     *
     * @param data 原始字符串
     * @return json内容
     */
    public static String extractJson(String data, final String unzipJsonDataType) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        String strForm = "";
        // Only the exact value "NFD" selects NFD; null, "" and any other value use NFKC, which
        // also folds fullwidth brackets such as "｛" into "{" before the search.
        if (TextUtils.equals("NFD", unzipJsonDataType)) {
            strForm = Normalizer.normalize(data, Normalizer.Form.NFD);
        } else {
            strForm = Normalizer.normalize(data, Normalizer.Form.NFKC);
        }

        try {
            // When both kinds occur, the one that opens first decides: "x{\"a\":[1]}y" yields
            // "{\"a\":[1]}", and "[{}]" yields the whole array; the span ends at the last closing
            // bracket of the same kind.
            if (strForm.contains("{") && strForm.contains("[")) {
                if (strForm.indexOf("{") > strForm.indexOf("[")) {
                    // If the closing bracket is missing or comes before the opening one, either
                    // substring(0, 0) returns "" or the exception below is caught; both end with
                    // "".
                    return strForm.substring(strForm.indexOf("["), strForm.lastIndexOf("]") + 1);
                } else {
                    return strForm.substring(strForm.indexOf("{"), strForm.lastIndexOf("}") + 1);
                }
            } else if (!strForm.contains("{") && strForm.contains("[")) {
                return strForm.substring(strForm.indexOf("["), strForm.lastIndexOf("]") + 1);
            } else if (!strForm.contains("[") && strForm.contains("{")) {
                return strForm.substring(strForm.indexOf("{"), strForm.lastIndexOf("}") + 1);
            }
        } catch (StringIndexOutOfBoundsException e) {
            AppLogger.errorLog(true, TAG, new Object[]{"extractJson StringIndexOutOfBoundsException"});
        }
        // Reached when the text contains neither bracket, or after a bad span.
        return "";
    }

    /**
     * getJsonType
     *
     * @param jsonStr JSON Content
     * @return {@link JsonType}
     */
    public static JsonType getJsonType(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return JsonType.JSON_TYPE_ERROR;
        }
        return getJsonType(jsonStr, "");
    }

    /**
     * getJsonType
     *
     * @param jsonStr         JSON Content
     * @param unzipJsonDataType 字符串规范化类型
     * @return {@link JsonType}
     */
    public static JsonType getJsonType(String jsonStr, final String unzipJsonDataType) {
        if (TextUtils.isEmpty(jsonStr)) {
            return JsonType.JSON_TYPE_ERROR;
        }

        jsonStr = extractJson(jsonStr, unzipJsonDataType);
        if (TextUtils.isEmpty(jsonStr)) {
            return JsonType.JSON_TYPE_ERROR;
        }

        try {
            // Object parsing is tried first, so every array input also writes a "Not is
            // JsonObject" error log before the array attempt.
            new JSONObject(jsonStr);
            return JsonType.JSON_TYPE_OBJECT;
        } catch (JSONException e) {
            AppLogger.errorLog(true, TAG, new Object[]{"Not is JsonObject Type: getJsonType"});
        }

        try {
            new JSONArray(jsonStr);
            return JsonType.JSON_TYPE_ARRAY;
        } catch (JSONException e) {
            AppLogger.errorLog(true, TAG, new Object[]{"Not is JsonArray Type: getJsonType"});
        }
        // Reached when the extracted span is neither a valid object nor a valid array, for example
        // "{abc}".
        return JsonType.JSON_TYPE_ERROR;
    }

    /**
     * 将Map中的键值对转为json对象
     *
     * @param map Map对象
     * @return 转换后的json对象
     */
    public static JSONObject toJsonObject(Map<?, ?> map) {
        JSONObject result = new JSONObject();
        // A null map gives "{}" and not null.
        if (map == null) {
            return result;
        }

        try {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (map.containsKey(entry.getKey())) {
                    // Nested maps and lists are converted recursively, and a null value is
                    // skipped, so its key is absent from the output.
                    Object value = toJsonValue(entry.getValue());
                    if (value != null) {
                        result.put(entry.getKey().toString(), value);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException, such as put refusing a NaN or infinite double, ends the loop, and
            // entries already added are kept.
            AppLogger.errorLog(true, TAG, new Object[]{"Error Map Package Into Json: toJsonObject"});
        }
        return result;
    }

    /**
     * Map转换为json对象
     *
     * @param map 数据集
     * @return 转换为json对象后的数据
     */
    public static JSONObject toJson(Map<?, ?> map) {
        // Builds {"csrf":{"csrf_param":..,"csrf_token":..},"data":{..}}, and the csrf part appears
        // only when both values are non-null.
        JSONObject header = new JSONObject();
        JSONObject jsonCsrfObj = new JSONObject();
        try {
            // csrf status
            if ((CsrfHolder.csrfParam != null) && (CsrfHolder.csrfToken != null)) {
                jsonCsrfObj.put("csrf_param", CsrfHolder.csrfParam);
                jsonCsrfObj.put("csrf_token", CsrfHolder.csrfToken);
                header.put("csrf", jsonCsrfObj);
            }
        } catch (JSONException e) {
            AppLogger.errorLog(true, TAG, new Object[]{"Error The increase of CSRF and action attribute failure: setCsrfValue"});
        }

        try {
            // "data" is always present, and a null map gives an empty object.
            header.put("data", toJsonObject(map));
        } catch (JSONException e) {
            AppLogger.errorLog(true, TAG, new Object[]{"Error Map Package Into Json: toJson"});
        }
        return header;
    }

    /**
     * 将Map中的键值对转为带action的json对象
     *
     * @param actionName action的值
     * @param map        Map对象
     * @return 转换后的json对象
     */
    public static JSONObject toJsonWithAction(Map<?, ?> map, String actionName) {
        // Same envelope as toJson, with an extra "action" field.
        JSONObject header = new JSONObject();
        JSONObject jsonCsrfObj = new JSONObject();
        try {
            // csrf status
            if ((CsrfHolder.csrfParam != null) && (CsrfHolder.csrfToken != null)) {
                jsonCsrfObj.put("csrf_param", CsrfHolder.csrfParam);
                jsonCsrfObj.put("csrf_token", CsrfHolder.csrfToken);
                header.put("csrf", jsonCsrfObj);
            }

            // A null or empty action name leaves out "action"; a failure while adding csrf also
            // skips this step because both share one try.
            if (!TextUtils.isEmpty(actionName)) {
                header.put("action", actionName);
            }
        } catch (JSONException e) {
            AppLogger.errorLog(true, TAG, new Object[]{"Error The increase of CSRF and action attribute failure: setCsrfValue"});
        }

        try {
            header.put("data", toJsonObject(map));
        } catch (JSONException e) {
            AppLogger.errorLog(true, TAG, new Object[]{"Error Map Package Into Json: toJson"});
        }
        return header;
    }

    /**
     * 将Map或List转为json对象
     *
     * @param data 数据
     * @return 将数据按照json格式包装后的对象
     */
    public static Object toJsonValue(Object data) {
        Object object = data;
        // Only Map and List are converted; arrays, sets and other values pass through unchanged
        // and are left for JSONObject.put to handle.
        if (object instanceof Map<?, ?>) {
            object = toJsonObject((Map<?, ?>) object);
        } else if ((object instanceof List<?>)) {
            JSONArray value = toJsonArray((List<?>) object);
            return value;
        }
        return object;
    }

    /**
     * 将List中的元素转为JSONArray对象
     *
     * @param data List对象
     * @return 转换后的JSONArray
     */
    private static JSONArray toJsonArray(List<?> data) {
        JSONArray result = new JSONArray();
        if (data != null) {
            try {
                for (int i = 0; i < data.size(); ++i) {
                    Object object = toJsonValue(data.get(i));
                    if (object != null) {
                        // Writes at the element's own index, so a skipped null leaves a JSON null
                        // slot because put pads the gap: [a, null, b] keeps b at index 2.
                        result.put(i, object);
                    }
                }
            } catch (JSONException e) {
                AppLogger.errorLog(true, TAG, new Object[]{"Error List Package Into Json: toJsonArray"});
            }
        }
        return result;
    }

    /**
     * getCsrfParam
     *
     * @return String CsrfParam
     */
    public static String getCsrfParam(){
        // Reads the shared static field directly, so it returns the last value any caller stored.
        return CsrfHolder.csrfParam;
    }
    /**
     * Starts a new hilink login: no csrf values are kept from an earlier one.
     */
    public static void init() {
        // Clearing is the whole of initialization, so the csrf values of a previous login are not
        // sent again.
        clearCsrfValues();
    }

    /**
     * clearCsrfValues
     */
    public static void clearCsrfValues(){
        // Set to empty strings and not null, so later envelopes still carry a csrf block with
        // empty values.
        CsrfHolder.csrfToken = "";
        CsrfHolder.csrfParam = "";
    }
}
