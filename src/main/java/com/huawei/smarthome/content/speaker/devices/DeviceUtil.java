/*
 * Static helpers that interpret speaker device records (DeviceInfoEntity) for the speaker content
 * module. They decide whether a device is in stereo mode, pick its drawable icon or build its
 * cloud icon URL, derive display names, detect playback and serialise device lists into org.json
 * arrays. Most checks go through isStereo, which only tests whether getStereoInfo() is non-null,
 * and through getServiceData, which returns the raw data string of the first service with a given
 * id. That service data is parsed with fastjson, while the output handed to callers is built with
 * org.json. Shared state lives in DeviceListSingleton, SpeakerDatabaseApi, SpeakerProfileManager
 * and IotHostManager, and a null input returns a default value with a log line rather than
 * throwing.
 */
package com.huawei.smarthome.content.speaker.devices;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.SpeakerProfileManager;
import com.huawei.smarthome.content.speaker.utils.json.FastJsonUtils;
import com.huawei.smarthome.content.speaker.utils.json.Util;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * device helper
 */
public class DeviceUtil {

    public static final String TAG = "com.huawei.smarthome.content.speaker.devices.DeviceUtil";

    /**
     * Drawable resource ids returned by getIconByDeviceInfo and getSigleIconByDeviceInfo;
     * ICON_TSN2_ORANGE is the fallback wherever no other icon is chosen.
     */
    private static final int ICON_TSN2_U = R.drawable.ic_thrush_black;

    private static final int ICON_TSN2_SR = R.drawable.ic_sunbird_black;

    private static final int ICON_TSN2_ORANGE = R.drawable.ic_myna_black;

    private static final int ICON_TSN1_BIG = R.drawable.ic_phoenix_group;

    private static final int ICON_TSN1_SMALL = R.drawable.ic_phoenix_mini_group;

    private static final int ICON_TSN1_S = R.drawable.ic_phoenix_s_black;

    private static final int ICON_TSN1_MINI = R.drawable.ic_phoenixmini_black;

    /**
     * Relative icon path that getStereoIconUrl returns when the stereo service gives no usable
     * icon; getDeviceIconUrl appends it after the base URL and the product id.
     */
    public static final String DEFAULT_DEVICE_STEREO = "/stereo/11/iconB.png";

    /**
     * local icon file name
     */
    public static final String LOCAL_DEVICE_ICON_B = "/iconB.png";

    /**
     * Key read from the stereo service data JSON; its value becomes the folder between PATH_STEREO
     * and LOCAL_DEVICE_ICON_B, e.g. "21" gives "/stereo/21/iconB.png".
     */
    public static final String KEY_STEREO_ICON = "icon";

    /**
     * url path of stereo service icon
     */
    public static final String PATH_STEREO = "/stereo";

    /**
     * stereo icon slash
     */
    public static final String URL_SEPARATOR = "/";

    /**
     * audio play token
     */
    public static final String SERVICE_AUDIO_PLAYER_TOKEN = "token";

    /**
     * device prod id
     */
    public static final String DEVICE_PROD_ID = "prodId";

    /**
     * device service id
     */
    public static final String DEVICE_SERVICE_ID = "serviceId";

    /**
     * device service data
     */
    public static final String DEVICE_SERVICE_DATA = "data";

    /**
     * device_id
     */
    public static final String DEVICE_ID = "deviceId";

    /**
     * xin device_id
     */
    public static final String DEVICE_SPEAKER_ID = "xinDevid";

    /**
     * device status
     */
    public static final String DEVICE_STATUS = "status";

    /**
     * device services
     */
    public static final String DEVICE_SERVICES = "services";

    /**
     * stereo primary device key
     */
    public static final String DEVICE_STEREO_PRIMARY_ID = "primaryDeviceId";

    /**
     * stereo name key
     */
    public static final String DEVICE_STEREO_NAME = "stereoName";

    /**
     * audioplayer
     */
    public static final String SERVICE_ID_AUDIO_PLAYER = "audioplayer";

    /**
     * service id stereo
     */
    public static final String STEREO_SERVICE_ID = "stereo";

    /**
     * stereo type key
     */
    public static final String STEREO_DEVICE_TYPE = "deviceType";

    /**
     * stereo mode key
     */
    public static final String STEREO_DEVICE_MODE = "stereoMode";

    /**
     * stereo not open
     */
    public static final Integer STEREO_MODE_NOT_OPENED = 0;

    /**
     * 获取当前AI音箱
     *
     * @return 当前设备
     */
    public static AiLifeDeviceEntity getCurrentAiLifeDevice() {
        // Every failure path returns this fresh, unfilled entity instead of null, so callers
        // cannot tell "not found" apart with a null check.
        AiLifeDeviceEntity device = new AiLifeDeviceEntity();
        DeviceInfoEntity deviceInfo = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (deviceInfo == null) {
            Log.warn(TAG, "get current aiLifeDevice current device null");
            return device;
        }

        List<HiLinkDeviceEntity> list = SpeakerDatabaseApi.getAllSpeakerDevices();
        if (list == null || list.isEmpty()) {
            Log.warn(TAG, "get current aiLifeDevice list null");
            return device;
        }

        String devId = deviceInfo.getDeviceId();
        // The current speaker is matched to a database record by device id. The first match ends
        // the loop even if it is not an AiLifeDeviceEntity, in which case the empty entity is
        // returned.
        for (HiLinkDeviceEntity entity : list) {
            if (TextUtils.equals(devId, entity.getDeviceId())) {
                Log.info(TAG, "get current aiLifeDevice success");
                if (entity instanceof AiLifeDeviceEntity) {
                    device = (AiLifeDeviceEntity) entity;
                }
                break;
            }
        }
        return device;
    }

    /**
     * Decides from the "stereo" service data rather than from stereoInfo as isStereo does. The
     * first stereo service whose data parses to a JSON object decides the result: true only when
     * stereoMode is present and not 0. For example, {"deviceType":1,"stereoMode":2} gives true,
     * while {"stereoMode":0} or data with no stereoMode gives false. Services whose data parses to
     * null or throws are skipped, and the loop moves on to later services. deviceType is only
     * logged.
     */
    public static boolean isStereoDevice(DeviceInfoEntity deviceInfoEntity) {
        if (deviceInfoEntity == null) {
            Log.warn(TAG, "deviceInfoEntity is null");
            return false;
        }

        List<DeviceServiceEntity> serviceEntityList = deviceInfoEntity.getServices();
        if (ObjectUtils.isEmptyList(serviceEntityList)) {
            Log.warn(TAG, "serviceEntityList is null");
            return false;
        }

        for (DeviceServiceEntity serviceEntity : serviceEntityList) {
            if (serviceEntity == null) {
                continue;
            }
            String serviceId = serviceEntity.getServiceId();
            if (STEREO_SERVICE_ID.equals(serviceId)) {
                try {
                    com.alibaba.fastjson.JSONObject dataJson = JSON.parseObject(serviceEntity.getData());
                    if (dataJson == null) {
                        continue;
                    }
                    // A value that cannot be read as an integer raises an exception that is caught
                    // below, so that service is skipped.
                    Integer stereoType = dataJson.getInteger(STEREO_DEVICE_TYPE);
                    Integer stereoMode = dataJson.getInteger(STEREO_DEVICE_MODE);
                    Log.info(TAG, "stereoType = ", stereoType, ", stereoMode = ", stereoMode);
                    return stereoMode != null && !STEREO_MODE_NOT_OPENED.equals(stereoMode);
                } catch (com.alibaba.fastjson.JSONException | NumberFormatException e) {
                    Log.error(TAG, "serviceEntity dataJson is exception");
                }
            }
        }

        return false;
    }

    /**
     * 是否是立体声设备
     * 如果存在stereoInfo就认定是立体声设备
     *
     * @return true 是立体声设备
     */
    public static boolean isStereo(DeviceInfoEntity device) {
        // 获取立体声信息
        if (device == null) {
            Log.warn(TAG, "is stereo device error");
            return false;
        }
        Map<String, Object> stereoInfo = device.getStereoInfo();
        // Only presence counts, so even an empty stereoInfo map marks the device as stereo.
        boolean isStereoDevice = stereoInfo != null;

        Log.info(TAG, "device is stereo = ", isStereoDevice, "; info = ", DeviceUtil.secureDeviceInfo(device));

        return isStereoDevice;
    }

    /**
     * Builds a log-safe summary in which both device ids are masked with Util.formatStringByStar,
     * while prodId and status are written as they are. Pieces are appended in a fixed order. For
     * example, prodId "A1", empty ids and status "on" give "device info: prodId = A1iot device
     * null xin device null  device status = on".
     */
    public static String secureDeviceInfo(DeviceInfoEntity device) {
        String info;
        if (device == null) {
            info = "device info:is null;";
            return info;
        }
        info = "device info:";
        String prod = device.getProdId();
        if (TextUtils.isEmpty(prod)) {
            info += "prodId null;";
        } else {
            info += " prodId = " + prod;
        }

        String eDev = device.getDeviceId();
        if (TextUtils.isEmpty(eDev)) {
            info += "iot device null ";
        } else {
            info += " iot device = " + Util.formatStringByStar(eDev);
        }

        String sDev = device.getXinDevId();
        if (TextUtils.isEmpty(sDev)) {
            info += "xin device null ";
        } else {
            info += " xin device = " + Util.formatStringByStar(sDev);
        }

        String status = device.getStatus();
        if (TextUtils.isEmpty(status)) {
            info += "device status null ";
        } else {
            info += " device status = " + status;
        }
        return info;
    }

    /**
     * 获取设备icon
     *
     * @param deviceInfo {@link DeviceInfoEntity}
     * @return 设备icon
     */
    public static int getIconByDeviceInfo(DeviceInfoEntity deviceInfo) {
        // Starting value, also returned for a null device.
        int iconResId = ICON_TSN2_ORANGE;
        if (deviceInfo == null) {
            Log.warn(TAG, "get icon devcie info is null");
            return iconResId;
        }
        String prodId = deviceInfo.getProdId();
        // isStereo logs a secureDeviceInfo summary on every call, so each icon lookup writes one
        // info log.
        if (isStereo(deviceInfo)) {
            // A null prodId is treated as an empty id. Unknown ids fall through to the big group
            // icon.
            switch (prodId == null ? "" : prodId) {
                case "X007":
                    iconResId = ICON_TSN1_SMALL;
                    break;
                case "0070":
                default:
                    iconResId = ICON_TSN1_BIG;
                    break;
            }
        } else {
            // Non-stereo devices get a per-product icon from the single-speaker table.
            iconResId = getSigleIconByDeviceInfo(prodId);
        }
        return iconResId;
    }

    /**
     * 获取设备DevName,当设备是立体声的时候,返回立体声名称,反之,返回该设备现在的名称
     *
     * @param deviceInfo {@link DeviceInfoEntity}
     * @return 设备名称
     */
    public static String getStereoOrSpeakerName(DeviceInfoEntity deviceInfo) {
        if (deviceInfo == null) {
            Log.warn(TAG, "get stereo name device error");
            return "";
        }
        String devName = deviceInfo.getDevName();
        if (!isStereo(deviceInfo)) {
            Log.warn(TAG, "get stereo name device not stereo");
            return devName;
        }

        Map<String, Object> map = deviceInfo.getStereoInfo();
        if (map == null) {
            Log.warn(TAG, "get stereo name stereo error");
            return devName;
        }
        // "stereoName" replaces the device name only when it is a non-empty String. Any other
        // type, or an empty string, keeps getDevName(), which may itself be null.
        Object obj = map.get(DEVICE_STEREO_NAME);
        if (obj == null) {
            Log.warn(TAG, "get stereo name object error");
            return devName;
        }
        if (obj instanceof String) {
            String temp = (String) obj;
            if (!temp.isEmpty()) {
                devName = temp;
            }
        }
        return devName;
    }

    /**
     * 设备是否正在播放
     *
     * @param deviceInfo 设备
     * @return 正在播放 true
     */
    public static boolean isPlayingDeviceInfo(DeviceInfoEntity deviceInfo) {
        if (deviceInfo == null) {
            Log.warn(TAG, "is playing device null");
            return false;
        }
        // A device counts as playing when its "audioplayer" service data is JSON with a non-empty
        // "token". For example, {"token":"abc"} gives true, while {"token":""} or a missing
        // service gives false.
        String playingData = getServiceData(deviceInfo, SERVICE_ID_AUDIO_PLAYER);
        if (TextUtils.isEmpty(playingData)) {
            Log.warn(TAG, "is playing services data null");
            return false;
        }
        // A parse failure is only logged, leaves dataJson null and therefore falls into the false
        // branch below.
        com.alibaba.fastjson.JSONObject dataJson = null;
        try {
            dataJson = JSON.parseObject(playingData);
        } catch (com.alibaba.fastjson.JSONException | NumberFormatException e) {
            Log.error(TAG, "dataJson json exception");
        }
        if (dataJson == null) {
            Log.warn(TAG, "is playing services data json null");
            return false;
        }
        String tokenValue = dataJson.getString(SERVICE_AUDIO_PLAYER_TOKEN);
        if (!TextUtils.isEmpty(tokenValue)) {
            Log.warn(TAG, "is playing services tokenValue ok");
            return true;
        }
        Log.warn(TAG, "is playing services tokenValue null");
        return false;
    }

    /**
     * 是否是立体声主设备
     *
     * @param deviceInfo 设备
     * @return 是 true
     */
    public static boolean isStereoPrimaryDevice(DeviceInfoEntity deviceInfo) {
        if (deviceInfo == null) {
            Log.warn(TAG, "is stereo primary device error");
            return false;
        }
        if (!isStereo(deviceInfo)) {
            Log.warn(TAG, "is stereo primary no stereo");
            return false;
        }
        Map<String, Object> map = deviceInfo.getStereoInfo();
        if (map == null) {
            Log.warn(TAG, "is stereo primary device stereo error");
            return false;
        }
        // The device is primary only when stereoInfo's primaryDeviceId is a String equal to this
        // device's XinDevId, not its IoT device id. A missing or non-String value gives false.
        Object object = map.get(DEVICE_STEREO_PRIMARY_ID);
        if (!(object instanceof String)) {
            return false;
        }
        String primaryDevId = (String) object;
        return TextUtils.equals(primaryDevId, deviceInfo.getXinDevId());
    }

    /**
     * 是否支持立体声
     *
     * @param deviceId 设备id
     * @return 是 true
     */
    public static boolean isSupportStereo(String deviceId) {
        DeviceProfileConfig config = SpeakerProfileManager.getSpeakerProfile(deviceId);
        if (config == null || TextUtils.isEmpty(config.getSupportStereo())) {
            return false;
        }
        // A plain substring test on the profile's supportStereo string: "1,2" or "12" gives true,
        // "1" gives false. A missing profile or an empty value gives false above.
        return config.getSupportStereo().contains("2");
    }

    /**
     * 获取设备名称: 房间名 + 立体声或设备名称
     *
     * @param currentDevice 目标设备
     * @param room          设备没有房间名时使用的房间
     * @return 设备名称
     */
    public static String getDeviceNameForCurrentDevice(DeviceInfoEntity currentDevice, String room) {
        if (currentDevice == null) {
            Log.warn(TAG, "get stereo name device error");
            return "";
        }
        // The device's own room name wins, then the fallback room, then an empty string, so temp
        // is never null here.
        String temp = currentDevice.getRoomName();
        if (TextUtils.isEmpty(temp)) {
            if (!TextUtils.isEmpty(room)) {
                temp = room;
            } else {
                temp = "";
            }
        }
        // A space is always inserted, so with no room the result starts with a space, e.g. "
        // Speaker". A null name from getStereoOrSpeakerName is appended by StringBuilder as the
        // text "null".
        StringBuilder builder = new StringBuilder(temp);
        builder.append(" ").append(getStereoOrSpeakerName(currentDevice));
        return builder.toString();
    }

    /**
     * Maps a product id to the icon for a single, non-stereo speaker; getIconByDeviceInfo is its
     * only caller here.
     */
    private static int getSigleIconByDeviceInfo(String prodId) {
        int iconRes = ICON_TSN2_ORANGE;
        // A null prodId is treated as an empty id. Unlisted ids fall back to the
        // same icon as the initial value, so the explicit "001T"/"003T"/"004F" case changes
        // nothing.
        switch (prodId == null ? "" : prodId) {
            case "003R":
            case "005E":
            case "004L":
            case "0043":
                iconRes = ICON_TSN2_SR;
                break;
            case "001T":
            case "003T":
            case "004F":
                iconRes = ICON_TSN2_ORANGE;
                break;
            case "X005":
            case "X006":
            case "0071":
                iconRes = ICON_TSN2_U;
                break;
            case "0070":
                iconRes = ICON_TSN1_S;
                break;
            case "X007":
                iconRes = ICON_TSN1_MINI;
                break;
            default:
                iconRes = ICON_TSN2_ORANGE;
                break;
        }
        return iconRes;
    }

    /**
     * Returns the data string of the first service whose id equals serviceId. It returns "" for a
     * null device, an empty service list, no match or empty data, and never returns null.
     */
    public static String getServiceData(DeviceInfoEntity deviceInfo, String serviceId) {
        if (deviceInfo == null) {
            Log.warn(TAG, "get service data device null");
            return "";
        }
        List<DeviceServiceEntity> deviceServices = deviceInfo.getServices();
        if (deviceServices == null || deviceServices.isEmpty()) {
            Log.warn(TAG, "get service data deviceServices null");
            return "";
        }
        String data = "";
        for (DeviceServiceEntity entity : deviceServices) {
            String id = entity.getServiceId();
            // Services with an empty id never match, so an empty serviceId always yields "".
            if (TextUtils.isEmpty(id) || !TextUtils.equals(id, serviceId)) {
                continue;
            }
            Log.info(TAG, "get service data get audio playerl");
            data = entity.getData();
            if (TextUtils.isEmpty(data)) {
                Log.info(TAG, "get service data audio data null");
                data = "";
                // Both branches break, so later services with the same id are ignored even when
                // the first one has empty data.
                break;
            } else {
                Log.info(TAG, "get service data audio data");
                break;
            }
        }

        return data;
    }

    /**
     * 获取设备的Icon
     *
     * @param device 设备
     * @return icon icon
     */
    public static String getDeviceIconUrl(DeviceInfoEntity device) {
        if (device == null) {
            return "";
        }
        String deviceProdId = device.getProdId();
        Log.info(TAG, "getDeviceIconUrl deviceProdId=", deviceProdId);
        // The URL is base root + prodId + suffix. The suffix comes from getStereoIconUrl for
        // stereo devices; otherwise it is "/" + subProdId + "/iconB.png" when subProdId is set,
        // else "/iconB.png". For example, root "R", prodId "P1" and subProdId "S2" give
        // "RP1/S2/iconB.png".
        String serviceIconUrl = LOCAL_DEVICE_ICON_B;
        if (DeviceUtil.isStereo(device)) {
            serviceIconUrl = getStereoIconUrl(device);
        } else {
            String subProdId = device.getSubProdId();
            Log.info(TAG, "getDeviceIconUrl subProdId=", subProdId);
            if (!TextUtils.isEmpty(subProdId)) {
                serviceIconUrl = URL_SEPARATOR + subProdId + LOCAL_DEVICE_ICON_B;
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append(DeviceUtil.getBaseUrl())
                .append(deviceProdId)
                .append(serviceIconUrl);
        return builder.toString();
    }

    /**
     * 获取立体声icon
     *
     * @param device 设备
     * @return icon
     */
    public static String getStereoIconUrl(DeviceInfoEntity device) {
        // Falls back to DEFAULT_DEVICE_STEREO when there is no stereo service data, when
        // FastJsonUtils.parseObject returns null, or when "icon" is empty. A null device also
        // reaches the first fallback, because getServiceData returns "" for it.
        String stereoServiceData = getServiceData(device, STEREO_SERVICE_ID);
        if (TextUtils.isEmpty(stereoServiceData)) {
            Log.warn(TAG, "getStereoIconUrl no stereo service data");
            return DEFAULT_DEVICE_STEREO;
        }

        com.alibaba.fastjson.JSONObject dataJson = FastJsonUtils.parseObject(stereoServiceData);
        if (dataJson == null) {
            Log.warn(TAG, "getStereoIconUrl data json null");
            return DEFAULT_DEVICE_STEREO;
        }
        String stereoIcon = dataJson.getString(KEY_STEREO_ICON);
        Log.info(TAG, "getStereoIconUrl stereoIcon=", stereoIcon);
        if (TextUtils.isEmpty(stereoIcon)) {
            return DEFAULT_DEVICE_STEREO;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(PATH_STEREO)
                .append(URL_SEPARATOR)
                .append(stereoIcon)
                .append(LOCAL_DEVICE_ICON_B);
        return builder.toString();
    }

    /**
     * BaseUrl
     *
     * @return cloud root path
     */
    public static String getBaseUrl() {
        // The root is joined directly to the product id in getDeviceIconUrl, and no separator is
        // added there.
        return IotHostManager.getInstance().getCloudUrlRootPath();
    }

    /**
     * 设备列表转json
     *
     * @return jsonArray
     */
    public static JSONArray deviceListToJsonArray(List<DeviceInfoEntity> deviceList) {
        // A null or empty list gives an empty array. Null entries are skipped, so the array can be
        // shorter than the list.
        JSONArray jsonArray = new JSONArray();
        if (deviceList == null || deviceList.isEmpty()) {
            Log.warn(TAG, "device list to json array list null");
            return jsonArray;
        }
        for (DeviceInfoEntity device : deviceList) {
            if (device == null) {
                Log.warn(TAG, "device list to json array entity null");
                continue;
            }
            JSONObject object = deviceToJsonObject(device);
            jsonArray.put(object);
        }
        return jsonArray;
    }

    public static JSONObject deviceToJsonObject(DeviceInfoEntity device) {
        JSONObject object = new JSONObject();
        if (device == null) {
            Log.warn(TAG, "device to object device null");
            return object;
        }
        try {
            // Writes the keys deviceId, xinDevid, status and prodId. org.json's put with a null
            // value removes the key, so null fields are simply absent from the object.
            object.put(DEVICE_ID, device.getDeviceId());
            object.put(DEVICE_SPEAKER_ID, device.getXinDevId());
            object.put(DEVICE_STATUS, device.getStatus());
            object.put(DEVICE_PROD_ID, device.getProdId());
            List<DeviceServiceEntity> serviceEntityList = device.getServices();
            // An empty service list leaves out the "services" key instead of writing an empty
            // array.
            if (serviceEntityList == null || serviceEntityList.isEmpty()) {
                Log.warn(TAG, "device to object services null");
            } else {
                object.put(DEVICE_SERVICES, servicesToJsonArray(serviceEntityList));
            }
        } catch (JSONException e) {
            // If a put throws, the remaining keys are skipped, but the partly filled object is
            // still returned.
            Log.error(TAG, "deviceInfoEntityToObject error");
        }
        return object;
    }

    /**
     * Iterates the list directly, so it must not be null; deviceToJsonObject checks this before
     * calling. Each service becomes {"serviceId": ..., "data": ...}, with data kept as the raw
     * string and not parsed into nested JSON.
     */
    public static JSONArray servicesToJsonArray(List<DeviceServiceEntity> services) {
        JSONArray array = new JSONArray();
        for (DeviceServiceEntity service : services) {
            if (service == null) {
                Log.warn(TAG, "device to object service entity null");
                continue;
            }
            JSONObject object = new JSONObject();
            try {
                object.put(DEVICE_SERVICE_ID, service.getServiceId());
                object.put(DEVICE_SERVICE_DATA, service.getData());
            } catch (JSONException e) {
                Log.error(TAG, "services to json array error");
            }
            // The object is appended even when a put failed, so every non-null service produces
            // one entry.
            array.put(object);
        }
        return array;
    }

    /**
     * 获取主设备信息
     *
     * @param device 设备
     * @return 主设备信息
     */
    public static DeviceInfoEntity getPrimaryDevice(DeviceInfoEntity device) {
        // Looks up the stereo primary by the primaryDeviceId in stereoInfo through
        // DeviceListSingleton's XinDevId lookup. It does not call isStereo and only needs
        // stereoInfo to be present. Any miss returns the input device, so the result is null only
        // when the input is null.
        if (device == null) {
            Log.warn(TAG, "get primary device error");
            return device;
        }
        Map<String, Object> map = device.getStereoInfo();
        if (map == null) {
            Log.warn(TAG, "is stereo primary device stereo error");
            return device;
        }
        Object object = map.get(DEVICE_STEREO_PRIMARY_ID);
        if (!(object instanceof String)) {
            return device;
        }
        String primaryDevId = (String) object;
        DeviceInfoEntity primaryEntity = DeviceListSingleton.getInstance().getDeviceByXinDevId(primaryDevId);
        return primaryEntity != null ? primaryEntity : device;
    }
}
