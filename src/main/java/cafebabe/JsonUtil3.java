/*
 * Thin static wrappers that hand parsing, list parsing, serialization and field lookups to the
 * inherited platform JsonUtil methods, so every alias of one kind behaves the same way.
 * toJsonObject and getBoolean catch fastjson's JSONException, log it under TAG and return null or
 * false instead of throwing. The class keeps no state besides that tag.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;

import java.util.List;

/**
 * The app's fastjson helper: parsing, lookups and toJsonString come from the platform JsonUtil it
 * extends; the rest are the names callers use for the same work.
 */
public class JsonUtil3 extends JsonUtil {
    /**
     * Log tag of the two methods here that catch JSONException.
     */
    private static final String TAG = "JsonUtil3";

    public static JSONObject parseJsonObject(String txtValue) {
        return parseObject(txtValue);
    }

    public static JSONArray parseJsonArray(String txtValue) {
        return parseArray(txtValue);
    }

    public static JSONObject parseJson(String txtValue) {
        return parseObject(txtValue);
    }

    /**
     * The one-argument parseJson returns an untyped JSONObject, while this overload binds the text
     * to modelClass through the inherited typed parseObject.
     */
    public static <T> T parseJson(String txtValue, Class<T> modelClass) {
        return parseObject(txtValue, modelClass);
    }

    public static <T> T fromJson(String txtValue, Class<T> modelClass) {
        return parseObject(txtValue, modelClass);
    }

    public static <T> T parseBean(String txtValue, Class<T> modelClass) {
        return parseObject(txtValue, modelClass);
    }

    public static <T> T parseEntity(String txtValue, Class<T> modelClass) {
        return parseObject(txtValue, modelClass);
    }

    public static <T> T parseModel(String txtValue, Class<T> modelClass) {
        return parseObject(txtValue, modelClass);
    }

    public static <T> T parseWithType(String txtValue, TypeReference<T> type) {
        return parseObject(txtValue, type);
    }

    public static <T> List<T> parseList(String txtValue, Class<T> modelClass) {
        return parseArray(txtValue, modelClass);
    }

    public static <T> List<T> parseJsonList(String txtValue, Class<T> modelClass) {
        return parseArray(txtValue, modelClass);
    }

    public static <T> List<T> fromJsonList(String txtValue, Class<T> modelClass) {
        return parseArray(txtValue, modelClass);
    }

    public static <T> List<T> parseModelList(String txtValue, Class<T> modelClass) {
        return parseArray(txtValue, modelClass);
    }

    public static String toJson(Object object) {
        return toJsonString(object);
    }

    /**
     * Text is parsed; any other object is converted field by field. Null when the result is not a
     * JSON object.
     */
    public static JSONObject toJsonObject(Object object) {
        // JSON.toJSON would return a String unchanged rather than parse it, so JSON text goes to
        // the inherited parseObject instead.
        if (object instanceof String) {
            return parseObject((String) object);
        }
        try {
            Object json = JSON.toJSON(object);
            // JSON.toJSON gives a JSONObject for a bean or map, but a JSONArray for a list and the
            // value itself for a number, so those cases return null.
            return json instanceof JSONObject ? (JSONObject) json : null;
        } catch (JSONException e) {
            AppLogger.error(true, TAG, new Object[]{"toJsonObject JSONException"});
            return null;
        }
    }

    /**
     * True when the text holds a JSON object or array.
     */
    public static boolean isJson(String txtValue) {
        // The answer depends only on the inherited getJsonType, so any text it does not classify
        // as JSON_TYPE_ERROR counts as JSON.
        return getJsonType(txtValue) != JsonType.JSON_TYPE_ERROR;
    }

    public static String getStringValue(String txtValue, String keyValue) {
        return getString(txtValue, keyValue);
    }

    /**
     * False when the text, the key or its value is missing.
     */
    public static boolean getBoolean(String txtValue, String keyValue) {
        JSONObject json = parseObject(txtValue);
        if (json == null || TextUtils.isEmpty(keyValue)) {
            return false;
        }
        try {
            // A value fastjson cannot cast to a boolean throws JSONException, which is logged and
            // turned into false, so false alone can't tell a malformed value from an absent one.
            return json.getBooleanValue(keyValue);
        } catch (JSONException e) {
            AppLogger.error(true, TAG, new Object[]{"getBoolean JSONException"});
            return false;
        }
    }

    public static Object getValue(JSONObject jsonObject, String keyValue, Object defaultValue) {
        // This checks containsKey, not null, so a key present with a null value returns null
        // rather than the default: {"a":null} with key "a" and default 5 gives null.
        if (jsonObject == null || !jsonObject.containsKey(keyValue)) {
            return defaultValue;
        }
        return jsonObject.get(keyValue);
    }

    public static int getIntValue(JSONObject jsonObject, String keyValue, int defaultValue) {
        return getInt(jsonObject, keyValue, defaultValue);
    }
}
