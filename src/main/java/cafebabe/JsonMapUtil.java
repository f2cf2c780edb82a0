package cafebabe;

import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

import java.util.Map;

/**
 * Checked casts of values read from parsed JSON and database maps, under the names callers use for
 * the framework's ObjectConvertUtil it extends.
 */
public class JsonMapUtil extends ObjectConvertUtil<Object> {
    public static <T> T cast(Object value, Class<T> clazz) {
        return convertToGenerics(value, clazz);
    }

    public static String objectToString(Object value) {
        return convertToString(value);
    }

    public static Map<String, Integer> toIntegerMap(Object map) {
        return convertToMapInteger(map);
    }

    public static Map<String, Object> toStringKeyMap(Object map) {
        return convertToMapObject(map);
    }

    public static <T> Map<String, T> toTypedMap(Object map, Class<T> clazz) {
        return convertToMapGenerics(map, clazz);
    }
}
