/*
 * Wraps fastjson parsing so that failures are logged and turned into fallback values instead of
 * exceptions. getObjByPath parses a JSON string, walks nested objects along the given key path,
 * and returns the supportHires string of the object it reaches. Its class argument is only checked
 * for null. The single-argument parseObject serves as its entry point and yields an empty object
 * on a parse error.
 */
package com.huawei.smarthome.content.speaker.utils.json;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * FastJsonUtils
 *
 */
public class FastJsonUtils<T> {
    public static final String TAG = "FastJsonUtils";
    public static final String SUPPORT_HIRES = "supportHires";

    /**
     * get OBj by Path
     *
     * @param path Path
     * @param jasonData jasonData
     * @param classT classT
     * @param <T> T
     * @return String
     */
    public static <T> String getObjByPath(String[] path, String jasonData, Class<T> classT) {
        if (path == null || path.length < 1 || TextUtils.isEmpty(jasonData) || classT == null) {
            Log.info(TAG, "parse error ,path or jasonData or classTarget is null");
            return null;
        }
        // A parse error gives an empty object, not null, so the walk below then stops at the first
        // key with null.
        JSONObject json = parseObject(jasonData);
        if (null == json) {
            Log.info(TAG, "parse error , jasonData to JsonObj is null");
            return null;
        }
        String jsonObjData;
        try {
            // Example: path {"a","b"} on {"a":{"b":{"supportHires":"1"}}} descends into a, then b,
            // and returns "1"; a missing key ends the walk with null.
            for (String string : path) {
                json = json.getJSONObject(string);
                if (json == null) {
                    Log.info(TAG, "parse error , " + string + " data is null");
                    return null;
                }
            }
            Log.info(TAG, "getString supportHires");
            // getString returns null when the reached object has no supportHires key.
            jsonObjData = json.getString(SUPPORT_HIRES);
        } catch (JSONException exception) {
            Log.warn(TAG, "parse json fail");
            jsonObjData = null;
        }
        return jsonObjData;
    }

    /**
     * parse Object
     *
     * @param jasonData jasonData
     * @return JSONObject
     */
    public static JSONObject parseObject(String jasonData) {
        try {
            return JSON.parseObject(jasonData);
        } catch (JSONException | NumberFormatException err) {
            Log.error(TAG, " FastJson parse error ,the reason is parseObject");
            // Because an empty object comes back on error, a parse failure cannot be told apart
            // from the JSON text {} by the result alone.
            return new JSONObject();
        }
    }

    /**
     * parse Object
     *
     * @param jasonData jasonData
     * @param classT classT
     * @param <T> T
     * @return T
     */
    public static <T> T parseObject(String jasonData, Class<T> classT) {
        if (classT == null) {
            return null;
        }
        try {
            return JSON.parseObject(jasonData, classT);
        } catch (JSONException | NumberFormatException err) {
            Log.error(TAG, " FastJson parse error ,the reason is parseObject");
            // Unlike the one-argument overload, a failure here yields null.
            return null;
        }
    }
}
