/*
 * Builds string maps of event data and hands them to the HiAnalyticsUtil singleton for reporting.
 * Crash reports start from getHashMap, which fills in the app and device entries, and add the
 * message, flattened stack and cause message of the throwable. Page-load reports compute each
 * page's elapsed time from a stored start timestamp. Null input makes each report method return
 * without reporting anything.
 */
package com.huawei.smarthome.content.speaker.businessintelligence;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商业智能上报事件的相关工具类
 */
public class BiReportEventUtil {
    public static final int HASH_MAP_LENGTH = 16;

    public static final int STRING_BUILDER_INITIAL_CAPACITY = 128;

    public static final int ZERO_LENGTH = 0;

    /**
     * 上报异常的方法
     *
     * @param throwable 异常信息
     */
    public static void reportCrashMsg(Throwable throwable) {
        if (null == throwable) {
            return;
        }
        String stackInfo = getStackInfo(throwable.getStackTrace());
        String throwableMsg = throwable.getMessage();
        // The cause message stays empty when there is no cause. The throwable's own message or the
        // cause's message can still be null, because getMessage may return null.
        String causeMsg = "";
        if (null != throwable.getCause()) {
            causeMsg = throwable.getCause().getMessage();
        }
        HashMap<String, String> map = getHashMap();
        map.put("key_throwable_msg", throwableMsg);
        map.put("key_throwable_stack_info", stackInfo);
        map.put("key_throwable_cause_msg", causeMsg);
        HiAnalyticsUtil.getInstance().reportEvent(map, "key_app_crash", true);
    }

    /**
     * Joins the frames into one string, with each frame's toString followed by the platform line
     * separator. Null frames are skipped, and a null or empty array gives an empty string.
     */
    public static String getStackInfo(StackTraceElement[] stackTraceElements) {
        if (null == stackTraceElements || stackTraceElements.length == ZERO_LENGTH) {
            return "";
        }
        StringBuilder builder = new StringBuilder(STRING_BUILDER_INITIAL_CAPACITY);
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            if (null == stackTraceElement) {
                continue;
            }
            builder.append(stackTraceElement.toString());
            builder.append(System.lineSeparator());
        }
        return builder.toString();
    }

    @Deprecated
    public static void reportNormalEvent(JSONObject jsonObject, String eventName) {
        if (null == jsonObject || null == eventName) {
            return;
        }
        HiAnalyticsUtil.getInstance().reportEventForObject(jsonObject, eventName);
    }

    /**
     * H5 页面完整加载时长 key value
     *
     * @param h5ShowTimeMap h5页面展示的HashMap的Map
     */
    public static void reportPageDuration(HashMap<String, Long> h5ShowTimeMap) {
        if (null == h5ShowTimeMap) {
            return;
        }
        // A fresh map without the device entries that getHashMap adds.
        HashMap<String, String> map = new HashMap<>(HASH_MAP_LENGTH);
        // Each pass writes the same three keys, so the reported map holds only the URL and
        // duration of the last entry visited. A HashMap does not fix that order. An empty input
        // reports an empty map.
        for (Map.Entry<String, Long> entry : h5ShowTimeMap.entrySet()) {
            if (null == entry) {
                continue;
            }
            // The stored value is taken as a start time in milliseconds. For example, a value 1500
            // ms before now gives the duration "1500".
            long loadingTime = System.currentTimeMillis() - entry.getValue();
            map.put("key_url", entry.getKey());
            map.put("key_duration", loadingTime + "");
            map.put("key_app_ver", getAppVersionName());
        }
        HiAnalyticsUtil.getInstance().reportEvent(map, "key_vmall_h5_page", false);
    }

    /**
     * The device fields come from android.os.Build: brand, model and OS release.
     */
    public static HashMap<String, String> getHashMap() {
        HashMap<String, String> map = new HashMap<>(HASH_MAP_LENGTH);
        map.put("key_app_ver", getAppVersionName());
        // 从Build获取设备信息
        map.put("key_phone_manufacturer", Build.BRAND);
        map.put("key_phone_type", Build.MODEL);
        map.put("key_phone_os_ver", Build.VERSION.RELEASE);
        map.put("key_app_package_msg", "isDebug =false");
        return map;
    }

    /**
     * Returns a fixed string rather than reading the installed package's version.
     */
    public static String getAppVersionName() {
        return "com.huawei.smartspeaker";
    }
}
