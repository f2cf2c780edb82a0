/*
 * Removes every cloud-stored alarm of one device. clearAlarmData starts a GET that lists the
 * device's alarms, and that request's success callback issues one DELETE per alarm id it finds.
 * Both requests pass through sendRequestToSpeakerCloud, which builds the header, URL and parameter
 * maps and turns the HTTP result into a Callback success or failure. All of this is asynchronous:
 * outcomes are only logged and nothing is returned to the caller. The shared instance is obtained
 * through getInstance.
 */
package com.huawei.smarthome.content.speaker.skill.manager;

import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.content.speaker.network.ContentSpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Alarm Manager
 *
 */
public final class AlarmManager {
    public static final String TAG = "AlarmManager";

    /**
     * This lock guards the one-time creation of sInstance.
     */
    public static final Object ACCESS_LOCK = new Object();

    public static final int DEFAULT_MAP_SIZE = 10;

    /**
     * 删除alarm
     */
    public static final String ALARM_DELETE_URL = "/v2/hivoice/app/alarms/";

    /**
     * 查询alarm
     */
    public static final String ALARM_QUERY_URL = "/v2/hivoice/app/alarms/findByDevice";

    /**
     * UserID Key
     */
    public static final String KEY_USER_ID = "userId";

    /**
     * deviceId key
     */
    public static final String KEY_DEVICE_ID = "deviceId";

    /**
     * alarmID key.
     */
    public static final String KEY_ALARM_ID = "alarmId";

    /**
     * code.
     */
    public static final String KEY_CODE = "code";

    /**
     * info.
     */
    public static final String KEY_ALARM_INFO = "alarmInfos";

    public static final int DEFAULT_VALUE = 0;

    /**
     * Marked volatile so a thread that skips the lock in getInstance still sees a fully
     * constructed instance.
     */
    public static volatile AlarmManager sInstance;

    /**
     * Uses double-checked locking: the outer check avoids the lock once the instance exists, and
     * the inner check stops two racing threads from both creating one.
     */
    public static AlarmManager getInstance() {
        if (sInstance == null) {
            synchronized (ACCESS_LOCK) {
                if (sInstance == null) {
                    sInstance = new AlarmManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 清除当前设备闹钟
     */
    public void clearAlarmData(String deviceId) {
        // A null or empty id only logs a warning and sends no request.
        if (TextUtils.isEmpty(deviceId)) {
            Log.warn(TAG, "clearAlarmWithDevice deviceId is null");
            return;
        }
        // Returns as soon as the query is sent, before any deletion has happened; the deletes run
        // later inside the query callback.
        queryAlarm(deviceId);
    }

    /**
     * 查询当前设备是否具有闹钟信息
     */
    private void queryAlarm(String deviceId) {
        sendRequestToSpeakerCloud(deviceId, ALARM_QUERY_URL, "GET",
                new Callback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // An empty body ends the whole clear operation with only a warning.
                        if (TextUtils.isEmpty(response)) {
                            Log.warn(TAG, "queryAlarm data is null");
                            return;
                        }
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            // getJSONArray throws a JSONException when the key is missing or is
                            // not an array, and the catch below logs it.
                            JSONArray alarmInfoArray = jsonResponse.getJSONArray(KEY_ALARM_INFO);
                            if (alarmInfoArray == null) {
                                Log.warn(TAG, "queryAlarm alarmInfo is null");
                                return;
                            }
                            int alarmLength = alarmInfoArray.length();
                            if (alarmLength <= 0) {
                                Log.warn(TAG, "queryAlarm no alarm data");
                                return;
                            }

                            // Entries without an id are skipped one by one. A JSONException from
                            // getJSONObject or getString jumps to the catch, so any entries after
                            // that one are not deleted.
                            for (int i = DEFAULT_VALUE; i < alarmLength; i++) {
                                JSONObject jsonData = alarmInfoArray.getJSONObject(i);
                                if (jsonData == null) {
                                    Log.warn(TAG, "queryAlarm jsonData is null");
                                    continue;
                                }

                                String alarmId = jsonData.getString(KEY_ALARM_ID);
                                if (TextUtils.isEmpty(alarmId)) {
                                    Log.warn(TAG, "queryAlarm alarmId is null");
                                    continue;
                                }
                                // Each deletion is its own asynchronous request, and the loop does
                                // not wait for any of them.
                                deleteAlarm(deviceId, alarmId);
                            }

                        } catch (JSONException e) {
                            Log.error(TAG, "queryAlarm occur err");
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        Log.warn(TAG, "queryAlarm occur fail");
                    }
                });
    }

    /**
     * 清除当前设备闹钟
     */
    private void deleteAlarm(String deviceId, String alarmId) {
        // The alarm id becomes the last path segment. For example, id "7" gives
        // /v2/hivoice/app/alarms/7.
        String url = SharedHelpers.concat(ALARM_DELETE_URL, alarmId);
        sendRequestToSpeakerCloud(deviceId, url, "DELETE", new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    Log.warn(TAG, "deleteAlarm data is null");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String code = jsonObject.getString(KEY_CODE);
                    // Only an exact match of this code string is logged as success. A missing code
                    // throws and reaches the catch.
                    if (TextUtils.equals(code, "AS20000")) {
                        Log.info(TAG, "deleteAlarm delete alarm success");
                    } else {
                        Log.warn(TAG, "deleteAlarm delete alarm fail");
                    }
                } catch (JSONException e) {
                    Log.error(TAG, "deleteAlarm occur err");
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                Log.warn(TAG, "deleteAlarm occur fail");
            }
        });
    }

    /**
     * 发送云侧请求。
     */
    private void sendRequestToSpeakerCloud(String deviceId, String url, String method,
                                           Callback<String> callback) {
        // Without a callback no request is sent, since nothing could receive the result.
        if (callback == null) {
            Log.warn(TAG, "sendRequestToSpeakerCloud callback null");
            return;
        }
        Map<String, String> headerMap = new HashMap<String, String>(DEFAULT_MAP_SIZE);
        Map<String, String> bodyMap = new HashMap<String, String>(DEFAULT_MAP_SIZE);
        Map<String, String> urlMap = new HashMap<String, String>(DEFAULT_MAP_SIZE);
        // The url and method travel to ContentSpeakerCloudHttp in this params map.
        Map<String, String> params = SharedHelpers.newSizedMapPair(2, "url", url, "method", method);
        if (!headerMap.containsKey(KEY_USER_ID)) {
            // The user id is read from internal storage under "last_id".
            headerMap.put(KEY_USER_ID,
                    DataBaseApi.getInternalStorage("last_id"));
        }
        // The device id goes into the header for both GET and DELETE requests.
        headerMap.put(KEY_DEVICE_ID, deviceId);

        // Only GET also puts the device id in the URL map; DELETE identifies the alarm through its
        // path instead.
        if (TextUtils.equals(method, "GET")) {
            urlMap.put(KEY_DEVICE_ID, deviceId);
        }
        Log.info(TAG, "sendRequestToSpeakerCloud start into");

        // bodyMap is sent empty for both methods.
        ContentSpeakerCloudHttp.sendToSpeakerCloud(headerMap, bodyMap, urlMap, params,
                (code, message, response) -> {
                    Log.info(TAG, "sendRequestToSpeakerCloud code=", code);
                    // Success needs both status 200 and a String response. A 200 with any other
                    // response type still goes to onFail as "error code is 200".
                    if (code == 200 && response instanceof String) {
                        callback.onSuccess(response.toString());
                    } else {
                        callback.onFail(new Throwable(
                                SharedHelpers.concatWithInt("error code is ", code)));
                    }
                });
    }
}
