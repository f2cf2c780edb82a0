package cafebabe;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The JSON helpers of {@link JsonHelper} under the instance names part of the code uses
 * (one object), plus the array lookup of a JSON object.
 */
public class CloudConfigManager extends JsonHelper {
    public static final CloudConfigManager INSTANCE = new CloudConfigManager();
    public static final CloudConfigManager instance = INSTANCE;
    public static final CloudConfigManager sInstance = INSTANCE;
    public static final CloudConfigManager jsonParser = INSTANCE;
    public static final CloudConfigManager JSON_HELPER = INSTANCE;

    public static JSONObject parseConfig(String txtValue) {
        return parseObject(txtValue);
    }

    public static JSONObject parseParam(String txtValue) {
        return parseObject(txtValue);
    }

    /**
     * The array under a key of a JSON object, or null when the object is null or holds no array there.
     */
    public static JSONArray getJsonArray(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return null;
        }
        Object value = jsonObject.get(key);
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    public static JSONArray parseJsonArray(JSONObject jsonObject, String key) {
        return getJsonArray(jsonObject, key);
    }
}
