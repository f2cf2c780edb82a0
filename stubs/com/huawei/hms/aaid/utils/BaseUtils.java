// Stand-in for the HMS push BaseUtils (not served as a jar): only what this app calls.
package com.huawei.hms.aaid.utils;

import android.content.Context;

import com.huawei.hms.aaid.encrypt.PushEncrypter;
import com.huawei.hms.framework.network.grs.GrsApi;

/**
 * The push kit's local store of tokens per subject and other cached data, and its server
 * addresses (from the route service).
 */
public final class BaseUtils {
    private static final String TOKEN_FILE = "push_client_self_info";

    private static final String CACHE_FILE = "push_cache_data";

    private static final String DEFAULT_SUBJECT = "token_info";

    private BaseUtils() {
    }

    private static PushPreferences tokens(Context context) {
        return new PushPreferences(context, TOKEN_FILE);
    }

    private static PushPreferences cache(Context context) {
        return new PushPreferences(context, CACHE_FILE);
    }

    private static String subjectKey(String subjectId) {
        return subjectId == null ? DEFAULT_SUBJECT : subjectId;
    }

    /**
     * The token kept for the subject (the app itself for null), or "".
     */
    public static String getLocalToken(Context context, String subjectId) {
        return PushEncrypter.decrypter(context, tokens(context).getString(subjectKey(subjectId)));
    }

    public static void saveLocalToken(Context context, String subjectId, String token) {
        tokens(context).saveString(subjectKey(subjectId), PushEncrypter.encrypter(context, token));
    }

    public static void delLocalToken(Context context, String subjectId) {
        tokens(context).removeKey(subjectKey(subjectId));
    }

    public static void deleteAllTokenCache(Context context) {
        tokens(context).clear();
    }

    public static String getCacheData(Context context, String key, boolean isEncrypted) {
        String value = cache(context).getString(key);
        return isEncrypted ? PushEncrypter.decrypter(context, value) : value;
    }

    public static void deleteCacheData(Context context, String key) {
        cache(context).removeKey(key);
    }

    /**
     * The address of a key of a push service from the route service; "" when unknown.
     */
    public static String getBaseUrl(Context context, String serviceName, String key, String appId,
            String countryCode) {
        String url = GrsApi.synGetGrsUrl(serviceName, key);
        return url == null ? "" : url;
    }
}
