/*
 * Records and syncs the user's consent to the speaker's user agreement and privacy statement
 * between the TMS agreement service and the speaker cloud, and shuts the service down on request.
 * Each request goes through ContentSpeakerCloudHttp and is answered asynchronously in a
 * SpeakerCallback, which checks in order for HTTP 200 with a String body, then the body's own
 * result code, then the payload. In postTmsAgreeRecordToSpeaker, the TMS privacy-statement query
 * feeds checkAgreeInfoPostSpeaker, which forwards each matching entry's agree flag and version to
 * postAgreeRecordToSpeakerCloud. The stop methods clear DbConfig and broadcast stop events on
 * EventBus, and only the AI Life path first deletes the speaker data remotely.
 */
package com.huawei.smarthome.content.speaker.userprotocol;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.EventBus;
import cafebabe.StringUtils2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;
import com.huawei.smarthome.content.speaker.db.service.DbConfig;
import com.huawei.smarthome.content.speaker.network.ContentSpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.json.FastJsonUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;

/**
 * 音箱隐私及用户协议
 */
public class TmsCheckManager {
    /**
     * TAG
     */
    public static final String TAG = TmsCheckManager.class.getName();

    /**
     * INT型参数一个
     */
    public static final int PARAM_COUNT_ONE = 1;

    /**
     * INT型参数两个
     */
    public static final int PARAM_COUNT_TWO = 2;

    /**
     * Read with fastjson's getIntValue, which yields 0 when the key is absent, so a response
     * without it compares equal to TMS_SUCCESS_CODE.
     */
    public static final String TMS_RESULT_CODE_KEY = "errorCode";

    /**
     * Key of the array of signed-agreement entries; each entry carries agrType, version and
     * isAgree as read by checkAgreeInfoPostSpeaker.
     */
    public static final String TMS_SIGN_INFO_KEY = "signInfo";

    /**
     * The speaker cloud reports success as 200 under this key, unlike TMS, whose success code is
     * 0.
     */
    public static final String SPEAKER_RESULT_CODE_KEY = "code";

    public static final String SPEAKER_AGREE_SERVICE_KEY = "agreeService";

    public static final String SPEAKER_CREATE_TIME_KEY = "createTime";

    /**
     * DbConfig key under which saveUserProtocolToDb stores and getUserProtocolFromDb reads the
     * protocol JSON.
     */
    public static final String PROTOCOL_PRIVACY_DB_KEY = "protocolPrivacyData";

    /**
     * Monitor guarding only the first creation of sInstance in getInstance.
     */
    public static final Object LOCK = new Object();

    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees a fully built
     * instance.
     */
    public static volatile TmsCheckManager sInstance;

    /**
     * 获取实例
     *
     * @return TmsCheckManager 对象
     */
    public static TmsCheckManager getInstance() {
        // The second null check inside the lock stops a thread that waited on LOCK from creating a
        // second instance after another thread has already set it.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new TmsCheckManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * tms post 签订同意记录
     */
    public void postTmsAgreeRecord() {
        SpeakerCallback privacyCallback = new SpeakerCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object resultObj) {
                // A non-200 status or a non-String body (for example null) ends the callback
                // before any parsing.
                if (resultCode != HttpURLConnection.HTTP_OK || !(resultObj instanceof String)) {
                    Log.warn(TAG, new Object[] {"get tms agree record error"});
                    return;
                }
                JSONObject agreeInfoObject = FastJsonUtils.parseObject((String) resultObj);
                int errorCode = agreeInfoObject.getIntValue(TMS_RESULT_CODE_KEY);
                if (errorCode != TmsCheckManager.TMS_SUCCESS_CODE) {
                    Log.warn(TAG, new Object[] {"get tms agree record error code"});
                }
                JSONArray agreeInfoJSONArray = agreeInfoObject.getJSONArray(TMS_SIGN_INFO_KEY);
            }
        };
        // Two entries, the user agreement first and the privacy statement second, both marked
        // isAgree "true" with country cn, language zh_cn and branch 1.
        ArrayList<Map<String, Object>> postAgreeList = new ArrayList<>(PARAM_COUNT_TWO);
        postAgreeList.add(TmsUtil.tmsSignAgreeProtocolParam());
        postAgreeList.add(TmsUtil.tmsSignAgreePrivacyParam());
        ContentSpeakerCloudHttp.postTmsAgreeRecord(postAgreeList, privacyCallback);
    }

    /**
     * tms get record 查询同意记录
     */
    public void getTmsAgreeRecord() {
        SpeakerCallback privacyCallback = new SpeakerCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object resultObj) {
                if (resultCode != HttpURLConnection.HTTP_OK || !(resultObj instanceof String)) {
                    Log.warn(TAG, new Object[] {"get tms agree record error"});
                    return;
                }
                JSONObject agreeInfoObject = FastJsonUtils.parseObject((String) resultObj);
                int errorCode = agreeInfoObject.getIntValue(TMS_RESULT_CODE_KEY);
                if (errorCode != TmsCheckManager.TMS_SUCCESS_CODE) {
                    Log.warn(TAG, new Object[] {"get tms agree record error code"});
                    return;
                }
                JSONArray agreeInfoJSONArray = agreeInfoObject.getJSONArray(TMS_SIGN_INFO_KEY);
            }
        };
        // A single query map asking for agrType 10125, the privacy statement, for country cn.
        ArrayList<Map<String, String>> agreeList = new ArrayList<>(PARAM_COUNT_ONE);
        agreeList.add(TmsUtil.tmsQueryPrivacyParam());
        ContentSpeakerCloudHttp.getTmsAgreeRecord(agreeList, privacyCallback);
    }

    /**
     * tms 返回同意记录，post到音箱端
     */
    public void postTmsAgreeRecordToSpeaker() {
        Log.info(TAG, new Object[] {"post tms agree record to speaker"});
        SpeakerCallback queryCallback = new SpeakerCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object resultObj) {
                Log.warn(TAG, new Object[] {"get tms agree record result"});
                // Same three-stage check as the other TMS callbacks, but here every failure
                // returns before anything is posted to the speaker cloud.
                if (resultCode != HttpURLConnection.HTTP_OK || !(resultObj instanceof String)) {
                    Log.warn(TAG, new Object[] {"get tms agree record error"});
                    return;
                }
                JSONObject agreeInfoObject = FastJsonUtils.parseObject((String) resultObj);
                int errorCode = agreeInfoObject.getIntValue(TMS_RESULT_CODE_KEY);
                if (errorCode != TmsCheckManager.TMS_SUCCESS_CODE) {
                    Log.warn(TAG, new Object[] {"get tms agree record error code"});
                    return;
                }
                JSONArray agreeInfoJSONArray = agreeInfoObject.getJSONArray(TMS_SIGN_INFO_KEY);
                // A missing or empty signInfo array leaves the speaker cloud untouched.
                if (agreeInfoJSONArray == null || agreeInfoJSONArray.isEmpty()) {
                    Log.warn(TAG, new Object[] {"get tms agree record array null"});
                    return;
                }
                checkAgreeInfoPostSpeaker(agreeInfoJSONArray);
            }
        };
        ArrayList<Map<String, String>> agreeList = new ArrayList<>(PARAM_COUNT_ONE);
        agreeList.add(TmsUtil.tmsQueryPrivacyParam());
        ContentSpeakerCloudHttp.getTmsAgreeRecord(agreeList, queryCallback);
    }

    /**
     * 检测查询的最新的同意记录
     *
     * @param agreeInfoArray 记录
     */
    private void checkAgreeInfoPostSpeaker(JSONArray agreeInfoArray) {
        // Each entry is handled on its own, so a non-object or malformed entry is logged and
        // skipped while later entries are still processed, and every matching entry causes its own
        // post.
        for (Object agreeItem : agreeInfoArray) {
            if (!(agreeItem instanceof JSONObject)) {
                Log.warn(TAG, new Object[] {"check agree info null"});
                continue;
            }
            JSONObject agreeInfo = (JSONObject) agreeItem;
            try {
                // A missing agrType gives a null Integer, and String.valueOf turns it into "null",
                // which falls to the else branch; numeric 10125 becomes "10125" and matches.
                String agrType = String.valueOf(agreeInfo.getInteger(TmsUtil.TMS_INFO_AGREE_TYPE));
                if (TextUtils.equals(agrType, TmsUtil.PRIVACY_STATEMRNT_CODE)) {
                    Integer agreeVersion = agreeInfo.getInteger(TmsUtil.SPEAKER_VERSION_KEY);
                    // The flag defaults to false when the key is absent or null; for example
                    // {"agrType":10125,"version":20210302,"isAgree":true} posts "true" and
                    // "20210302", and without isAgree it posts "false".
                    boolean isAgree = agreeInfo.containsKey(TmsUtil.TMS_INFO_AGREE) && agreeInfo.getBoolean(
                        TmsUtil.TMS_INFO_AGREE) != null ? agreeInfo.getBoolean(TmsUtil.TMS_INFO_AGREE) : false;
                    // A missing version is passed as null, which the parameter check below
                    // rejects, so nothing is posted.
                    postAgreeRecordToSpeakerCloud(
                        isAgree ? TmsUtil.TMS_INFO_AGREE_VALUE : TmsUtil.TMS_INFO_REJECTS_VALUE,
                        agreeVersion == null ? null : String.valueOf(agreeVersion));
                } else {
                    Log.warn(TAG, new Object[] {"get tms agree record agrtype error"});
                }
            } catch (JSONException ex) {
                // A JSONException raised while reading this entry's fields is logged, and the loop
                // continues with the next entry.
                Log.error(TAG, new Object[] {"get tms agree record singInfo exception error"});
            }
        }
    }

    /**
     * postAgreeRecordToSpeakerCloud
     *
     * @param isAgree 是否同意 true 同意， false 未同意
     * @param version 版本
     */
    public void postAgreeRecordToSpeakerCloud(String isAgree, String version) {
        // Both values must be non-empty; a null version from an entry without one stops here
        // without a network call.
        if (TextUtils.isEmpty(isAgree) || TextUtils.isEmpty(version)) {
            Log.info(TAG, new Object[] {"agree record to speaker param null"});
            return;
        }
        SpeakerCallback callback = new SpeakerCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object resultObj) {
                Log.info(TAG, new Object[] {"agree record to speaker result"});
                if (resultCode != HttpURLConnection.HTTP_OK || !(resultObj instanceof String)) {
                    Log.warn(TAG, new Object[] {"agree record to speaker error code or object error"});
                    return;
                }
                JSONObject agreeInfoObject = FastJsonUtils.parseObject((String) resultObj);
                // getIntValue gives 0 for a missing code, which differs from 200 and so counts as
                // a failure.
                int errorCode = agreeInfoObject.getIntValue(SPEAKER_RESULT_CODE_KEY);
                if (errorCode != HttpURLConnection.HTTP_OK) {
                    Log.warn(TAG, new Object[] {"agree record to speaker result info error"});
                    return;
                }
                // Success is only logged; nothing is stored locally.
                Log.info(TAG, new Object[] {"agree record to speaker success"});
            }
        };
        // Request body pairing agreeService with the agree string and version with the version,
        // e.g. agreeService "false" and version "20210302".
        Map<String, String> contentMap = StringUtils2.newSizedMapPair(PARAM_COUNT_TWO, SPEAKER_AGREE_SERVICE_KEY,
            isAgree, TmsUtil.SPEAKER_VERSION_KEY, version);
        ContentSpeakerCloudHttp.postAgreeRecordToSpeakerCloud(contentMap, callback);

    }

    /**
     * 从音箱云端查询同意记录并打印
     */
    private void getAgreeRecordFromSpeakerCloud() {
        SpeakerCallback callback = new SpeakerCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object resultObj) {
                if (resultCode != HttpURLConnection.HTTP_OK || !(resultObj instanceof String)) {
                    Log.warn(TAG, new Object[] {"agree record from speaker error code or object error"});
                    return;
                }
                JSONObject recordObject = FastJsonUtils.parseObject((String) resultObj);
                // Same null-safe default as in checkAgreeInfoPostSpeaker: an absent or null
                // agreeService reads as false.
                boolean isAgree = recordObject.containsKey(SPEAKER_AGREE_SERVICE_KEY) && recordObject.getBoolean(
                    SPEAKER_AGREE_SERVICE_KEY) != null ? recordObject.getBoolean(SPEAKER_AGREE_SERVICE_KEY) : false;
                String createTime = recordObject.getString(SPEAKER_CREATE_TIME_KEY);
                String version = recordObject.getString(TmsUtil.SPEAKER_VERSION_KEY);
                Log.info(TAG, new Object[] {"agree record from speaker isAgree = ", isAgree, "; createTime = ",
                    createTime, "; version = ", version});
            }
        };
        ContentSpeakerCloudHttp.getAgreeRecordFromSpeakerCloud(callback);
    }

    /**
     * ai life中停止服务，停止音箱
     */
    public void stopServiesForAiLife() {
        Log.info(TAG, new Object[] {"ai life stop services"});
        SpeakerCallback callback = new SpeakerCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object resultObj) {
                // On failure only action_stop_services with false is dispatched, and local data is
                // kept.
                if (resultCode != HttpURLConnection.HTTP_OK || !(resultObj instanceof String)) {
                    Log.warn(TAG, new Object[] {"ai life stop speaker error"});
                    EventBus.dispatch(new EventBus.Event2("action_stop_services", false));
                    return;
                }
                Log.info(TAG, new Object[] {"ai life stop speaker success"});
                // Records a rejection with the same version literal as
                // TmsUtil.PRIVACY_CURRENT_VERSION; the post runs asynchronously and does not delay
                // the clearing and events below.
                postAgreeRecordToSpeakerCloud("false", "20210302");
                DbConfig.clear();
                // action_stop_services_all is dispatched before the action_stop_services result
                // event carrying true.
                EventBus.dispatch(new EventBus.Event2("action_stop_services_all"));
                EventBus.dispatch(new EventBus.Event2("action_stop_services", true));
            }
        };
        ContentSpeakerCloudHttp.deleteSpeakerClearAll(callback);
    }

    /**
     * 音箱插件中停止服务，通知其他插件停止服务
     */
    public void stopServiecsForSpeakerPlugin() {
        Log.info(TAG, new Object[] {"speaker plugin stop services"});
        // Unlike stopServiesForAiLife, nothing is deleted remotely and no action_stop_services
        // result event is sent.
        DbConfig.clear();
        EventBus.dispatch(new EventBus.Event2("action_stop_services_all"));
    }

    /**
     * saveUserProtocolToDb
     *
     * @param userProtocolInfo 协议信息
     */
    private void saveUserProtocolToDb(org.json.JSONObject userProtocolInfo) {
        Log.info(TAG, new Object[] {"begin save user protocol to db"});
        if (userProtocolInfo == null) {
            Log.info(TAG, new Object[] {"user protocol info is null"});
        }
        // The value is written even when null, after only a log line.
        DbConfig.set(PROTOCOL_PRIVACY_DB_KEY, userProtocolInfo);
    }

    /**
     * getUserProtocolFromDb
     *
     * @return 协议信息
     */
    private org.json.JSONObject getUserProtocolFromDb() {
        Log.info(TAG, new Object[] {"begin get user protocol from db"});
        // Callers get an empty JSONObject instead of null when the stored value is absent or of
        // another type.
        org.json.JSONObject nullProtocolObject = new org.json.JSONObject();
        Object userProtocolInfo = DbConfig.get(PROTOCOL_PRIVACY_DB_KEY);
        org.json.JSONObject protocolObject = null;
        if (userProtocolInfo instanceof org.json.JSONObject) {
            protocolObject = (org.json.JSONObject) userProtocolInfo;
        } else {
            Log.warn(TAG, new Object[] {"get user protocol from db error"});
            return nullProtocolObject;
        }
        return protocolObject;
    }

    /**
     * TMS result code meaning success, compared with errorCode in every TMS callback.
     */
    public static final int TMS_SUCCESS_CODE = 0;
}
