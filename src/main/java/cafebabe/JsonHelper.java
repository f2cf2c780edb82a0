package cafebabe;

import com.alibaba.fastjson.JSONObject;

/**
 * The JSON helpers of {@link JsonUtils}, under the name part of the code uses, plus a one-field
 * request object.
 */
public class JsonHelper extends JsonUtils {
    public static final JsonHelper INSTANCE = new JsonHelper();

    /**
     * A JSON object holding one field, e.g. {"code": code} for a request body.
     */
    public static JSONObject createObject(String key, Object value) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(key, value);
        return jsonObject;
    }
}
