package cafebabe;

import android.os.IBinder;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON, cast and number helpers: the fastjson work comes from {@link JsonUtil3}, the checked casts
 * and primitive conversions from the framework's ObjectConvertUtil.
 */
public class JsonUtils extends JsonUtil3 {
    private static final String TAG = "JsonUtils";

    // Checked casts: null when the value is not of the class.

    public static <T> T cast(Object value, Class<T> clazz) {
        return ObjectConvertUtil.convertToGenerics(value, clazz);
    }

    public static <T> T castTo(Object value, Class<T> clazz) {
        return cast(value, clazz);
    }

    public static <T> T castValue(Object value, Class<T> clazz) {
        return cast(value, clazz);
    }

    public static <T> T castObject(Object value, Class<T> clazz) {
        return cast(value, clazz);
    }

    public static <T> T convert(Object value, Class<T> clazz) {
        return cast(value, clazz);
    }

    public static <T> T convertValue(Object value, Class<T> clazz) {
        return cast(value, clazz);
    }

    public static <T> T safeCast(Object value, Class<T> clazz) {
        return cast(value, clazz);
    }

    public static <T> T toObject(Object value, Class<T> clazz) {
        return cast(value, clazz);
    }

    public static <T> T castBinder(IBinder binder, Class<T> clazz) {
        return cast(binder, clazz);
    }

    /**
     * The elements of a list that are of the class; a list given as JSON text is parsed. Never null.
     */
    public static <T> ArrayList<T> castList(Object list, Class<T> clazz) {
        if (list instanceof String) {
            List<T> parsed = parseArray((String) list, clazz);
            return parsed == null ? new ArrayList<T>(0) : new ArrayList<>(parsed);
        }
        return ObjectConvertUtil.convertToListT(list, clazz);
    }

    /**
     * JSON text is parsed; any other value is returned when it is of the class.
     */
    public static <T> T parseObject(Object value, Class<T> clazz) {
        if (value instanceof String) {
            return parseObject((String) value, clazz);
        }
        return cast(value, clazz);
    }

    public static <T> T fromJson(Object value, Class<T> clazz) {
        return parseObject(value, clazz);
    }

    public static <T> ArrayList<T> parseArray(Object list, Class<T> clazz) {
        return castList(list, clazz);
    }

    public static <T> ArrayList<T> parseList(Object list, Class<T> clazz) {
        return castList(list, clazz);
    }

    public static <T> ArrayList<T> toList(Object list, Class<T> clazz) {
        return castList(list, clazz);
    }

    public static <T> ArrayList<T> convertList(Object list, Class<T> clazz) {
        return castList(list, clazz);
    }

    public static <T> ArrayList<T> convertToList(Object list, Class<T> clazz) {
        return castList(list, clazz);
    }

    public static Map<String, String> toMap(Object map) {
        return ObjectConvertUtil.convertToMapString(map);
    }

    /**
     * The entries of a map whose key and value are of the classes; null when the value is no map.
     */
    public static <K, V> Map<K, V> castMap(Object map, Class<K> keyClass, Class<V> valueClass) {
        if (!(map instanceof Map)) {
            return null;
        }
        Map<K, V> result = new HashMap<>(((Map<?, ?>) map).size());
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) map).entrySet()) {
            K key = cast(entry.getKey(), keyClass);
            V value = cast(entry.getValue(), valueClass);
            if (key != null && value != null) {
                result.put(key, value);
            }
        }
        return result;
    }

    public static <K, V> Map<K, V> toMap(Object map, Class<K> keyClass, Class<V> valueClass) {
        return castMap(map, keyClass, valueClass);
    }

    // Strings.

    /**
     * The value when it is a String, else "".
     */
    public static String objectToString(Object value) {
        return ObjectConvertUtil.convertToString(value);
    }

    public static String toStringValue(Object value) {
        return objectToString(value);
    }

    public static String asString(Object value) {
        return objectToString(value);
    }

    public static String toSafeString(Object value) {
        return objectToString(value);
    }

    public static String toStringSafe(Object value) {
        return objectToString(value);
    }

    public static String valueToString(Object value) {
        return objectToString(value);
    }

    public static String jsonObjectToString(Object value) {
        return objectToString(value);
    }

    public static HashMap<String, String> parseMap(String txtValue, TypeReference<HashMap<String, String>> type) {
        return parseObject(txtValue, type);
    }

    /**
     * Puts key and value into the JSON map held in the text and returns the new text.
     */
    public static String updateMapValue(String txtValue, String key, String value) {
        HashMap<String, String> map = parseMap(txtValue, new TypeReference<HashMap<String, String>>() {
        });
        if (map == null) {
            map = new HashMap<>(10);
        }
        map.put(key, value);
        return toJsonString(map);
    }

    // JSON object fields.

    public static int getInt(String txtValue, String keyValue) {
        return getInt(txtValue, keyValue, -1);
    }

    public static int getInt(JSONObject jsonObject, String keyValue) {
        return getInt(jsonObject, keyValue, -1);
    }

    public static int getIntWithDefault(JSONObject jsonObject, String keyValue, int defaultValue) {
        return getInt(jsonObject, keyValue, defaultValue);
    }

    public static int optInt(JSONObject jsonObject, String keyValue, int defaultValue) {
        if (jsonObject == null || !jsonObject.containsKey(keyValue)) {
            return defaultValue;
        }
        try {
            return jsonObject.getIntValue(keyValue);
        } catch (JSONException | NumberFormatException e) {
            AppLogger.warn(true, TAG, "optInt fail: ", keyValue);
            return defaultValue;
        }
    }

    // Numbers.

    public static int round(double value) {
        return (int) Math.round(value);
    }

    public static int toIntRounded(double value) {
        return (int) Math.round(value);
    }

    public static int ceilToInt(double value) {
        return ObjectConvertUtil.doubleToInt(Math.ceil(value));
    }

    public static float toFloat(int value) {
        return ObjectConvertUtil.intToFloat(value);
    }

    public static float toFloat(double value) {
        return (float) value;
    }

    /**
     * A float measured from a view, such as a right edge, back to whole pixels.
     */
    public static int toFloat(float value) {
        return ObjectConvertUtil.floatToInt(value);
    }
}
