package com.huawei.smarthome.content.speaker.rnbridge.rnjump;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.content.speaker.ui.activity.WebViewActivity;
import com.huawei.smarthome.content.speaker.utils.BaseUtil;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.Locale;

/**
 * Opens the target of a content link: an https page in WebViewActivity, anything else as a React
 * Native scene named by the link (its "sceneName" query parameter, else its last path segment or
 * host), with the link's query parameters passed to the scene.
 */
public class ReactNativeParsesUrlUtil {
    public static final String TAG = ReactNativeParsesUrlUtil.class.getSimpleName();
    private static final String KEY_SCENE_NAME = "sceneName";
    private static final String KEY_INFO = "info";

    /**
     * A Kugou link being shown, kept until its React Native page closes.
     */
    private static String sDirectKugouUrl;

    private ReactNativeParsesUrlUtil() {
    }

    /**
     * Only https links are opened in the web page.
     *
     * @param url the link
     * @return whether it may be loaded
     */
    public static boolean isLegalUrl(String url) {
        return !TextUtils.isEmpty(url) && URLUtil.isHttpsUrl(url);
    }

    /**
     * Opens a content link.
     *
     * @param url the link, or the name of a scene
     * @param navTitle title of the opened page
     * @param entranceId id of the entrance the link was tapped in
     * @param joinFrom breadcrumb of the entrance for reporting
     */
    public static void urlJump(String url, String navTitle, String entranceId, String[] joinFrom) {
        Context context = BaseUtil.getAppContext();
        if (TextUtils.isEmpty(url) || context == null) {
            Log.warn(TAG, "urlJump url or context is empty");
            return;
        }
        if (isLegalUrl(url)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("DirUrl", url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        Uri uri = Uri.parse(url);
        String sceneName = uri.isHierarchical() ? uri.getQueryParameter(KEY_SCENE_NAME) : null;
        if (TextUtils.isEmpty(sceneName)) {
            sceneName = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(sceneName)) {
            sceneName = uri.getHost();
        }
        if (TextUtils.isEmpty(sceneName)) {
            Log.warn(TAG, "urlJump no scene in url");
            return;
        }
        Bundle bundle = new Bundle();
        if (uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                if (!KEY_SCENE_NAME.equals(key)) {
                    bundle.putString(key, uri.getQueryParameter(key));
                }
            }
        }
        if (bundle.containsKey(KEY_INFO)) {
            bundle.putStringArray("JsonTransform", new String[]{KEY_INFO});
        }
        bundle.putString("navTitle", navTitle);
        bundle.putString("joinType", entranceId);
        bundle.putStringArray("joinFrom", joinFrom);
        if (sceneName.toLowerCase(Locale.ROOT).contains("kugou")) {
            sDirectKugouUrl = url;
        }
        ReactNativeActivityUtil.startReactScene(context, sceneName, bundle);
    }

    /**
     * Opens the music column page of a zone.
     *
     * @param simpleInfo the zone as {"zoneInfo": {zoneId, subZoneId, zoneName}}
     * @param joinType entrance type
     * @param joinFrom breadcrumb of the entrance; its last part is the column name
     */
    public static void gotoMusicColumn(JSONObject simpleInfo, String joinType, String[] joinFrom) {
        if (simpleInfo == null) {
            Log.warn(TAG, "gotoMusicColumn info is null");
            return;
        }
        String navTitle = joinFrom != null && joinFrom.length > 0 ? joinFrom[joinFrom.length - 1] : "";
        ReactNativePageJumpUtil.jumpZonePage("MusicZonePage", simpleInfo.toJSONString(), navTitle, joinType,
            joinFrom);
    }

    /**
     * Opens the content of a smart home deep link: its "url" query parameter when there is one,
     * else the link itself.
     *
     * @param deepLink the original deep link
     */
    public static void smarthomeDeepLinkParses(String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        Uri uri = Uri.parse(deepLink);
        String target = uri.isHierarchical() ? uri.getQueryParameter("url") : null;
        String navTitle = uri.isHierarchical() ? uri.getQueryParameter("navTitle") : null;
        urlJump(TextUtils.isEmpty(target) ? deepLink : target, navTitle, "deeplink", new String[0]);
    }

    /**
     * Forgets the Kugou link once its page is closed.
     */
    public static void removeDirectKugouUrl() {
        sDirectKugouUrl = null;
    }
}
