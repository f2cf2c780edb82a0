/*
 * Static wrappers for device, card, product, sharing and firmware-update requests. Most build a
 * parameter map, a JSON string or nothing, and post it to a fixed ApiPaths endpoint through
 * NetManager. The caller's ResponseCallback receives the reply, and nothing is kept between calls.
 * openAppDeviceDetail instead opens a device detail screen through a deep-link intent.
 */
package com.jd.smartcloudmobilesdk.business;

import app.net.request.ApiPaths;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cafebabe.SharedHelpers;

import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessManager {

    public static void getCardList(ResponseCallback callback) {
        // Posts with no parameters.
        NetManager.post(ApiPaths.GET_CARD_LIST, callback);
    }

    /**
     * This method passes the caller's map to NetManager without changing it.
     */
    public static void getProductOrBrand(Map<String, Object> params, ResponseCallback callback) {
        NetManager.post(ApiPaths.GET_PRODUCT_OR_BRAND, params, callback);
    }

    public static void getPopularCategoryList(Map<String, Object> params, ResponseCallback callback) {
        NetManager.post(ApiPaths.GET_POPULAR_CATEGORY_LIST, params, callback);
    }

    public static void getProductInfos(Map<String, Object> params, ResponseCallback callback) {
        NetManager.post(ApiPaths.GET_PRODUCT_INFOS, params, callback);
    }

    public static void controlCard(Map<String, Object> params, ResponseCallback callback) {
        NetManager.post(ApiPaths.CONTROL_CARD, params, callback);
    }

    public static void getDeviceStatus(String productId, String deviceId, ResponseCallback callback) {
        // Sends a JSON string body rather than a map; a JSONException while filling it is ignored
        // and the object is posted as built so far.
        JSONObject object = new JSONObject();

        try {
            object.put("deviceId", deviceId);
            object.put("productId", productId);
        } catch (JSONException ex) {

        }

        NetManager.post(ApiPaths.GET_DEVICE_STATUS, object.toString(), callback);
    }

    public static void getDeviceProperties(String feedId, ResponseCallback callback) {
        // Single-entry map keyed feed_id.
        HashMap params = SharedHelpers.newMapSingle("feed_id", feedId);
        NetManager.post(ApiPaths.GET_DEVICE_PROPERTIES, params, callback);
    }

    public static void checkDeviceOTA(String productUuid, String feedId, ResponseCallback callback) {
        HashMap params = new HashMap<>();
        // sid is the current time in milliseconds as a string, so it changes with each millisecond
        // between calls.
        params.put("sid", "" + System.currentTimeMillis());
        params.put("productuuid", productUuid);
        params.put("feedid", feedId);
        NetManager.post(ApiPaths.CHECK_DEVICE_OTA, params, callback);
    }

    public static void getDeviceOtaTips(String productId, String feedId, String otaVersion, ResponseCallback callback) {
        HashMap params = SharedHelpers.newMapPair("feed_id", feedId, "ota_version", otaVersion);
        NetManager.post(ApiPaths.GET_DEVICE_OTA_TIPS, params, callback);
    }

    public static void startDeviceOTA(String feedId, String otaVersion, ResponseCallback callback) {
        HashMap params = SharedHelpers.newMapPair("feed_id", feedId, "ota_version", otaVersion);
        NetManager.post(ApiPaths.START_DEVICE_OTA, params, callback);
    }

    public static void getDeviceOtaProgress(String feedId, String otaVersion, ResponseCallback callback) {
        HashMap params = SharedHelpers.newMapPair("feed_id", feedId, "ota_version", otaVersion);
        NetManager.post(ApiPaths.GET_DEVICE_OTA_PROGRESS, params, callback);
    }

    public static void openAppDeviceDetail(Context context, String feedId) {
        // Appends feedId to the fixed deep-link prefix; the intent names no component, so the
        // system picks the handler from the URI.
        String raw = SharedHelpers.concatPair("jdsmart://shortcut/devicedetail?feedid=", feedId);

        if (context != null) {
            String uri = raw;
            Intent intent = new Intent();
            intent.setData(Uri.parse(uri));
            // NEW_TASK lets the activity start from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void getShareDeviceList(String shareUserAppKey, String shareUid, ResponseCallback callback) {
        HashMap params;

        params = SharedHelpers.newMapPair("share_user_app_key", shareUserAppKey, "share_uid", shareUid);

        NetManager.post(ApiPaths.GET_SHARE_DEVICE_LIST, params, callback);
    }

    public static void bindShareDevice(String token, ResponseCallback callback) {
        HashMap params;

        params = SharedHelpers.newMapSingle("token", token);

        NetManager.post(ApiPaths.BIND_SHARE_DEVICE, params, callback);
    }

    public static void unsharedDevice(List<String> devices, ResponseCallback callback) {
        JSONObject request = new JSONObject();

        try {
            JSONArray array = new JSONArray();
            // Each id becomes an entry with version "2.0"; for example, ids a and b give
            // {"count":2,"devices":[{"version":"2.0","feed_id":"a"},{"version":"2.0","feed_id":"b"}]},
            // and an empty list gives count 0.
            for (String device : devices) {
                JSONObject entry = new JSONObject();
                entry.put("version", "2.0");
                entry.put("feed_id", device);

                array.put(entry);
            }
            // count is taken from the built array, so it always matches the number of entries.
            request.put("count", array.length());
            request.put("devices", array);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        HashMap<String, Object> map = new HashMap<>();
        // The whole request is sent as one string under the key json, not as separate fields.
        map.put("json", request.toString());

        NetManager.post(ApiPaths.UNSHARED_DEVICE, map, callback);
    }

    public static void generateSharedToken(List<String> shareFeedIds, ResponseCallback callback) {
        JSONObject request = new JSONObject();

        try {
            JSONArray array = new JSONArray();
            // Builds the same versioned entry list and count as unsharedDevice, for the feed ids
            // to be shared.
            for (String feedId : shareFeedIds) {
                JSONObject entry = new JSONObject();
                entry.put("version", "2.0");
                entry.put("feed_id", feedId);

                array.put(entry);
            }
            request.put("count", array.length());
            request.put("devices", array);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("json", request.toString());

        NetManager.post(ApiPaths.GENERATE_SHARED_TOKEN, map, callback);
    }

}
