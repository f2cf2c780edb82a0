/*
 * Builds header maps for API requests. They combine the OS class and app version from PackageUtil,
 * a new random request id, app identity values from AppContextHolder and the current language. The
 * homeId overload adds x-homeId to the same set but returns an empty map without a home id.
 * getHomeIdHeader gives only the app id and a domain.
 */
package com.huawei.iotplatform.appcommon.base.openapi.utils;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.AppContextHolder;
import cafebabe.StringUtils2;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SyncCloudApiUtil {
    private static final String TAG = "SyncCloudApiUtil";

    /**
     * generate header
     *
     * @return headers
     */
    public static Map<String, String> genAiLifeHeaders() {
        Map<String,String> headers = new HashMap<>(7);
        headers.put("x-phoneOs", PackageUtil.getSpecialSystemVersion());
        headers.put("x-appVersion", PackageUtil.getVersionName());
        // Every call makes a new random UUID, so each map belongs to a single request and should
        // not be reused.
        headers.put("x-requestId", UUID.randomUUID().toString());
        headers.put("x-appId", AppContextHolder.appId);
        String huid = AppContextHolder.huid;
        // A null huid is sent as "" so the header is always present; x-appId goes in as-is and is
        // null if AppContextHolder.appId is unset, which HashMap accepts.
        headers.put("x-huid", huid == null ? "" : huid);
        String language = LanguageUtil.getCurrentLanguage();
        Log.info(true, TAG, "genAiLifeHeaders currentLanguage is ", language);
        headers.put("x-language", language);

        return headers;
    }

    /**
     * generate header
     *
     * @param homeId home id
     * @return headers, empty if homeId is empty
     */
    public static Map<String, String> genAiLifeHeaders(String homeId) {
        if (TextUtils.isEmpty(homeId)) {
            // An empty or null homeId returns an empty mutable map with none of the common
            // headers.
            return new HashMap<>();
        }
        Map<String,String> headers = StringUtils2.newSizedMap(7, "x-homeId", homeId);
        // From here on, the headers match the no-argument overload.
        headers.put("x-phoneOs", PackageUtil.getSpecialSystemVersion());
        headers.put("x-appVersion", PackageUtil.getVersionName());
        headers.put("x-requestId", UUID.randomUUID().toString());
        headers.put("x-appId", AppContextHolder.appId);
        String huid = AppContextHolder.huid;
        headers.put("x-huid", huid == null ? "" : huid);
        String language = LanguageUtil.getCurrentLanguage();
        Log.info(true, TAG, "genAiLifeHeaders currentLanguage is ", language);
        headers.put("x-language", language);

        return headers;
    }

    /**
     * getHomeIdHeader
     *
     * @param domain domain
     * @return map
     */
    public static Map<String, String> getHomeIdHeader(String domain) {
        Map<String, String> map = new HashMap<>(7);
        map.put("x-appId", AppContextHolder.appId);
        // A given domain wins; otherwise the app's own package name is used, and with no context
        // the map holds only x-appId.
        if (!TextUtils.isEmpty(domain)) {
            map.put("x-domain", domain);
            return map;
        }
        Context context = AppContextHolder.context;
        if (context != null) {
            map.put("x-domain", context.getPackageName());
        }
        return map;
    }
}
