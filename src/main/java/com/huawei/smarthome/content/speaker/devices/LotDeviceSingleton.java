/*
 * Works out which of the user's owned speakers are paired as stereo groups, and can remove such a
 * pairing, through chained asynchronous cloud calls. getStereoDevices keeps owner-role devices in
 * mSpeakerList and getXinDevIdList looks up each one's cloud-side id. refreshXinDevIdList stores
 * those ids on the entities and calls getStereoList, which fetches the primary ids and asks
 * getStereoInfo about each; refreshStereoInfo fills mStereoMap with local primary id to local
 * secondary id, and the map goes to mLotCallback once every primary has answered. unbindStereo
 * takes a shorter path: getXinDevId maps one id and dealDelStereo hands the cloud id to
 * CreateStereoManager, reporting to mStereoCallback. All state lives in the singleton's fields, so
 * a new request replaces the callback that earlier replies will report to.
 */
package com.huawei.smarthome.content.speaker.devices;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;
import com.huawei.smarthome.content.speaker.network.ContentSpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.stereo.util.CreateStereoManager;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.json.FastJsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotDeviceSingleton {
    /**
     * Key holding the cloud-side id in each mapping entry; dealDelStereo and getXinDevIdByIotDevId
     * read it.
     */
    public static final String DEVICE_ID_KEY = "deviceID";

    /**
     * When a stereo list response carries this key with MSG_NO_STEREO_LIST as its value,
     * getStereoList reports code 0 with an empty map instead of an error.
     */
    public static final String FLAG_MSG = "msg";

    /**
     * Key of the array in the id-mapping response; an absent or empty array is treated as a
     * failure.
     */
    public static final String IOT_DEVICE_ID_ARRAY_KEY = "ioTDeviceIDs";

    /**
     * Key in each mapping entry that is compared with the local device id.
     */
    public static final String IOT_DEVICE_ID_KEY = "ioTDeviceID";

    public static final String MSG_NO_STEREO_LIST = "no stereo list";

    /**
     * Only sizes the one-element list built in unbindStereo.
     */
    public static final int ONLY_ONE_SIZE = 1;

    public static final String STEREO_DEVICE_ID = "deviceId";

    /**
     * Member list read in refreshStereoInfo; an entry equal to the primary's id becomes the map
     * key, any other becomes the value.
     */
    public static final String STEREO_DEVICE_IDS = "slaveDeviceIds";

    public static final String STEREO_PRIMARY_DEVICE_ID = "masterDeviceId";

    /**
     * Array of primary ids in the stereo list response; its size is the count that getStereoInfo
     * replies are checked against.
     */
    public static final String STEREO_PRIMARY_DEVICE_LIST = "masterDeviceIdList";

    public static final String TAG = LotDeviceSingleton.class.getName();

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile LotDeviceSingleton sInstance = null;

    /**
     * Receives the single final result of a getStereoDevices request: code 0 with a map, or -1
     * with null.
     */
    public SpeakerCallback mLotCallback;

    /**
     * Owner-role speakers in input order; refreshXinDevIdList fills in their cloud ids before
     * getStereoList reads them.
     */
    public List<DeviceInfoEntity> mSpeakerList;

    /**
     * Receives the true or false result of the latest unbindStereo call.
     */
    public SpeakerCallback mStereoCallback;

    /**
     * Local primary id to local secondary id; replaced by a fresh map on every successful stereo
     * list response.
     */
    public Map<String, String> mStereoMap;

    public static final Object LOCK = new Object();

    /**
     * The result is reported only once every primary id has answered, which is when stereoList
     * reaches the expected count. Every response path of getStereoInfo reaches this check.
     */
    private void checkGetStereoInfoFinish(int count, List<String> stereoList) {
        if (count == stereoList.size()) {
            mLotCallback.onResult(0, "success", mStereoMap);
        } else {
            Log.info(TAG, "get stereo info result size < count");
        }
    }

    /**
     * Only the first entry of the mapping array is used. A missing array, a non-object entry or an
     * empty id ends with -1 and false; otherwise deletion goes ahead with that cloud id.
     */
    private void dealDelStereo(JSONArray array) {
        SpeakerCallback callback = mStereoCallback;
        if (callback == null) {
            return;
        }
        if (array != null && !array.isEmpty()) {
            Object firstItem = array.get(0);
            if (!(firstItem instanceof JSONObject)) {
                callback.onResult(-1, "", false);
                return;
            }
            JSONObject object = (JSONObject) firstItem;
            String id = object.getString(DEVICE_ID_KEY);
            if (TextUtils.isEmpty(id)) {
                mStereoCallback.onResult(-1, "", false);
            } else {
                deleteStereo(id);
            }
        } else {
            callback.onResult(-1, "", false);
        }
    }

    /**
     * Success needs both a null result and the message "success"; anything else reports -1 and
     * false.
     */
    private void deleteStereo(String primaryId) {
        CreateStereoManager.getInstance().deleteStereo(primaryId, (result, msg) -> {
            if (result == null && (msg instanceof String)
                    && TextUtils.equals((String) msg, "success")) {
                mStereoCallback.onResult(0, "", true);
            } else {
                mStereoCallback.onResult(-1, "", false);
            }
        });
    }

    /**
     * The second null check under LOCK stops two threads that both saw null from creating two
     * instances.
     */
    public static LotDeviceSingleton getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new LotDeviceSingleton();
                }
            }
        }
        return sInstance;
    }

    /**
     * Shared failure reply for the stereo lookup: code -1 with a null payload.
     */
    private void getStereoErrorBack() {
        mLotCallback.onResult(-1, "", null);
    }

    /**
     * The id is added to stereoList as soon as any response arrives, whether it succeeded or not,
     * so the count check still moves forward on errors. A non-200 code or a JSON body that fails
     * to parse still calls checkGetStereoInfoFinish.
     */
    private void getStereoInfo(final String mastDeviceId, final List<String> stereoList,
                               final int count, final List<DeviceInfoEntity> speakerList) {
        ContentSpeakerCloudHttp.getStereoInfo(mastDeviceId, new SpeakerCallback() {
            @Override
            public void onResult(int code, String msg, @Nullable Object response) {
                Log.info(TAG, "get stereo info response");
                stereoList.add(mastDeviceId);
                if (code == 200 && response instanceof String) {
                    JSONObject object = FastJsonUtils.parseObject((String) response);
                    if (object == null) {
                        Log.warn(TAG, "get stereo info object error");
                        checkGetStereoInfoFinish(count, stereoList);
                        return;
                    }
                    String primaryDeviceId = object.getString(STEREO_PRIMARY_DEVICE_ID);
                    refreshStereoInfo(primaryDeviceId, object, count, stereoList, speakerList);
                } else {
                    Log.warn(TAG, "get stereo info code error");
                    checkGetStereoInfoFinish(count, stereoList);
                }
            }
        });
    }

    /**
     * Every failure here goes through dealDelStereo(null), so the unbind callback still receives
     * -1 and false.
     */
    private void getXinDevId(List<String> list) {
        ContentSpeakerCloudHttp.getXinDevIdList(list, new SpeakerCallback() {
            @Override
            public void onResult(int code, String msg, @Nullable Object response) {
                Log.info(TAG, "get speaker device id response");
                if (code == 200 && response instanceof String) {
                    JSONObject object = FastJsonUtils.parseObject((String) response);
                    if (object == null) {
                        dealDelStereo(null);
                        Log.warn(TAG, "get xindevid response object null");
                        return;
                    }
                    JSONArray iotDeviceArr = object.getJSONArray(IOT_DEVICE_ID_ARRAY_KEY);
                    if (iotDeviceArr == null || iotDeviceArr.isEmpty()) {
                        dealDelStereo(null);
                        Log.warn(TAG, "get xindevid iot device ids error");
                        return;
                    }
                    dealDelStereo(iotDeviceArr);
                } else {
                    dealDelStereo(null);
                    Log.warn(TAG, "get speaker device id code error");
                }
            }
        });
    }

    /**
     * Returns the deviceID of the first entry whose ioTDeviceID equals iotDevId, or "" when none
     * does; e.g. local "A" with [{ioTDeviceID:"B",deviceID:"X2"},{ioTDeviceID:"A",deviceID:"X1"}]
     * gives "X1".
     */
    private String getXinDevIdByIotDevId(String iotDevId, JSONArray array) {
        for (Object item : array) {
            if (item instanceof JSONObject) {
                JSONObject object = (JSONObject) item;
                String tempIotDevId = object.getString(IOT_DEVICE_ID_KEY);
                if (TextUtils.equals(tempIotDevId, iotDevId)) {
                    return object.getString(DEVICE_ID_KEY);
                }
            }
        }
        return "";
    }

    /**
     * An empty id list, as when no device has the owner role, fails at once without a cloud call.
     */
    private void getXinDevIdList(List<String> deviceIds) {
        if (deviceIds == null || deviceIds.isEmpty()) {
            Log.warn(TAG, "list deviceid error");
            mLotCallback.onResult(-1, "", null);
            return;
        }
        ContentSpeakerCloudHttp.getXinDevIdList(deviceIds, new SpeakerCallback() {
            @Override
            public void onResult(int code, String msg, @Nullable Object response) {
                Log.info(TAG, "get speaker device id list response");
                if (code == 200 && response instanceof String) {
                    JSONObject object = FastJsonUtils.parseObject((String) response);
                    if (object == null) {
                        Log.warn(TAG, "get speaker device id list response object null");
                        mLotCallback.onResult(
                                -1, "", null);
                        return;
                    }
                    JSONArray array = object.getJSONArray(IOT_DEVICE_ID_ARRAY_KEY);
                    if (array == null || array.isEmpty()) {
                        Log.warn(TAG, "get speaker device id list response, iot device ids null");
                        mLotCallback.onResult(
                                -1, "", null);
                        return;
                    }
                    refreshXinDevIdList(array);
                } else {
                    Log.warn(TAG, "get speaker device id list code error");
                    mLotCallback.onResult(
                            -1, "", null);
                }
            }
        });
    }

    /**
     * Null entries and any role other than "owner" are skipped, and speakerList and deviceIdList
     * are built in the same order; e.g. three devices where one has role "member" give two entries
     * in each list.
     */
    private void handleDevicesData(List<HiLinkDeviceEntity> list) {
        Log.info(TAG, "getStereoDevices data");
        int deviceNumber = list.size();
        Log.info(TAG, "getStereoDevices device count = ", deviceNumber);
        List<DeviceInfoEntity> speakerList = new ArrayList<>(deviceNumber);
        List<String> deviceIdList = new ArrayList<>(deviceNumber);
        for (HiLinkDeviceEntity device : list) {
            if (device == null) {
                Log.warn(TAG, "getStereoDevices error");
                continue;
            }
            String role = device.getRole();
            if (!TextUtils.equals(role, "owner")) {
                continue;
            }
            speakerList.add(convertHiLinkDeviceToDeviceInfoEntity(device));
            deviceIdList.add(device.getDeviceId());
        }
        setSpeakerList(speakerList);
        getXinDevIdList(deviceIdList);
    }

    /**
     * masterDeviceId is the primary id taken from the stereo info response, and it is compared
     * with the speakers' cloud ids.
     */
    private void refreshStereoInfo(final String masterDeviceId, JSONObject object,
                                   final int count, final List<String> stereoList,
                                   final List<DeviceInfoEntity> speakerList) {
        if (object == null) {
            Log.warn(TAG, "refresh stereo info object error");
            checkGetStereoInfoFinish(count, stereoList);
            return;
        }
        JSONArray array = object.getJSONArray(STEREO_DEVICE_IDS);
        if (array == null || array.isEmpty()) {
            Log.warn(TAG, "refresh stereo info device ids error");
            checkGetStereoInfoFinish(count, stereoList);
            return;
        }
        String masterId = "";
        String slaveId = "";
        // Each member id is matched to a speaker by cloud id: a match equal to the primary sets
        // masterId, and any other match sets slaveId, so a later secondary overwrites an earlier
        // one. Example: primary "X1", members [X1, X2], speakers A (X1) and B (X2) store A→B. A
        // member with no matching speaker changes neither, and if nothing matches the entry is
        // stored under "" with value "".
        for (Object item : array) {
            if (item instanceof JSONObject) {
                JSONObject object1 = (JSONObject) item;
                String deviceId = object1.getString(STEREO_DEVICE_ID);
                for (DeviceInfoEntity entity : speakerList) {
                    if (entity == null) {
                        Log.warn(TAG, "refresh stereo info device entity error");
                        continue;
                    }
                    String xinDevId = entity.getXinDevId();
                    if (TextUtils.equals(deviceId, xinDevId)) {
                        if (TextUtils.equals(masterDeviceId, xinDevId)) {
                            masterId = entity.getDeviceId();
                        } else {
                            slaveId = entity.getDeviceId();
                        }
                        break;
                    }
                }
            }
        }
        // A repeated primary key replaces the earlier value in the map.
        mStereoMap.put(masterId, slaveId);
        checkGetStereoInfoFinish(count, stereoList);
    }

    /**
     * Updates the stored entities in place; an id not found in the response leaves that entity
     * with "".
     */
    private void refreshXinDevIdList(JSONArray array) {
        List<DeviceInfoEntity> list = getSpeakerList();
        for (DeviceInfoEntity entity : list) {
            if (entity == null) {
                Log.warn(TAG, "add xindevid device error");
                continue;
            }
            String xinDevId = getXinDevIdByIotDevId(entity.getDeviceId(), array);
            entity.setXinDevId(xinDevId);
        }
        setSpeakerList(list);
        // getStereoList reads mSpeakerList when it is called, so the cloud ids must be set before
        // this call.
        getStereoList();
    }

    /**
     * Only the device id is copied; a null device yields an empty entity rather than null.
     */
    public DeviceInfoEntity convertHiLinkDeviceToDeviceInfoEntity(HiLinkDeviceEntity device) {
        DeviceInfoEntity entity = new DeviceInfoEntity();
        if (device == null) {
            Log.warn(TAG, "convert hiLink device error");
            return entity;
        }
        entity.setDeviceId(device.getDeviceId());
        return entity;
    }

    public List<DeviceInfoEntity> getSpeakerList() {
        return mSpeakerList;
    }

    /**
     * A null callback returns with no result at all. The callback is stored before the empty check
     * so that the error for null or empty devices reaches it.
     */
    public void getStereoDevices(List<HiLinkDeviceEntity> devices, SpeakerCallback callback) {
        if (callback == null) {
            return;
        }
        mLotCallback = callback;
        if (devices == null || devices.isEmpty()) {
            getStereoErrorBack();
            return;
        }
        handleDevicesData(devices);
    }

    public void getStereoList() {
        Log.info(TAG, "begin get stereo list");
        List<DeviceInfoEntity> speakerList = getSpeakerList();
        // Shared by every getStereoInfo reply of this request; its growing size is what
        // checkGetStereoInfoFinish compares with the count.
        List<String> stereoList = new ArrayList<>();
        ContentSpeakerCloudHttp.getStereoList(new SpeakerCallback() {
            @Override
            public void onResult(int code, String msg, @Nullable Object response) {
                Log.info(TAG, "get stereo list response");
                if (code == 200 && response instanceof String) {
                    JSONObject object = FastJsonUtils.parseObject((String) response);
                    if (object == null) {
                        Log.warn(TAG, "get stereo list response error, ");
                        mLotCallback.onResult(
                                -1, "", null);
                        return;
                    } else if (object.containsKey(FLAG_MSG) && TextUtils.equals(
                            object.getString(FLAG_MSG), MSG_NO_STEREO_LIST)) {
                        Log.warn(TAG, "get stereo list response: no stereo list");
                        // Collections.emptyMap() is immutable, so a receiver cannot add entries to
                        // it.
                        mLotCallback.onResult(0, MSG_NO_STEREO_LIST, Collections.emptyMap());
                        return;
                    }
                    JSONArray array = object.getJSONArray(STEREO_PRIMARY_DEVICE_LIST);
                    if (array == null || array.isEmpty()) {
                        Log.warn(TAG, "get stereo list array error");
                        mLotCallback.onResult(
                                -1, "", null);
                        return;
                    }
                    // The count is the full array size; e.g. with three primary ids the map is
                    // reported after the third reply, in whatever order the replies arrive.
                    int stereoCount = array.size();
                    mStereoMap = new HashMap<>(stereoCount);
                    for (Object item : array) {
                        if (item instanceof String) {
                            String masterDeviceId = (String) item;
                            getStereoInfo(masterDeviceId, stereoList, stereoCount, speakerList);
                        }
                    }
                } else {
                    Log.warn(TAG, "get stereo list code error");
                    mLotCallback.onResult(
                            -1, "", null);
                }
            }
        });
    }

    public void setSpeakerList(List<DeviceInfoEntity> speakerList) {
        Log.info(TAG, "set speaker list");
        mSpeakerList = speakerList;
    }

    /**
     * A null callback returns silently; an empty id fails at once with -1 and false and leaves
     * mStereoCallback unchanged.
     */
    public void unbindStereo(String primaryId, SpeakerCallback callback) {
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(primaryId)) {
            callback.onResult(-1,
                    "", false);
            return;
        }
        mStereoCallback = callback;
        List<String> list = new ArrayList<>(ONLY_ONE_SIZE);
        list.add(primaryId);
        getXinDevId(list);
    }
}
