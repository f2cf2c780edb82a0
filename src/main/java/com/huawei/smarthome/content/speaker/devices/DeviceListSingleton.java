/*
 * Keeps one process-wide list of speaker entries and the chosen current speaker, and fills that
 * list through a chain of asynchronous cloud calls. handleDevicesData converts the stored devices
 * and stores them. getXinDevIdList then asks the cloud for each device's xinDevId, and
 * refreshXinDevIdList writes those ids and starts getStereoList, which requests stereo info for
 * each primary id. checkGetStereoInfoFinish counts the stereo replies and, after the last one,
 * publishes the list and calls setCurrentDeviceForInit; every failure path along the chain also
 * ends there. Status and role updates change entries in place, and setCurrentSpeaker saves the
 * chosen id and tells the event bus, the JS side and the optional handler.
 */
package com.huawei.smarthome.content.speaker.devices;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.EventBus;
import cafebabe.StringUtils2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.domain.DomainKeyEnum;
import com.huawei.smarthome.content.speaker.kugou.manager.KuGouManager;
import com.huawei.smarthome.content.speaker.network.ContentSpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.rnbridge.ModuleCallJs;
import com.huawei.smarthome.content.speaker.utils.DomainManagerUtils;
import com.huawei.smarthome.content.speaker.utils.ListUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.SpeakerCommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.SpeakerProfileManager;
import com.huawei.smarthome.content.speaker.utils.json.FastJsonUtils;
import com.huawei.smarthome.content.speaker.utils.json.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 全局Device list singleton
 *
 */
public class DeviceListSingleton {
    public static final int DEVICE_LIST_CHANGE = 101;
    /**
     * Message code sent to mDeviceChangeHandler by setCurrentSpeaker after every change of the
     * current speaker.
     */
    public static final int CURRENT_DEVICE_CHANGE = 102;
    /**
     * Index used by setActiveSpeakerAsCurrent when no entry in the list has the online status.
     */
    public static final int DEFAULT_SPEAKER_INDEX = 0;
    /**
     * Initial size for the stereo map attached to a member device, which ends up holding three
     * entries: primary id, group name and member array.
     */
    public static final int STEREO_INFO_COUNT = 3;
    /**
     * Same value as the -1 that getRoleService and getDeviceRoleType return when no role is known.
     */
    public static final int DEFAULT_ROLE = -1;
    /**
     * Keys and values read from the JSON data of a stored device's services, such as the SSID
     * inside the netInfo service and the role inside the speakerrole service.
     */
    public static final String DEVICE_SERVICES_NET_INFO = "netInfo";
    public static final String DEVICE_SERVICES_ROLE = "role";
    public static final String DEVICE_SERVICES_SPEAKER_ROLE = "speakerrole";
    public static final String DEVICE_SERVICES_NET_INFO_SSID = "SSID";
    public static final String DEVICE_ONLINE = "online";
    /**
     * Keys of the cloud reply that maps each iot device id to its xinDevId, read by
     * getXinDevIdByIotDevId.
     */
    public static final String IOT_DEVICE_ID_KEY = "ioTDeviceID";
    public static final String IOT_DEVICE_ID_ARRAY_KEY = "ioTDeviceIDs";
    public static final String DEVICE_ID_KEY = "deviceID";
    /**
     * Keys of the stereo list and stereo info replies; the member entries under slaveDeviceIds are
     * objects whose deviceId is compared with xinDevId.
     */
    public static final String STEREO_PRIMARY_DEVICE_ID = "masterDeviceId";
    public static final String STEREO_PRIMARY_DEVICE_LIST = "masterDeviceIdList";
    public static final String STEREO_DEVICE_ID = "deviceId";
    public static final String STEREO_DEVICE_IDS = "slaveDeviceIds";
    public static final String STEREO_NAME = "name";
    public static final String STEREO_ATTRIBUTE = "attribute";
    /**
     * Keys of the map stored on a member entry through setStereoInfo.
     */
    public static final String STEREO_INFO = "stereoInfo";
    public static final String STEREO_INFO_PRIMARY_DEVICE_ID = "primaryDeviceId";
    public static final String STEREO_INFO_NAME = "stereoName";
    public static final String SERVICE_TYPE_VALUE = "speakerrole";
    public static final String SERVICE_ROLE_KEY = "role";
    public static final String SERVICE_SID_VALUE = "speakerrole";
    /**
     * Keys expected in the map passed to deviceStatusChange; both values must be strings.
     */
    public static final String STATUS_CHANGE_DEVICE_ID = "devId";
    public static final String STATUS_CHANGE_STATUS = "status";
    public static final String TAG = DeviceListSingleton.class.getName();
    /**
     * Header names used by sendAppVersionCode; the deviceId header carries the xinDevId, not the
     * iot device id.
     */
    public static final String PROD_ID = "prodId";
    public static final String AI_LIFE_ANDROID_TAG = "AiLifeAndroid";
    public static final String STRING_APK_TYPE = "x-apk-type";
    public static final String STRING_APK_VERSION = "x-apk-version";
    public static final String STRING_DEVICE_ID = "deviceId";
    /**
     * Used only by the creation block in getInstance.
     */
    public static final Object LOCK = new Object();

    /**
     * 句柄
     */
    public Handler mDeviceChangeHandler;

    /**
     * 列表
     */
    public List<DeviceInfoEntity> mSpeakerList;

    /**
     * 当前音箱
     */
    public DeviceInfoEntity mCurrentSpeaker;

    /**
     * 立体声数量
     */
    public int mStereoNum;

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile DeviceListSingleton sInstance;
    /**
     * Set to true only when a send returns code 200 with a non-empty body; until then each
     * setCurrentDeviceForInit tries the send again.
     */
    public static boolean sSentVersionCodeSuccess = false;

    /**
     * 单例
     *
     * @return DeviceListSingleton
     */
    public static DeviceListSingleton getInstance() {
        // The outer check skips the lock once the instance exists, and the inner check under LOCK
        // stops two threads from both creating one.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new DeviceListSingleton();
                }
            }
        }
        return sInstance;
    }

    /**
     * 设置当前设备
     *
     * @param deviceId iotdeviceid
     */
    public void changeCurrentDeivceByDevId(String deviceId) {
        // Matches against the iot device id, not the xinDevId; the first match becomes current,
        // and with no match the current speaker stays as it was.
        if (TextUtils.isEmpty(deviceId)) {
            Log.warn(TAG, "change current device id error");
            return;
        }
        List<DeviceInfoEntity> deviceInfoEntities = getSpeakerList();
        if (deviceInfoEntities == null || deviceInfoEntities.isEmpty()) {
            Log.warn(TAG, "change current device speaker list error");
            return;
        }
        for (DeviceInfoEntity deviceInfoEntity : deviceInfoEntities) {
            if (deviceInfoEntity == null) {
                continue;
            }
            if (TextUtils.equals(deviceInfoEntity.getDeviceId(), deviceId)) {
                setCurrentSpeaker(deviceInfoEntity);
                return;
            }
        }
    }

    /**
     * Fetches the primary ids of stereo groups and starts one getStereoInfo per string id, then
     * finishes through checkGetStereoInfoFinish. Each failure of this first request still
     * publishes the list and chooses the current device, so loading always reaches its last step
     * from here.
     */
    public void getStereoList() {
        Log.info(TAG, "begin get stereo list");
        // The list reference is taken before the request, so the stereo replies update these same
        // entries, which checkGetStereoInfoFinish later stores again.
        List<DeviceInfoEntity> deviceInfoEntities = getSpeakerList();
        // Shared by all getStereoInfo callbacks of this fetch: each reply appends its requested
        // id, and the size is compared with count to spot the last reply.
        List<String> stereoList = new ArrayList<>();
        ContentSpeakerCloudHttp.getStereoList(new SpeakerCallback() {
            @Override
            public void onResult(int code, String message, @Nullable Object body) {
                Log.info(TAG, "get stereo list response");
                // Without a usable reply, no stereo info is attached and the list is published as
                // it stands.
                if (code != 200 || !(body instanceof String)) {
                    Log.warn(TAG, "get stere list code error");
                    publishChangeSpeakerList();
                    setCurrentDeviceForInit();
                    return;
                }
                JSONObject stereoListObject = FastJsonUtils.parseObject((String) body);
                if (stereoListObject == null) {
                    Log.warn(TAG, "get stereo list response error");
                    publishChangeSpeakerList();
                    setCurrentDeviceForInit();
                    return;
                }
                JSONArray jsonArray = stereoListObject.getJSONArray(STEREO_PRIMARY_DEVICE_LIST);
                if (jsonArray == null) {
                    Log.warn(TAG, "get stereo list array error");
                    publishChangeSpeakerList();
                    setCurrentDeviceForInit();
                    return;
                }
                int count = jsonArray.size();
                // Set from the array size before any stereo info arrives.
                mStereoNum = count;
                // With no primaries, count and stereoList.size() are both 0, so the finish check
                // commits at once and the current device is still chosen.
                if (count == 0) {
                    checkGetStereoInfoFinish(count, stereoList, deviceInfoEntities);
                    return;
                }
                for (Object deviceId : jsonArray) {
                    if (!(deviceId instanceof String)) {
                        continue;
                    }
                    getStereoInfo((String) deviceId, stereoList, count, deviceInfoEntities);
                }
            }
        });
    }

    private void publishChangeSpeakerList() {
        StringUtils2.postNewEvent("changeSpeakerList");
    }

    /**
     * 获取立体声数量
     *
     * @return count
     */
    public int getStereoNum() {
        return mStereoNum;
    }

    /**
     * Each reply adds its requested id to stereoList before any check, so failed replies count
     * toward completion too. With 3 primaries, the finish step runs on the third reply whether or
     * not any succeeded.
     */
    private void getStereoInfo(final String deviceId, final List<String> stereoList,
                               final int count, final List<DeviceInfoEntity> deviceInfoEntities) {
        ContentSpeakerCloudHttp.getStereoInfo(deviceId, new SpeakerCallback() {
            @Override
            public void onResult(int code, String message, @Nullable Object body) {
                Log.info(TAG, "get stereo list response");
                stereoList.add(deviceId);
                if (code != 200 || !(body instanceof String)) {
                    Log.warn(TAG, "get stereo list code error");
                    refreshStereoInfo(deviceId, null, count, stereoList, deviceInfoEntities);
                    return;
                }
                JSONObject stereoInfoObject = FastJsonUtils.parseObject((String) body);
                if (stereoInfoObject == null) {
                    Log.warn(TAG, "get stereo list object error");
                    refreshStereoInfo(deviceId, null, count, stereoList, deviceInfoEntities);
                    return;
                }
                // The primary id written into the stereo map comes from the reply's masterDeviceId
                // field, not from the id that was requested.
                String masterId = stereoInfoObject.getString(STEREO_PRIMARY_DEVICE_ID);
                refreshStereoInfo(masterId, stereoInfoObject, count, stereoList, deviceInfoEntities);
            }
        });
    }

    /**
     * For each member object in slaveDeviceIds, finds the speaker whose xinDevId equals the
     * member's deviceId and attaches a map of primary id, group name and the whole member array.
     * Every path ends in checkGetStereoInfoFinish so the reply is counted.
     */
    private void refreshStereoInfo(String deviceId, JSONObject stereoInfoObject,
                                   final int count, final List<String> stereoList,
                                   final List<DeviceInfoEntity> deviceInfoEntities) {
        if (stereoInfoObject == null) {
            Log.warn(TAG, "refresh stereo info object error");
            checkGetStereoInfoFinish(count, stereoList, deviceInfoEntities);
            return;
        }
        JSONArray jsonArray = stereoInfoObject.getJSONArray(STEREO_DEVICE_IDS);
        if (jsonArray == null || jsonArray.isEmpty()) {
            Log.warn(TAG, "refresh stereo info device ids error");
            checkGetStereoInfoFinish(count, stereoList, deviceInfoEntities);
            return;
        }
        JSONObject attributes = stereoInfoObject.getJSONObject(STEREO_ATTRIBUTE);
        // The group name comes from the nested attribute object of the reply.
        String name = attributes.getString(STEREO_NAME);
        for (Object object : jsonArray) {
            if (!(object instanceof JSONObject)) {
                continue;
            }
            String deviceId2 = ((JSONObject) object).getString(STEREO_DEVICE_ID);
            for (DeviceInfoEntity deviceInfoEntity : deviceInfoEntities) {
                if (deviceInfoEntity == null) {
                    Log.warn(TAG, "refresh stereo info device entity error");
                    continue;
                }
                // The match uses the xinDevId that refreshXinDevIdList set earlier, so this step
                // depends on that one having run first.
                if (TextUtils.equals(deviceId2, deviceInfoEntity.getXinDevId())) {
                    Map<String, Object> stereoMap = StringUtils2.newSizedMapPair(STEREO_INFO_COUNT,
                        STEREO_INFO_PRIMARY_DEVICE_ID, deviceId, STEREO_INFO_NAME, name);
                    // Each member gets the full member array, and the break gives the map only to
                    // the first matching entry.
                    stereoMap.put(STEREO_INFO, jsonArray);
                    deviceInfoEntity.setStereoInfo(stereoMap);
                    break;
                }
            }
        }
        checkGetStereoInfoFinish(count, stereoList, deviceInfoEntities);
    }

    /**
     * Runs after every stereo reply and commits only when the number of replies equals count. With
     * count 2, the first reply only logs; the second stores the list, posts changeSpeakerList and
     * chooses the current device.
     */
    private void checkGetStereoInfoFinish(int count, List<String> stereoList,
                                          List<DeviceInfoEntity> deviceInfoEntities) {
        if (count == stereoList.size()) {
            Log.info(TAG, "get stereo info finish");
            setSpeakerList(deviceInfoEntities);
            publishChangeSpeakerList();

            //设置当前设备
            setCurrentDeviceForInit();
        } else {
            Log.info(TAG, "get stereo info result size < count");
        }
    }

    /**
     * Called from handleDevicesData with the stored device ids. An empty id list or any failed
     * reply dispatches changeSpeakerList and chooses the current device, skipping the xinDevId and
     * stereo steps.
     */
    private void getXinDevIdList(List<String> devIdList) {
        if (devIdList == null || devIdList.isEmpty()) {
            Log.warn(TAG, "get xindevid list null");
            EventBus.dispatch(new EventBus.Event2("changeSpeakerList"));
            setCurrentDeviceForInit();
            return;
        }
        ContentSpeakerCloudHttp.getXinDevIdList(devIdList, new SpeakerCallback() {
            @Override
            public void onResult(int code, String message, @Nullable Object body) {
                Log.info(TAG, "get xindevid response");
                if (code != 200 || !(body instanceof String)) {
                    Log.warn(TAG, "get stere list code error = ", code);
                    EventBus.dispatch(new EventBus.Event2("changeSpeakerList"));
                    setCurrentDeviceForInit();
                    return;
                }
                JSONObject jsonObject = FastJsonUtils.parseObject((String) body);
                if (jsonObject == null) {
                    Log.warn(TAG, "get xindevid response object null");
                    EventBus.dispatch(new EventBus.Event2("changeSpeakerList"));
                    setCurrentDeviceForInit();
                    return;
                }
                JSONArray jsonArray = jsonObject.getJSONArray(IOT_DEVICE_ID_ARRAY_KEY);
                if (jsonArray == null || jsonArray.isEmpty()) {
                    Log.warn(TAG, "get xindevid iot device ids error");
                    EventBus.dispatch(new EventBus.Event2("changeSpeakerList"));
                    setCurrentDeviceForInit();
                    return;
                }
                // A usable array moves loading on to refreshXinDevIdList, which in turn starts the
                // stereo fetch.
                refreshXinDevIdList(jsonArray);
            }
        });
    }

    /**
     * Gives each entry the xinDevId mapped to its iot device id, or "" when the reply has none,
     * then stores the list and starts getStereoList. Even with an empty list the stereo fetch
     * still runs, so loading can reach its final step.
     */
    private void refreshXinDevIdList(JSONArray jsonArray) {
        List<DeviceInfoEntity> deviceInfoEntities = getSpeakerList();
        if (deviceInfoEntities == null || deviceInfoEntities.isEmpty()) {
            Log.warn(TAG, "add xindevid list null");
            setSpeakerList(deviceInfoEntities);

            //拉取立体声列表
            getStereoList();
            return;
        }
        for (DeviceInfoEntity deviceInfoEntity : deviceInfoEntities) {
            if (deviceInfoEntity == null) {
                Log.warn(TAG, "add xindevid device error");
                continue;
            }
            String iotDeviceId = deviceInfoEntity.getDeviceId();
            // A linear scan of the reply for each device.
            String xinDevId = getXinDevIdByIotDevId(iotDeviceId, jsonArray);
            // Both ids are masked with formatStringByStar before they are logged.
            String logDeviceId = Util.formatStringByStar(iotDeviceId);
            String logXinDevId = Util.formatStringByStar(xinDevId);

            Log.info(TAG, "add xindevid devinfo = ", logDeviceId, "; xindevinfo = ", logXinDevId);
            deviceInfoEntity.setXinDevId(xinDevId);
        }
        setSpeakerList(deviceInfoEntities);

        //拉取立体声列表
        getStereoList();
    }

    /**
     * Returns the deviceID of the first object whose ioTDeviceID equals the given id, or "" when
     * none does. For [{ioTDeviceID:"a", deviceID:"x"}], "a" gives "x" and "b" gives "".
     */
    private String getXinDevIdByIotDevId(String iotDeviceId, JSONArray jsonArray) {
        for (Object object : jsonArray) {
            if (!(object instanceof JSONObject)) {
                continue;
            }
            JSONObject jsonObject = (JSONObject) object;
            String iotDeviceId2 = jsonObject.getString(IOT_DEVICE_ID_KEY);
            if (TextUtils.equals(iotDeviceId2, iotDeviceId)) {
                return jsonObject.getString(DEVICE_ID_KEY);
            }
        }
        return "";
    }

    /**
     * 根据iot设备id获取星状设备id
     *
     * @param iotDeviceId iotdevid
     * @param jsonArray 设备id对应列表
     * @return devid
     */
    private String getXinDevIdObjectByIotDevId(String iotDeviceId, JSONArray jsonArray) {
        if (TextUtils.isEmpty(iotDeviceId) || jsonArray == null) {
            Log.warn(TAG, "get xindevice id by iot devid param error");
            return "";
        }
        for (Object object : jsonArray) {
            if (!(object instanceof JSONObject)) {
                Log.warn(TAG, "array value error");
                continue;
            }
            JSONObject arrayObject = (JSONObject) object;
            Object iotId = arrayObject.get(IOT_DEVICE_ID_KEY);
            if (!(iotId instanceof String)) {
                Log.warn(TAG, "iotdevid error");
                continue;
            }
            String iotIdString = (String) iotId;
            Object xinId = arrayObject.get(DEVICE_ID_KEY);
            if (TextUtils.equals(iotIdString, iotDeviceId) && xinId instanceof String) {
                return (String) xinId;
            }
        }
        return "";
    }

    /**
     * 初始化
     */
    public void handleDevicesData() {
        // First step of the loading chain; with no stored speakers it returns before any event or
        // current-device choice, and the earlier list stays.
        Log.info(TAG, "handel devices data");
        List<HiLinkDeviceEntity> hiLinkDeviceEntities = SpeakerDatabaseApi.getAllSpeakerDevices();
        if (hiLinkDeviceEntities == null || hiLinkDeviceEntities.isEmpty()) {
            Log.warn(TAG, "handel device hiLink device list error");
            return;
        }
        int deviceCount = hiLinkDeviceEntities.size();
        Log.info(TAG, "handle device count = ", deviceCount);
        List<DeviceInfoEntity> deviceInfoEntities = new ArrayList<>(deviceCount);
        List<String> deviceIdList = new ArrayList<>(deviceCount);
        for (HiLinkDeviceEntity hiLinkDeviceEntity : hiLinkDeviceEntities) {
            if (hiLinkDeviceEntity == null) {
                Log.warn(TAG, "handle device hiLink device error");
                continue;
            }
            // The new entries have no xinDevId or stereo info yet; later steps fill these in.
            DeviceInfoEntity deviceInfoEntity = convertHiLinkDeviceToDeviceInfoEntity(hiLinkDeviceEntity);
            Log.info(TAG, "device prodid = ", deviceInfoEntity.getProdId(), "；info=",
                Util.formatStringByStar(deviceInfoEntity.getDeviceId()), "; isOnline = ",
                deviceInfoEntity.getStatus());
            deviceInfoEntities.add(deviceInfoEntity);
            // Null stored devices are skipped in both lists, so the id list sent to the cloud
            // stays in step with the entries.
            deviceIdList.add(hiLinkDeviceEntity.getDeviceId());
        }
        // The list is stored before the network calls, so lookups already work on the partial data
        // while the fetches run.
        setSpeakerList(deviceInfoEntities);

        //获取星状Id列表
        getXinDevIdList(deviceIdList);
    }

    /**
     * 获取role type
     *
     * @param deviceId iotdeviceid
     * @return roletype
     */
    public int getRoleService(String deviceId) {
        // Returns -1 for an unknown or empty id; otherwise the role parsed from the speakerrole
        // service or set later by refreshDeviceRoleType.
        DeviceInfoEntity deviceInfoEntity = getDeviceByIotDevId(deviceId);
        if (deviceInfoEntity == null) {
            Log.warn(TAG, "get role device error");
            return -1;
        }
        return deviceInfoEntity.getRoleType();
    }

    /**
     * Copies five fields; a null input gives an empty entity rather than null.
     */
    private DeviceServiceEntity convertServiceEntityToDeviceServiceEntity(
            ServiceEntity serviceEntity) {
        DeviceServiceEntity deviceServiceEntity = new DeviceServiceEntity();
        if (serviceEntity == null) {
            Log.warn(TAG, "convert service entity error");
            return deviceServiceEntity;
        }
        deviceServiceEntity.setServiceId(serviceEntity.getServiceId());
        deviceServiceEntity.setServiceType(serviceEntity.getServiceType());
        deviceServiceEntity.setTimestamp(serviceEntity.getTimeStamp());
        deviceServiceEntity.setData(serviceEntity.getData());
        deviceServiceEntity.setReportId(serviceEntity.getReportId());
        return deviceServiceEntity;
    }

    /**
     * 获取完整的设备信息
     *
     * @param hiLinkDeviceEntity hilink设备信息
     * @return 完整的设备信息
     */
    public DeviceInfoEntity convertHiLinkDeviceToDeviceInfoEntity(
            HiLinkDeviceEntity hiLinkDeviceEntity) {
        // Never returns null: a null input gives an entity with only default values.
        DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
        if (hiLinkDeviceEntity == null) {
            Log.warn(TAG, "convert hiLink device error");
            return deviceInfoEntity;
        }
        deviceInfoEntity.setDeviceId(hiLinkDeviceEntity.getDeviceId());
        deviceInfoEntity.setDevName(hiLinkDeviceEntity.getDeviceName());
        deviceInfoEntity.setStatus(hiLinkDeviceEntity.getStatus());
        deviceInfoEntity.setHomeId(hiLinkDeviceEntity.getHomeId());
        deviceInfoEntity.setDeviceType(hiLinkDeviceEntity.getDeviceType());
        deviceInfoEntity.setRole(hiLinkDeviceEntity.getRole());
        deviceInfoEntity.setNodeType(hiLinkDeviceEntity.getNodeType());
        deviceInfoEntity.setGatewayId(hiLinkDeviceEntity.getGatewayId());
        deviceInfoEntity.setProdId(hiLinkDeviceEntity.getProdId());
        deviceInfoEntity.setRoomId(hiLinkDeviceEntity.getRoomId());
        deviceInfoEntity.setRoomName(hiLinkDeviceEntity.getRoomName());
        deviceInfoEntity.setHomeName(hiLinkDeviceEntity.getHomeName());
        // Serial number and sub product id are set only when the device info object exists.
        if (hiLinkDeviceEntity.getDeviceInfo() != null) {
            deviceInfoEntity.setSn(hiLinkDeviceEntity.getDeviceInfo().getSn());
            deviceInfoEntity.setSubProdId(hiLinkDeviceEntity.getDeviceInfo().getSubProductId());
        }
        List<ServiceEntity> serviceEntities = hiLinkDeviceEntity.getServices();
        // A device without services returns here, before ssid and roleType are set.
        if (serviceEntities == null || serviceEntities.isEmpty()) {
            Log.warn(TAG, "convert hiLink service list error");
            return deviceInfoEntity;
        }
        int serviceCount = serviceEntities.size();
        List<DeviceServiceEntity> deviceServiceEntities = new ArrayList<>(serviceCount);
        for (ServiceEntity serviceEntity : serviceEntities) {
            if (serviceEntity == null) {
                Log.warn(TAG, "convert hilint device service null");
                continue;
            }
            deviceServiceEntities.add(convertServiceEntityToDeviceServiceEntity(serviceEntity));
        }
        deviceInfoEntity.setServices(deviceServiceEntities);

        //获取wifi
        deviceInfoEntity.setSsid(getDeviceWifi(serviceEntities));

        //获取角色值
        deviceInfoEntity.setRoleType(getDeviceRoleType(serviceEntities));
        return deviceInfoEntity;
    }

    /**
     * getService returns an empty ServiceEntity rather than null when the service is missing, so
     * the empty-data check also covers a missing service. Only an Integer counts: data {"role":1}
     * gives 1, while {"role":"1"} gives -1.
     */
    private int getDeviceRoleType(List<ServiceEntity> deviceServiceEntities) {
        ServiceEntity serviceEntity = getService(deviceServiceEntities, DEVICE_SERVICES_SPEAKER_ROLE);
        int defaultInt = -1;
        if (TextUtils.isEmpty(serviceEntity.getData())) {
            Log.warn(TAG, " get device role type entity error");
            return defaultInt;
        }
        JSONObject serviceObject = FastJsonUtils.parseObject(serviceEntity.getData());
        Object value = serviceObject.get(SERVICE_ROLE_KEY);
        if (!(value instanceof Integer)) {
            Log.warn(TAG, " get device role type value null");
            return defaultInt;
        }
        int roleType = (int) value;
        Log.info(TAG, " get device role type value = ", roleType);
        return roleType;
    }

    /**
     * Returns the SSID string from the netInfo service data, or "" when that service or its data
     * is missing.
     */
    private String getDeviceWifi(List<ServiceEntity> deviceServiceEntities) {
        ServiceEntity serviceEntity = getService(deviceServiceEntities, DEVICE_SERVICES_NET_INFO);
        if (serviceEntity == null || TextUtils.isEmpty(serviceEntity.getData())) {
            Log.warn(TAG, " get device wifi entity error");
            return "";
        }
        JSONObject serviceObject = FastJsonUtils.parseObject(serviceEntity.getData());
        return serviceObject.getString(DEVICE_SERVICES_NET_INFO_SSID);
    }

    /**
     * Matches on serviceId, not serviceType, and returns the first match; with no match it returns
     * a new empty ServiceEntity so callers need no null check.
     */
    private ServiceEntity getService(List<ServiceEntity> deviceServiceEntities, String serviceId) {
        ServiceEntity serviceEntity = new ServiceEntity();
        if (deviceServiceEntities == null || deviceServiceEntities.isEmpty()) {
            Log.warn(TAG, "get service list error");
            return serviceEntity;
        }
        for (ServiceEntity tmpServiceEntity : deviceServiceEntities) {
            if (tmpServiceEntity == null) {
                Log.warn(TAG, "get service list time error");
                continue;
            }
            if (TextUtils.equals(serviceId, tmpServiceEntity.getServiceId())) {
                return tmpServiceEntity;
            }
        }
        return serviceEntity;
    }

    /**
     * 获取设备列表
     *
     * @return list
     */
    public List<DeviceInfoEntity> getSpeakerList() {
        // Returns the stored list itself, not a copy, so changes made by callers reach every other
        // user.
        return mSpeakerList;
    }

    /**
     * 设置设备列表
     *
     * @param speakerList list
     */
    public void setSpeakerList(List<DeviceInfoEntity> speakerList) {
        // Only swaps the reference; it posts no event and sends no handler message.
        Log.info(TAG, "set speaker list");
        mSpeakerList = speakerList;
    }

    /**
     * 设置设备状态 isonline
     *
     * @param map map
     */
    public void deviceStatusChange(Map<String, ?> map) {
        // A missing map, a non-string devId or a non-string status stops the update before the
        // list is touched.
        Log.info(TAG, "device status change");
        if (map == null || map.isEmpty()) {
            Log.warn(TAG, "device status change object null");
            return;
        }
        //获取设备id
        Object deviceId = map.get(STATUS_CHANGE_DEVICE_ID);
        if (!(deviceId instanceof String)) {
            Log.warn(TAG, "device status change devid null");
            return;
        }
        String deviceId2 = (String) deviceId;
        //获取设备状态
        Object status = map.get(STATUS_CHANGE_STATUS);
        if (!(status instanceof String)) {
            Log.warn(TAG, "device status change status null");
            return;
        }
        String status2 = (String) status;

        String logId = Util.formatStringByStar(deviceId2);
        Log.info(TAG, "device status change info = ", logId, "; status = ", status2);

        //刷新数据
        refreshDeviceStatus(deviceId2, status2);
    }

    /**
     * 改变角色值
     *
     * @param object roletype
     */
    public void deviceInfoChange(String deviceType, org.json.JSONObject object) {
        // Only type "1101" leads to a role update; every other type is logged and ignored.
        switch (deviceType) {
            case "1101":
                refreshDeviceRoleType(object);
                break;
            default:
                Log.warn(TAG, "deivce info change null");
                break;
        }
    }

    /**
     * Reads devid and value; if either read throws, the default "" or -1 makes one of the checks
     * below return. Because -1 marks a failed read, a role of -1 can never be set here.
     */
    private void refreshDeviceRoleType(org.json.JSONObject object) {
        String deviceId = "";
        int roleType = -1;
        try {
            deviceId = object.getString("devid");
            roleType = object.getInt("value");
        } catch (JSONException e) {
            Log.error(TAG, "refresh role type value error");
        }
        if (TextUtils.isEmpty(deviceId)) {
            Log.warn(TAG, "refresh role type device null");
            return;
        }
        if (roleType == -1) {
            Log.warn(TAG, "refresh role type null");
            return;
        }
        List<DeviceInfoEntity> deviceInfoEntities = getSpeakerList();
        if (deviceInfoEntities == null || deviceInfoEntities.isEmpty()) {
            Log.warn(TAG, "refresh role type list null");
            return;
        }
        for (DeviceInfoEntity deviceInfoEntity : deviceInfoEntities) {
            if (deviceInfoEntity == null) {
                Log.warn(TAG, "refresh role type info null");
                continue;
            }
            if (TextUtils.equals(deviceInfoEntity.getDeviceId(), deviceId)) {
                String logDeviceId = Util.formatStringByStar(deviceId);
                Log.info(TAG, "refresh role type find device = ", logDeviceId, "; role type = ",
                    roleType);
                //改变值
                if (deviceInfoEntity.getRoleType() == roleType) {
                    Log.warn(TAG, "refresh role type roleType equals");
                    return;
                }
                deviceInfoEntity.setRoleType(roleType);
                //判断设备是否当前设备
                boolean isCurrentDevice = false;
                // Stores the same list again and dispatches changeSpeakerList; the current speaker
                // is set again only when it is this device, which repeats every notification in
                // setCurrentSpeaker.
                setSpeakerList(deviceInfoEntities);
                EventBus.dispatch(new EventBus.Event2("changeSpeakerList"));

                DeviceInfoEntity currentDevice = getCurrentSpeaker();
                if (currentDevice == null) {
                    Log.warn(TAG, "device status change current null");
                } else {
                    // Compared by iot device id; a stereo current speaker holds the primary
                    // member, so a change on a secondary member does not re-notify.
                    if (TextUtils.equals(currentDevice.getDeviceId(), deviceId)) {
                        isCurrentDevice = true;
                        Log.warn(TAG, "device status change is current");
                    }
                    if (isCurrentDevice) {
                        setCurrentSpeaker(deviceInfoEntity);
                    }
                }
                break;
            }
        }
    }

    /**
     * 刷新设备状态数据
     *
     * @param deviceId 设备id
     * @param status   设备状态
     */
    private void refreshDeviceStatus(String deviceId, String status) {
        // Works like refreshDeviceRoleType, but compares and sets the status string, such as
        // "online".
        List<DeviceInfoEntity> deviceInfoEntities = getSpeakerList();
        if (deviceInfoEntities == null || deviceInfoEntities.isEmpty()) {
            Log.warn(TAG, "device status change list null");
            return;
        }
        for (DeviceInfoEntity deviceInfoEntity : deviceInfoEntities) {
            if (deviceInfoEntity == null) {
                Log.warn(TAG, "device status change info null");
                continue;
            }
            if (TextUtils.equals(deviceInfoEntity.getDeviceId(), deviceId)) {
                Log.info(TAG, "device status change find device");
                //改变值
                if (TextUtils.equals(deviceInfoEntity.getStatus(), status)) {
                    Log.warn(TAG, "device status change status equals");
                    return;
                }
                deviceInfoEntity.setStatus(status);
                //判断设备是否当前设备
                boolean isCurrentDevice = false;
                setSpeakerList(deviceInfoEntities);
                EventBus.dispatch(new EventBus.Event2("changeSpeakerList"));

                DeviceInfoEntity currentDevice = getCurrentSpeaker();
                if (currentDevice == null) {
                    Log.warn(TAG, "device status change current null");
                } else {
                    if (TextUtils.equals(currentDevice.getDeviceId(), deviceId)) {
                        isCurrentDevice = true;
                        Log.warn(TAG, "device status change is current");
                    }
                    if (isCurrentDevice) {
                        setCurrentSpeaker(deviceInfoEntity);
                    }
                }
                break;
            }
        }
    }

    /**
     * 设置设备变化句柄
     *
     * @param handler 句柄
     */
    public void setDeviceChangeHandler(Handler handler) {
        mDeviceChangeHandler = handler;
    }

    /**
     * 获取当前音箱
     *
     * @return info
     */
    public DeviceInfoEntity getCurrentSpeaker() {
        // Returns null until setCurrentSpeaker has stored a speaker.
        if (mCurrentSpeaker != null) {
            return mCurrentSpeaker;
        }
        Log.warn(TAG, "get current speaker null");
        return null;
    }

    /**
     * 设置当前设备
     *
     * @param info 设备
     */
    public void setCurrentSpeaker(DeviceInfoEntity info) {
        // A null argument is ignored. A stereo entry is swapped for its primary member when
        // DeviceUtil finds one. The steps then run in order: store the field, save the id,
        // dispatch changeCurrentDevice, push to JS, and message the handler.
        if (info == null) {
            Log.warn(TAG, "set current devcie null");
            return;
        }
        if (DeviceUtil.isStereo(info)) {
            Log.info(TAG, "set current device is stereo");
            DeviceInfoEntity primaryDeviceEntity = DeviceUtil.getPrimaryDevice(info);
            if (primaryDeviceEntity == null) {
                Log.info(TAG, "set current device is primary null");
            } else {
                info = primaryDeviceEntity;
            }
        }

        mCurrentSpeaker = info;
        Log.info(TAG, "current device change: ", DeviceUtil.secureDeviceInfo(info));
        //持久化当前devid
        SpeakerDatabaseApi.saveCurrentDevId(info.getDeviceId());
        EventBus.dispatch(new EventBus.Event2("changeCurrentDevice"));
        //直接调用rn的方法通知切换设备
        if (ModuleCallJs.getInstance().hasActiveCatalystInstance()) {
            org.json.JSONObject deviceJson = new org.json.JSONObject();
            try {
                String deviceId = info.getDeviceId();
                deviceJson.put("deviceId", deviceId);
                deviceJson.put("homeId", info.getHomeId());
                deviceJson.put("currentProdId", info.getProdId());
                deviceJson.put("XinDeviceId", info.getXinDevId());
                // Looked up again by iot device id: a role of 1 gives "ROLE_YO", while any other
                // value, including -1 for an entry not in the list, gives "ROLE_XE".
                String roleType = getInstance().getRoleService(deviceId) == 1 ? "ROLE_YO" : "ROLE_XE";
                deviceJson.put("RoleType", roleType);
                SpeakerProfileEntity profile =
                    SpeakerProfileManager.getSpeakerProfile(info.getProdId());
                if (profile != null) {
                    deviceJson.put("internalModel", profile.getInternalModel());
                }
            } catch (org.json.JSONException e) {
                Log.error(TAG, "add CHANGE_CURRENT_DEVICE message error");
            }
            Log.info(TAG, "send CHANGE_CURRENT_DEVICE message to rn");
            ModuleCallJs.getInstance().push("changeCurrentDevice", deviceJson);
        }
        if (mDeviceChangeHandler != null) {
            mDeviceChangeHandler.sendEmptyMessage(CURRENT_DEVICE_CHANGE);
        }
    }

    /**
     * 开屏激活情况下设置当前设备
     */
    public void setActiveSpeakerAsCurrent() {
        // Choice order: the first online device that DeviceUtil reports as playing; otherwise the
        // first online device; otherwise index 0, even if it is offline. For [offline A, online B,
        // online playing C] the result is C; for [offline A, online B] it is B; when all are
        // offline it is A.
        List<DeviceInfoEntity> speakerList = getSpeakerList();
        if (speakerList == null || speakerList.isEmpty()) {
            Log.warn(TAG, "set active speaker list null");
            return;
        }
        int index = DEFAULT_SPEAKER_INDEX;
        boolean findAcitveDevice = false;
        boolean defaultFirstIsOnline = false;

        for (DeviceInfoEntity deviceInfoEntity : speakerList) {
            if (deviceInfoEntity == null) {
                Log.info(TAG, "set active device null");
                continue;
            }
            if (!TextUtils.equals(deviceInfoEntity.getStatus(), DEVICE_ONLINE)) {
                continue;
            }
            // Only the first online entry sets the fallback index; later online entries can
            // replace it only by being the playing one.
            if (!defaultFirstIsOnline) {
                index = speakerList.indexOf(deviceInfoEntity);
                defaultFirstIsOnline = true;
            } else {
                Log.info(TAG, "set active device is no first online");
            }
            if (DeviceUtil.isPlayingDeviceInfo(deviceInfoEntity)) {
                Log.info(TAG, "set active device is playging");
                findAcitveDevice = true;
                index = speakerList.indexOf(deviceInfoEntity);
                break;
            }
        }
        if (!findAcitveDevice) {
            Log.info(TAG, "set active speaker not find");
        }
        // index is either the default 0 or a position found by indexOf in this same list, so it is
        // always in range.
        DeviceInfoEntity speaker = speakerList.get(index);
        String speakerIotId = Util.formatStringByStar(speaker.getDeviceId());
        String speakerInfo = Util.formatStringByStar(speaker.getXinDevId());
        Log.info(TAG, "set active iotInfo = ", speakerIotId, "; speaker info = ", speakerInfo);
        setCurrentSpeaker(speaker);
    }

    /**
     * 获取当前devid
     *
     * @return id
     */
    public String getCurrentDevId() {
        DeviceInfoEntity deviceInfoEntity = getCurrentSpeaker();
        if (deviceInfoEntity == null) {
            Log.warn(TAG, "get current devid entity null");
            return "";
        }
        if (TextUtils.isEmpty(deviceInfoEntity.getDeviceId())) {
            Log.warn(TAG, "get current devid null");
            return "";
        }
        return deviceInfoEntity.getDeviceId();
    }

    /**
     * 当前音箱index
     *
     * @param index 当前索引
     */
    public void setCurrentSpeakerIndex(int index) {
        // A missing list or an index out of range is ignored without a log or notification.
        List<DeviceInfoEntity> speakerList = getSpeakerList();
        if (speakerList == null || index < 0 || speakerList.size() <= index) {
            return;
        }
        setCurrentSpeaker(speakerList.get(index));
    }

    /**
     * 初始化时设置当前设备
     */
    private void setCurrentDeviceForInit() {
        // Last step of every loading path: the saved id is preferred, and if it is empty or no
        // longer in the list, setActiveSpeakerAsCurrent chooses instead.
        String currentDevId = SpeakerDatabaseApi.getCurrentDevId();
        if (TextUtils.isEmpty(currentDevId)) {
            Log.info(TAG, "set current device for init current dev id null");
            setActiveSpeakerAsCurrent();
        } else {
            DeviceInfoEntity deviceInfoEntity = getDeviceByIotDevId(currentDevId);
            if (deviceInfoEntity == null) {
                Log.info(TAG, "set current device for init no find current device");
                setActiveSpeakerAsCurrent();
            } else {
                Log.info(TAG, "set current device for init find current device");
                setCurrentSpeaker(deviceInfoEntity);
            }
        }

        //将app版本号发送给云端
        if (!sSentVersionCodeSuccess) {
            sendAppVersionCode();
        }
        // 获取酷狗绑定信息
        KuGouManager.getInstance().getKuGouBindInfo();
    }

    /**
     * 将app版本号发送给云端
     */
    public static void sendAppVersionCode() {
        // Builds headers from the current speaker's xinDevId and prodId plus the app version code,
        // sends an empty body and empty path params, and POSTs to the domain found under the
        // URL_POST_CUTOVER key.
        DeviceListSingleton deviceListSingleton = DeviceListSingleton.getInstance();
        DeviceInfoEntity curSpeaker = deviceListSingleton.getCurrentSpeaker();
        if (curSpeaker == null) {
            Log.warn(TAG, "no curSpeaker");
            return;
        }
        Map<String, String> header = new HashMap<>();
        header.put(STRING_DEVICE_ID, curSpeaker.getXinDevId());
        header.put(STRING_APK_TYPE, AI_LIFE_ANDROID_TAG);
        header.put(STRING_APK_VERSION, String.valueOf(SpeakerCommonLibUtil.getAppVersionCode(AarApp.getContext())));
        header.put(PROD_ID, curSpeaker.getProdId());

        Map<String, String> requestBody = new HashMap<>();
        Map<String, String> pathParams = new HashMap<>();

        Map<String, String> requestInfo = StringUtils2.newSizedMap(2, "method", "POST");
        requestInfo.put("url", DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.URL_POST_CUTOVER.name()));
        ContentSpeakerCloudHttp.sendToSpeakerCloud(header, requestBody, pathParams, requestInfo,
        (code, message, body) -> {
            // A null or empty body counts as failure even with code 200, so the flag is not set
            // and a later load sends again.
            if (body == null || TextUtils.isEmpty(body.toString())) {
                Log.warn(true, TAG, "sendAppVersionCode response is null");
                return;
            }
            if (code != 200) {
                Log.warn(true, TAG, "sendAppVersionCode failure", code);
            } else {
                sSentVersionCodeSuccess = true;
                Log.info(true, TAG, "changeExperienceState success");
            }
        });
    }

    /**
     * 判断是否有 Phoenix 设备
     *
     * @return true表示有Phoenix设备
     */
    public boolean judgeHasPhoeniDevice() {
        // True only when the list is non-empty and at least one entry's prodId is in
        // SOUND_SERIES_SPEAKER_LIST.
        boolean isPhoenixDevice = mSpeakerList != null && mSpeakerList.size() != 0
            && ListUtil.some(mSpeakerList,
            device -> SpeakerDatabaseApi.SOUND_SERIES_SPEAKER_LIST.contains(device.getProdId()));
        Log.info(TAG, "judgeHasPhoeniDevice page :" + isPhoenixDevice);
        return isPhoenixDevice;
    }

    /**
     * 根据devid查找设备实体
     *
     * @param deviceId deviceid
     * @return 结果
     */
    public DeviceInfoEntity getDeviceByIotDevId(String deviceId) {
        return getDeviceInfoEntityByDevId(deviceId, false);
    }

    /**
     * 根据星状devid查找设备实体
     *
     * @param deviceId deviceid
     * @return 结果
     */
    public DeviceInfoEntity getDeviceByXinDevId(String deviceId) {
        return getDeviceInfoEntityByDevId(deviceId, true);
    }

    /**
     * Shared lookup for both id kinds: isXinDevId picks whether getXinDevId or getDeviceId is
     * compared. It returns the first match, or null for an empty id, a missing or empty list, or
     * no match.
     */
    private DeviceInfoEntity getDeviceInfoEntityByDevId(String deviceId, boolean isXinDevId) {
        if (TextUtils.isEmpty(deviceId)) {
            Log.warn(TAG, "get device by iotdevid error");
            return null;
        }
        List<DeviceInfoEntity> deviceInfoEntities = getSpeakerList();
        if (deviceInfoEntities == null || deviceInfoEntities.isEmpty()) {
            Log.warn(TAG, "get device by iotdevid speaker list error");
            return null;
        }
        for (DeviceInfoEntity deviceInfoEntity : deviceInfoEntities) {
            if (deviceInfoEntity == null) {
                Log.warn(TAG, "get device by iotdevid device error");
                continue;
            }
            String deviceId2 = deviceInfoEntity.getDeviceId();
            if (isXinDevId) {
                deviceId2 = deviceInfoEntity.getXinDevId();
            }
            if (TextUtils.equals(deviceId, deviceId2)) {
                return deviceInfoEntity;
            }
        }
        return null;
    }

    /**
     * 获取所有音箱昵称
     *
     * @return 所有音箱昵称列表
     */
    public List<String> getSpeakerNameList() {
        // Never returns null; names keep list order, but null entries and empty names are skipped,
        // so a name's position need not match its index in mSpeakerList.
        List<String> speakerNames = new ArrayList<>();
        List<DeviceInfoEntity> speakerList = getSpeakerList();
        if (speakerList == null) {
            Log.warn(TAG, "get speaker list error");
            return speakerNames;
        }
        for (DeviceInfoEntity speaker : speakerList) {
            if (speaker == null) {
                Log.warn(TAG, "get speaker list speaker error");
                continue;
            }
            String speakerName = speaker.getDevName();
            if (TextUtils.isEmpty(speakerName)) {
                Log.warn(TAG, "get speaker list name error");
                continue;
            }
            speakerNames.add(speakerName);
        }
        return speakerNames;
    }
}
