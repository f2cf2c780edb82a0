/*
 * Keeps a per-device record of timer ids in step between the cloud extend-data service and local
 * preferences. The record is a JSON object whose "timerID" array holds entries with "id",
 * "sceneID" and "newTag", cached under the key deviceId|type. fetchExtendData copies the server's
 * record into the cache. The add, delete, update and new-tag methods read the cached copy, change
 * its array, and send the whole object through setExtendData, handing the key and new JSON to a
 * callback. Delete, update and new-tag do nothing until a fetch or an add has filled the cache,
 * while add can start from an empty record.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 定时数据
 *
 */
public class TimerDataManager {

    /**
     * 获取定时数据
     *
     * @param context  context
     * @param deviceId deviceId
     * @param type     type
     * @param callback callback
     */
    public static void fetchExtendData(final Context context, final String deviceId, final String type,
        final TimerCallback callback) {
        // The cache key is deviceId, "|" and type; device "d1" with type "timerID" gives
        // "d1|timerID", the same key the other methods build.
        final String key = deviceId + "|" + type;
        // Failures are ignored. A null response, an unparsable body or an empty "data" field
        // leaves the cache untouched, and the callback is not called.
        HttpRequestManager.getInstance().getExtendData(deviceId, type, new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int errorCode, Object param) {
                if (param == null) {
                    AppLogger.error(true, "z14", new Object[] {"response is null"});
                    return;
                }
                String res = param.toString();
                SecurityHelper.mask(res);
                JSONObject jsonData = JsonUtil3.toJsonObject(res);
                if (jsonData == null) {
                    return;
                }
                // The "data" field holds the record as a JSON string; it is cached as is and then
                // handed to the callback.
                String extendData = jsonData.getString("data");
                if (!TextUtils.isEmpty(extendData)) {
                    SecurityHelper.mask(extendData);
                    PreferenceUtil.putString(context, key, extendData);
                    if (callback != null) {
                        callback.callback(extendData);
                    }
                }
            }

            @Override
            public void onRequestFailure(int errorCode, Object param) {
            }
        });
    }

    /**
     * 更新定时任务标识
     *
     * @param context  context
     * @param deviceId deviceId
     * @param type     type
     * @param sceneId  sceneId
     */
    public static void setTimerNewTag(final Context context, final String deviceId, final String type, int sceneId) {
        // Both deviceId and type are required to form the cache key.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(type)) {
            AppLogger.error(true, "z14", new Object[] {"deviceId isEmpty or type isEmpty"});
            return;
        }
        final String key = SharedHelpers.concatThree(deviceId, "|", type);
        // Nothing is sent if the cached record is empty, unparsable or lacks a "timerID" array.
        String oldExtendData = PreferenceUtil.getString(context, key, "", new boolean[0]);
        SecurityHelper.mask(oldExtendData);
        if (StringUtils2.isEmptyString(oldExtendData)) {
            AppLogger.error(true, "z14", new Object[] {"oldExtendData is null"});
            return;
        }
        try {
            final JSONObject jsonData = JsonUtil3.toJsonObject(oldExtendData);
            if (jsonData == null) {
                AppLogger.error(true, "z14", new Object[] {"jsonData is null"});
                return;
            }
            final JSONArray timerIdArr = jsonData.getJSONArray("timerID");
            if (timerIdArr == null) {
                AppLogger.error(true, "z14", new Object[] {"timerIdArr is null"});
                return;
            }
            // sceneId is matched against each entry's "id" field.
            for (Object timerIdObject : timerIdArr) {
                JSONObject jsonTimerIdObject = ObjectConvertUtil.convertToGenerics(timerIdObject, JSONObject.class);
                // getInteger returns an Integer, so it is compared by value; an entry with no
                // "id" is skipped.
                if (jsonTimerIdObject == null || !Integer.valueOf(sceneId).equals(jsonTimerIdObject.getInteger("id"))) {
                    continue;
                }
                // put changes the entry inside jsonData, so the record serialized below already
                // carries "newTag" 1.
                jsonTimerIdObject.put("newTag", 1);
                JSONObject httpParams = new JSONObject();
                httpParams.put("type", type);
                // The request's data is the full record as a JSON string, and the same string goes
                // to NewTagUpdateCallback with the key.
                httpParams.put("data", jsonData.toJSONString());
                String extendData = jsonData.toJSONString();
                HttpRequestManager.getInstance().setExtendData(deviceId, httpParams,
                    new NewTagUpdateCallback(context, key, extendData));
                // Returning after the first match means at most one request is sent; if nothing
                // matches, nothing is sent.
                return;
            }
        } catch (JSONException exception) {
            // A JSONException while parsing or walking the record is logged and nothing is sent.
            AppLogger.error(true, "z14", new Object[] {"parseData error"});
        }
    }

    /**
     * 新增定时任务
     *
     * @param deviceId  deviceId
     * @param type      type
     * @param timerId   timerId
     * @param sceneId   sceneId
     * @param newTag    newTag
     */
    public static void addTimerId(final String deviceId, final String type,
        final String timerId, final String sceneId, final int newTag) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(type)) {
            AppLogger.error(true, "z14", new Object[] {"deviceId isEmpty or type isEmpty"});
            return;
        }
        try {
            AppLogger.info(true, "z14", new Object[] {" addTimerIDData() timerNum = ", timerId,
                " recommendNum = ", sceneId});
            // This method reads the cache through the application context, since it takes no
            // Context.
            final String key = deviceId + "|" + type;
            JSONArray timerIdArr;
            String oldExtendData = PreferenceUtil.getString(AppContextHelper.getAppContext(), key, "",
                new boolean[0]);
            JSONObject extendData = new JSONObject();
            JSONObject httpParams = new JSONObject();
            httpParams.put("type", type);
            // With no cached record, a fresh object with an empty "timerID" array is built, so
            // adding works before any fetch.
            if (TextUtils.isEmpty(oldExtendData)) {
                timerIdArr = new JSONArray();
                extendData.put("timerID", timerIdArr);
            } else {
                extendData = JsonUtil3.toJsonObject(oldExtendData);
                timerIdArr = extendData.getJSONArray("timerID");
                if (timerIdArr == null) {
                    timerIdArr = new JSONArray();
                    extendData.put("timerID", timerIdArr);
                } else {
                    JSONObject repeatTimerJsonObject = null;
                    // An existing entry with the same id is removed so the new entry replaces it.
                    // The loop keeps the last match, so only that one is removed if several
                    // entries share the id.
                    for (Object timerIdObject : timerIdArr) {
                        JSONObject jsonTimerIdObject = ObjectConvertUtil.convertToGenerics(timerIdObject, JSONObject.class);
                        if (jsonTimerIdObject != null && jsonTimerIdObject.getInteger("id") != null && jsonTimerIdObject
                            .getInteger("id").intValue() == ListUtils.stringToInt(timerId)) {
                            repeatTimerJsonObject = jsonTimerIdObject;
                        }
                    }
                    if (repeatTimerJsonObject != null) {
                        timerIdArr.remove(repeatTimerJsonObject);
                    }
                }
            }
            JSONObject timerIdObject = new JSONObject();
            // Integer.parseInt throws NumberFormatException for a non-numeric timerId or sceneId;
            // the catch below logs it and nothing is sent.
            timerIdObject.put("id", Integer.parseInt(timerId));
            timerIdObject.put("sceneID", Integer.parseInt(sceneId));
            timerIdObject.put("newTag", newTag);
            // The entry is appended at the end. For example, cached
            // [{"id":5,"sceneID":1,"newTag":1}] with timerId "5", sceneId "12" and newTag 0
            // becomes [{"id":5,"sceneID":12,"newTag":0}].
            timerIdArr.add(timerIdObject);
            httpParams.put("data", extendData.toJSONString());
            String extData = extendData.toJSONString();
            // The request carries the whole record; TimerIdCallback gets the key and the same JSON
            // string.
            HttpRequestManager.getInstance().setExtendData(deviceId, httpParams, new TimerIdCallback(key, extData));
        } catch (NumberFormatException exception) {
            AppLogger.error(true, "z14", new Object[] {"addTimerIdData NumberFormatException"});
        }
    }

    /**
     * 删除定时任务
     *
     * @param context  context
     * @param deviceId deviceId
     * @param type     type
     * @param timerId  timerId
     */
    public static void deleteTimerId(final Context context, final String deviceId, final String type, int timerId) {
        // Both deviceId and type are required to form the cache key.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(type)) {
            AppLogger.error(true, "z14", new Object[] {"deviceId isEmpty or type isEmpty"});
            return;
        }
        final String key = SharedHelpers.concatThree(deviceId, "|", type);
        // The cached record must exist, parse and hold a "timerID" array; otherwise the error is
        // logged and nothing is sent.
        String oldExtendData = PreferenceUtil.getString(context, key, "", new boolean[0]);
        if (TextUtils.isEmpty(oldExtendData)) {
            AppLogger.error(true, "z14", new Object[] {"oldExtendData isEmpty"});
            return;
        }
        try {
            JSONObject jsonData = JsonUtil3.toJsonObject(oldExtendData);
            if (jsonData == null) {
                AppLogger.error(true, "z14", new Object[] {"jsonData is null"});
                return;
            }
            JSONArray timerIdArr = jsonData.getJSONArray("timerID");
            if (timerIdArr == null) {
                AppLogger.error(true, "z14", new Object[] {"timerIdArr is null"});
                return;
            }
            JSONObject wantDeleteJsonObject = null;
            for (Object timerIdObject : timerIdArr) {
                JSONObject timerIdJsonObject = ObjectConvertUtil.convertToGenerics(timerIdObject, JSONObject.class);
                // An entry with no "id" is skipped; the first match ends the search.
                if (timerIdJsonObject != null && Integer.valueOf(timerId).equals(timerIdJsonObject.getInteger("id"))) {
                    wantDeleteJsonObject = timerIdJsonObject;
                    break;
                }
            }
            // When no entry has the id, nothing is sent and the cache is left as it was.
            if (wantDeleteJsonObject != null) {
                timerIdArr.remove(wantDeleteJsonObject);
                JSONObject httpParams = new JSONObject();
                httpParams.put("type", type);
                // The record is sent without the removed entry, and TimerIdDeleteCallback gets the
                // key and that JSON.
                httpParams.put("data", jsonData.toJSONString());
                String extendData = jsonData.toJSONString();
                AppLogger.info(true, "z14", new Object[] {" deleteTimerId"});
                HttpRequestManager.getInstance().setExtendData(deviceId, httpParams,
                    new TimerIdDeleteCallback(context, key, extendData));
            }
        } catch (JSONException exception) {
            AppLogger.error(true, "z14", new Object[] {"parseData error"});
        }
    }

    /**
     * 更新定时任务id
     *
     * @param context      context
     * @param deviceId     deviceId
     * @param oldTimerId   timerId
     * @param newTimerId   newTimerId
     * @param timerCallback timerCallback
     */
    public static void updateTimerId(final Context context, final String deviceId,
        int oldTimerId, int newTimerId, final TimerCallback timerCallback) {
        // The type is fixed to "timerID", so this method only reads and writes the record cached
        // under deviceId|timerID.
        final String timerIdType = "timerID";
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(timerIdType)) {
            AppLogger.error(true, "z14", new Object[] {"deviceId isEmpty or type isEmpty"});
            return;
        }
        final String key = SharedHelpers.concatThree(deviceId, "|", timerIdType);
        String oldExtendData = PreferenceUtil.getString(context, key, "", new boolean[0]);
        AppLogger.info(true, "z14", new Object[] {" updateTimeId oldExtendData"});
        if (TextUtils.isEmpty(oldExtendData)) {
            AppLogger.error(true, "z14", new Object[] {"oldExtendData isEmpty"});
            return;
        }
        try {
            JSONObject jsonData = JsonUtil3.toJsonObject(oldExtendData);
            // A missing record or "timerID" array is logged and nothing is sent.
            if (jsonData == null || jsonData.getJSONArray("timerID") == null) {
                AppLogger.error(true, "z14", new Object[] {"jsonData or timerId is null"});
                return;
            }
            JSONArray timerIdArr = jsonData.getJSONArray("timerID");
            JSONObject wantUpdateJsonObject = null;
            for (Object timerIdObject : timerIdArr) {
                JSONObject timerIdJsonObject = ObjectConvertUtil.convertToGenerics(timerIdObject, JSONObject.class);
                // The first entry whose "id" equals oldTimerId is the one replaced.
                if (timerIdJsonObject != null && Integer.valueOf(oldTimerId).equals(timerIdJsonObject.getInteger("id"))) {
                    wantUpdateJsonObject = timerIdJsonObject;
                    break;
                }
            }
            if (wantUpdateJsonObject != null) {
                // The replacement takes newTimerId as its id, copies sceneID and newTag from the
                // old entry, and is appended at the end. For example,
                // [{id:3,sceneID:7,newTag:1},{id:4,...}] with 3 changed to 9 gives
                // [{id:4,...},{id:9,sceneID:7,newTag:1}].
                JSONObject newTimerIdJsonObject = new JSONObject();
                newTimerIdJsonObject.put("id", newTimerId);
                newTimerIdJsonObject.put("sceneID", wantUpdateJsonObject.getInteger("sceneID"));
                newTimerIdJsonObject.put("newTag", wantUpdateJsonObject.getInteger("newTag"));
                timerIdArr.remove(wantUpdateJsonObject);
                timerIdArr.add(newTimerIdJsonObject);
                JSONObject httpParams = new JSONObject();
                httpParams.put("type", timerIdType);
                httpParams.put("data", jsonData.toJSONString());
                String extendData = jsonData.toJSONString();
                AppLogger.info(true, "z14", new Object[] {" updateTimeId"});
                // UpdateTimerCallback gets the key, the new JSON and the caller's callback, so the
                // cache and the caller are only updated once the server call succeeds.
                UpdateTimerCallback updateTimerCallback = new UpdateTimerCallback(context, key, extendData,
                    timerCallback);
                HttpRequestManager.getInstance().setExtendData(deviceId, httpParams, updateTimerCallback);
            }
        } catch (JSONException exception) {
            AppLogger.error(true, "z14", new Object[] {"updateTimeId JSONException"});
        }
    }

    /**
     * 请求回调
     *
     */
    public interface TimerCallback {
        /**
         * 回调
         *
         * @param data data
         */
        void callback(String data);
    }

    /**
     * Pass-through to fetchExtendData with the same arguments.
     */
    public static void fetchTimerIdInfo(Context context, String deviceId, String type, TimerCallback callback) {
        fetchExtendData(context, deviceId, type, callback);
    }

    /**
     * Pass-through to deleteTimerId with the same arguments.
     */
    public static void deleteTimerIdInfo(Context context, String deviceId, String type, int timerId) {
        deleteTimerId(context, deviceId, type, timerId);
    }

    /**
     * Pass-through to updateTimerId; no type is taken because updateTimerId always uses "timerID".
     */
    public static void updateTimerIdInfo(Context context, String deviceId, int oldTimerId, int newTimerId,
        TimerCallback timerCallback) {
        updateTimerId(context, deviceId, oldTimerId, newTimerId, timerCallback);
    }

    /**
     * Carries the cache key, the updated record JSON and the caller's callback through to the
     * setExtendData response.
     */
    public static class UpdateTimerCallback implements NetworkRequestCallback {
        public Context context;

        public String extendKey;

        public String extendData;

        public TimerCallback timerCallback;

        public UpdateTimerCallback(Context context, String key, String extendData, TimerCallback timerCallback) {
            this.context = context;
            this.extendKey = key;
            this.extendData = extendData;
            this.timerCallback = timerCallback;
        }

        /**
         * On failure the cache keeps the old record and the caller's callback is not invoked.
         */
        @Override
        public void onRequestFailure(int errorCode, Object param) {
            if (param != null) {
                String result = param.toString();
                SecurityHelper.mask(result);
            } else {
                AppLogger.error(true, "z14", new Object[] {"response is null"});
            }
        }

        @Override
        public void onRequestSuccess(int errorCode, Object param) {
            // On success the new record is cached under extendKey even when the response is null.
            // It is then passed to the caller's callback, when one was given.
            if (param != null) {
                String result = param.toString();
                SecurityHelper.mask(result);
            } else {
                AppLogger.error(true, "z14", new Object[] {"response is null"});
            }
            PreferenceUtil.putString(this.context, this.extendKey, this.extendData);
            if (this.timerCallback == null) {
                AppLogger.error(true, "z14", new Object[] {"UpdateTimeCallback mCallback is null"});
                return;
            }
            this.timerCallback.callback(this.extendData);
        }
    }
}
