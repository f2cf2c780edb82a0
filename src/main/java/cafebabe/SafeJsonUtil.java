/*
 * Wrappers around fastjson parsing and serialising that log failures under one tag and return a
 * fallback instead of throwing JSONException or NumberFormatException; any other exception still
 * propagates.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class SafeJsonUtil<T> {
    /**
     * Returns null for empty input, a null class or a parse failure, so callers must null-check
     * the result.
     */
    public static <T> T parseObjectAs(String input, Class<T> clazz) {
        // TextUtils.isEmpty treats both null and an empty string as empty, so both log the same
        // warning.
        if (TextUtils.isEmpty(input)) {
            Logger2.warn(true, "qg4", "parseObject input is null");
            return null;
        } else if (clazz == null) {
            return null;
        } else {
            try {
                return JSON.parseObject(input, clazz);
            } catch (JSONException e) {
                Logger2.error(true, "qg4", " FastJson parseObject error ,the reason is JSONException");
                return null;
            } catch (NumberFormatException e2) {
                Logger2.error(true, "qg4", " FastJson parseObject error ,the reason is NumberFormatException");
                return null;
            }
        }
    }

    /**
     * Unlike parseObjectAs, empty input and parse failures give a new empty JSONObject rather than
     * null.
     */
    public static JSONObject parseJsonObject(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            Logger2.warn(true, "qg4", "parseObject input is null");
            return new JSONObject();
        }
        try {
            return JSON.parseObject(jsonStr);
        } catch (JSONException e) {
            Logger2.error(true, "qg4", " FastJson parseObject error ,the reason is JSONException");
            return new JSONObject();
        } catch (NumberFormatException e2) {
            Logger2.error(true, "qg4", " FastJson parseObject error ,the reason is NumberFormatException");
            return new JSONObject();
        }
    }

    /**
     * Returns null when the object is null or when serialising throws JSONException.
     */
    public static String toJsonString(JSONObject object) {
        if (object == null) {
            Logger2.error(true, "qg4", " FastJson parse error ,JSONObject is null.");
            return null;
        }
        try {
            return object.toJSONString();
        } catch (JSONException e) {
            Logger2.error(true, "qg4", " FastJson parse error ,JSONObject.toJSONString() Exception .");
            return null;
        }
    }
}
