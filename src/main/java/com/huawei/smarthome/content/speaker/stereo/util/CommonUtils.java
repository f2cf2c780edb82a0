/*
 * Reads the screen metrics of an activity and converts between objects, maps and stereo entities
 * through JsonUtil. Each conversion catches JSONException, logs it and returns null instead of
 * throwing, so callers must check for null.
 */
package com.huawei.smarthome.content.speaker.stereo.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.json.JsonUtil;

import java.util.Map;

import org.json.JSONException;

/**
 * 通用工具类
 */
public class CommonUtils {
    public static final String TAG = CommonUtils.class.getSimpleName();

    /**
     * 得到DisplayMetrics对象
     *
     * @param activity activity
     * @return DisplayMetrics
     */
    public static DisplayMetrics getMetrics(Activity activity) {
        // With a null activity, or a window service that is not a WindowManager, the new
        // DisplayMetrics is returned unfilled.
        DisplayMetrics metrics = new DisplayMetrics();
        if (activity != null) {
            Object windowManager = activity.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager instanceof WindowManager) {
                ((WindowManager) windowManager).getDefaultDisplay().getMetrics(metrics);
            }
        }
        return metrics;
    }

    /**
     * map转json，获取stereo实体类
     *
     * @param map map
     * @return stereo实体类
     */
    public static StereoInfo getStereoEntity(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        StereoInfo stereoInfo = null;
        try {
            // A null map returns null; otherwise the map's toString text is parsed, and a
            // JSONException is logged and gives null.
            stereoInfo = JsonUtil.fromJson(map.toString(), StereoInfo.class);
        } catch (JSONException e) {
            Log.error(TAG, "getStereoEntity json data is error");
        }
        return stereoInfo;
    }

    /**
     * 对象转map
     *
     * @param obj obj
     * @return map，解析失败时为null
     */
    public static Map<String, Object> objToMap(Object obj) {
        Map<String, Object> data;
        try {
            // Serializes the object to JSON text and parses that text back into a map; a failure
            // in either step gives null.
            data = JsonUtil.jsonToMap(JsonUtil.toJson(obj));
        } catch (JSONException e) {
            data = null;
            Log.error(TAG, "objToMap parse error");
        }
        return data;
    }
}
