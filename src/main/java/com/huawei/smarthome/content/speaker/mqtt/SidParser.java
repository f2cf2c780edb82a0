/*
 * Turns a device's MQTT service report into a map of coded entries: parseSid walks the message's
 * services array and, per sid, either splits the data into four-digit property codes through
 * addProperty or keeps it whole under a two-digit group code through addSid. Both paths store JSON
 * objects holding devid, value and key, built by the two addObject overloads. The smartspeaker and
 * audioplayer branches consult isCurrentDeviceId, which compares devId with the id stored in
 * DbConfig, and the static sIsFilter flag, set through setMqttReportRule, decides whether
 * audioplayer data from other devices is kept. A volume value for the current device is also sent
 * out on the EventBus.
 */
package com.huawei.smarthome.content.speaker.mqtt;

import android.text.TextUtils;
import android.util.ArrayMap;

import cafebabe.EventBus;

import com.huawei.smarthome.content.speaker.db.service.DbConfig;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description： Professional sid parse mqtt message </>
 */

public class SidParser {
    public static final String TAG = SidParser.class.getSimpleName();

    public static final String JSON_FLAG_SID = "sid";

    public static final String JSON_FLAG_DEVICE_ID = "devId";

    public static final String OBJECT_FLAG_DEVICE_ID = "DevID";

    public static final String PARAM_FLAG_DATA = "data";

    public static final String PARAM_FLAG_SERVICES = "services";

    public static final String SID_SMART_SPEAKER = "smartspeaker";

    public static final String SID_AUDIO_PLAYER = "audioplayer";

    /**
     * Same two-digit group code that addSid uses for the stereo sid; the stereo property codes
     * 0901 to 0903 begin with it.
     */
    public static final String STEREO_MESSAGE_ALL = "09";

    /**
     * Group code under which addSid stores a whole battery report; the battery property codes 1001
     * to 1003 share this prefix.
     */
    public static final String BATTERY_MESSAGE_ALL_SIGN = "10";

    public static final String MQTT_MESSAGE_TYPE_STEREO = "stereo";

    public static final String SPEAKER_ROLE_TYPE = "1101";

    public static final String SPEAKER_ROLE_KEY = "role";

    /**
     * Static and shared by every caller: while true, audioplayer entries are kept only when devId
     * matches the stored device id; while false, they are kept for any device.
     */
    public static boolean sIsFilter = true;

    // report sid type list <"smartspeaker", "audioplayer">
    public static ArrayList<String> sFilterSidList = new ArrayList<>(2);

    public static final String STEREO_MESSAGE_LINK_STATE = "0902";

    public static final String STEREO_MESSAGE_CREATE_STATE = "0901";

    public static final String STEREO_MESSAGE_NAME = "0903";

    public static final String IDENTIFIER_COMMUNICATION = "communication";

    public static final String IDENTIFIER_VOICEPRINT = "voiceprint";

    public static final String IDENTIFIER_HW_ACCOUNT = "hwaccount";

    public static final String IDENTIFIER_NET_INFO = "netInfo";

    public static final String IDENTIFIER_BATTERY = "battery";

    public static final String IDENTIFIER_SPEAKERROLE = "speakerrole";

    // combine object key
    public static final String ADD_OBJECT_FLAG_VALUE = "value";

    public static final String ADD_OBJECT_FLAG_DEVICE_ID = "devid";

    public static final String ADD_OBJECT_NAME_FLAG = "key";

    // the first Sid List
    public static final int FIRST_SID_LIST_LENGTH = 2;

    /**
     * Any parseType other than this value, not only PARSE_PROPERTY_TYPE_BY_ALL, makes parseSid
     * take the addSid path.
     */
    public static final int PARSE_PROPERTY_TYPE_BY_ONE = 0;

    public static final int PARSE_PROPERTY_TYPE_BY_ALL = 1;

    static {
        // Only the sids in this list make isCurrentDeviceId look up the stored device id; for
        // every other sid it returns false.
        sFilterSidList.add(SID_SMART_SPEAKER);
        sFilterSidList.add(SID_AUDIO_PLAYER);
    }

    // 按sid解析设备的各个属性，放入map
    public static void addProperty(String sid, String devId, Map<String, Object> map, JSONObject data) throws
            JSONException {
        // An empty sid or devId, or a null data object, leaves the map unchanged.
        if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(devId) || data == null) {
            Log.warn(TAG, "add property param invalid");
            return;
        }
        // Only the smartspeaker and audioplayer branches read this flag, so the lookup result is
        // unused for the other sids.
        boolean isSpeakerId = isCurrentDeviceId(sid, devId);
        switch (sid) {
            case IDENTIFIER_COMMUNICATION:
                // Example: devId "d1" with data {"directive": X} stores under "0101" the object
                // {"devid":"d1","value":X,"key":"0101"}; if the key is absent, nothing is added.
                addObject(map, devId, data, "directive", "0101");
                break;
            case IDENTIFIER_VOICEPRINT:
                addObject(map, devId, data, "trainingProcess", "0201");
                addObject(map, devId, data, "trainingState", "0202");
                break;
            case IDENTIFIER_HW_ACCOUNT:
                addObject(map, devId, data, "session", "0301");
                addObject(map, devId, data, "activeState", "0302");
                break;
            case IDENTIFIER_SPEAKERROLE:
                addObject(map, devId, data, "role", "1101");
                Log.info(TAG, "battery current status, one data is :", data.toString());
                break;
            case SID_SMART_SPEAKER:
                parseSidSmartSpeaker(devId, map, data, isSpeakerId);
                break;
            case SID_AUDIO_PLAYER:
                parseSidAudioPlayer(devId, map, data, isSpeakerId);
                break;
            case IDENTIFIER_NET_INFO:
                addObject(map, devId, data, "SSID", "0801");
                addObject(map, devId, data, "IP", "0802");
                break;
            case MQTT_MESSAGE_TYPE_STEREO:
                addObject(map, devId, data, "createState", "0901");
                addObject(map, devId, data, "linkState", "0902");
                addObject(map, devId, data, "stereoName", "0903");
                break;
            case IDENTIFIER_BATTERY:
                // 电量
                addObject(map, devId, data, "voltage", "1001");
                // 充电
                addObject(map, devId, data, "charge", "1002");
                // restrictMaxVolume
                addObject(map, devId, data, "restrictMaxVolume", "1003");
                Log.info(TAG, "battery current status, one data is :", data.toString());
                break;
            // Unknown sids are ignored without a log entry.
            default:
                break;
        }
    }

    public static void addSid(String sid, String devId, Map<String, Object> map, JSONObject data) throws
            JSONException {
        // Unlike addProperty, a null map also ends the call here.
        if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(devId) || map == null || data == null) {
            Log.warn(TAG, "input param miss");
            return;
        }
        boolean isSpeakerId = isCurrentDeviceId(sid, devId);
        switch (sid) {
            case IDENTIFIER_COMMUNICATION:
                // 通信
                addObject(devId, "01", map, data);
                break;
            case IDENTIFIER_VOICEPRINT:
                // 声纹信息
                addObject(devId, "02", map, data);
                break;
            case IDENTIFIER_HW_ACCOUNT:
                addObject(devId, "03", map, data);
                break;
            case SID_SMART_SPEAKER:
                // The whole smartspeaker block is kept only for the current device, whatever
                // sIsFilter says.
                if (isSpeakerId) {
                    // 智能音箱
                    addObject(devId, "04", map, data);
                }
                break;
            case SID_AUDIO_PLAYER:
                // The audioplayer block goes through reportAudioPlayer, so it follows sIsFilter.
                reportAudioPlayer(devId, map, data, isSpeakerId);
                break;
            case IDENTIFIER_NET_INFO:
                // 网络信息
                addObject(devId, "08", map, data);
                break;
            case MQTT_MESSAGE_TYPE_STEREO:
                // 立体声
                addObject(devId, "09", map, data);
                Log.info(TAG, "stereo current status, data is :", data.toString());
                break;
            case IDENTIFIER_BATTERY:
                // 电量
                addObject(devId, BATTERY_MESSAGE_ALL_SIGN, map, data);
                Log.info(TAG, "battery current status, data is :", data.toString());
                break;
            default:
                break;
        }
    }

    // Parse smart speaker 属性，只放入存在的属性
    public static void parseSidSmartSpeaker(String devId, Map<String, Object> map,
            JSONObject data, boolean isSpeakerId) throws JSONException {
        // 音量
        addObject(map, devId, data, "volume", "0401");
        // Volume change dispatch and the playControl and wifiSSID keys happen only for the current
        // device. The volume change is dispatched only when "volume" is present.
        if (isSpeakerId) {
            // 通知音量变化
            if (data.has("volume")) {
                // The event carries the raw value from the JSON, without conversion to a number.
                EventBus.dispatch(new EventBus.Event2("action_volume_change", data.get("volume")));
            }
            // For any other device, playControl and wifiSSID are left out, while the remaining
            // speaker properties below are still added.
            addObject(map, devId, data, "playControl", "0403");
            // wifiSSID
            addObject(map, devId, data, "wifiSSID", "0404");
        }
        // 是否启用蓝牙功能
        addObject(map, devId, data, "btSwitch", "0402");
        // 蓝牙发现模式
        addObject(map, devId, data, "btDiscoverMode", "0405");
        // 唤醒应答
        addObject(map, devId, data, "wakeupResponse", "0406");
        // 蓝牙连接提示音
        addObject(map, devId, data, "btConnectionTone", "0407");
        // 蓝牙安全模式
        addObject(map, devId, data, "btSafeMode", "0408");
        // 设备的历史连接列表
        addObject(map, devId, data, "pairList", "0409");
        // saleMode
        addObject(map, devId, data, "saleMode", "0410");
        addObject(map, devId, data, "muteStatus", "0411");
    }

    // Parse audio 属性容错机制，如果返回值不存在，就以不给值为准
    public static void parseSidAudioPlayer(String devId, Map<String, Object> map,
            JSONObject data, boolean isSpeakerId) throws JSONException {
        // Both branches make the same call; it is skipped only when filtering is on and devId is
        // not the current device.
        if (!sIsFilter) {
            // 媒体信息
            reportAudioPlayerProperty(devId, map, data);

        } else if (isSpeakerId) {
            // 媒体信息
            reportAudioPlayerProperty(devId, map, data);
        }
    }

    // Report audio player key
    public static void reportAudioPlayerProperty(String devId, Map<String, Object> map, JSONObject data) throws
            JSONException {
        addObject(map, devId, data, "token", "0501");
        // metadata
        addObject(map, devId, data, "metadata", "0502");
        // progress
        addObject(map, devId, data, "progress", "0503");
        // playState
        addObject(map, devId, data, "playState", "0504");
        // bufferState
        addObject(map, devId, data, "bufferState", "0505");
    }

    // Report audioPlayer message all
    public static void reportAudioPlayer(String devId, Map<String, Object> map, JSONObject data, boolean isSpeakerId)
            throws JSONException {
        // Same rule as parseSidAudioPlayer, but the whole data object is stored under group code
        // "05".
        Log.info(TAG, "reportAudioPlayer: ", sIsFilter);
        if (!sIsFilter) {
            // 媒体信息
            addObject(devId, "05", map, data);
        } else if (isSpeakerId) {
            // 媒体信息
            addObject(devId, "05", map, data);
        }
    }

    // add json to map
    public static void addObject(Map<String, Object> map, String devId, JSONObject data, String dataKey,
            String newKey) throws JSONException {
        // has() is checked first, so get() does not throw for a missing key; a JSON null is stored
        // by org.json as JSONObject.NULL, which is not Java null, so it passes this check and is
        // added as the value.
        if (data.has(dataKey) && data.get(dataKey) != null) {
            JSONObject object = new JSONObject();
            object.put(ADD_OBJECT_FLAG_DEVICE_ID, devId);
            object.put(ADD_OBJECT_FLAG_VALUE, data.get(dataKey));
            object.put(ADD_OBJECT_NAME_FLAG, newKey);
            // A later entry with the same code replaces an earlier one, so within one message the
            // last service with a given sid wins.
            map.put(newKey, object);
        }
    }

    // add json to map
    public static void addObject(String devId, String key, Map<String, Object> map, JSONObject data) throws
            JSONException {
        // No key check is made here: the whole data object becomes the value under the two-digit
        // group code.
        JSONObject object = new JSONObject();
        object.put(ADD_OBJECT_FLAG_DEVICE_ID, devId);
        object.put(ADD_OBJECT_FLAG_VALUE, data);
        object.put(ADD_OBJECT_NAME_FLAG, key);
        map.put(key, object);
    }

    public static boolean isCurrentDeviceId(String sid, String devId) {
        boolean isTrue = false;
        if (sFilterSidList.contains(sid)) {
            // A missing or non-string stored id is replaced by an empty string, which the
            // non-empty devId passed by the callers never equals.
            Object deviceId = DbConfig.get(OBJECT_FLAG_DEVICE_ID);
            isTrue = devId.equals(deviceId instanceof String ? (String) deviceId : "");
            Log.info(TAG, "devId is sample to dbDeviceId ?" + isTrue);
        }
        return isTrue;
    }

    public static Map<String, Object> parseSid(JSONObject msgJson, int parseType) throws JSONException {
        // The returned map is never null; invalid input yields an empty map.
        Map<String, Object> sidJsonMap = new ArrayMap<>();
        if (msgJson == null || !msgJson.has(JSON_FLAG_DEVICE_ID)) {
            Log.warn(TAG, "Messsage from the MQTT DO NOT has devId!");
            return sidJsonMap;
        }
        String devId = msgJson.getString(JSON_FLAG_DEVICE_ID);
        // A missing services key, or one that is not an array, ends parsing with an empty map.
        if (!msgJson.has(PARAM_FLAG_SERVICES) || !(msgJson.get(PARAM_FLAG_SERVICES) instanceof JSONArray)
        ) {
            Log.warn(TAG,
                    new Object[]{"Messsage from the MQTT DO NOT has services! devId=", CommonLibUtil.fuzzyData(devId)});
            return sidJsonMap;
        }
        JSONArray servicesJson = msgJson.getJSONArray(PARAM_FLAG_SERVICES);
        int sidCount = servicesJson.length();
        for (int i = 0; i < sidCount; i++) {
            // An array element that is not an object makes getJSONObject throw, which ends the
            // whole parse and reaches the caller as a JSONException.
            JSONObject serviceJson = servicesJson.getJSONObject(i);
            if (!serviceJson.has(JSON_FLAG_SID)) {
                Log.warn(TAG,
                        new Object[]{"Messsage from the MQTT DO NOT has sid!devId=", CommonLibUtil.fuzzyData(devId)});
                continue;
            }
            String sid = serviceJson.getString(JSON_FLAG_SID);
            // Example: {"devId":"d1","services":[{"sid":"netInfo","data":{"IP":"x"}}]} yields
            // {"0802": {devid d1, value "x", key "0802"}} with PARSE_PROPERTY_TYPE_BY_ONE, and
            // {"08": {devid d1, value {"IP":"x"}, key "08"}} otherwise.
            if (serviceJson.has(PARAM_FLAG_DATA) && (serviceJson.get(PARAM_FLAG_DATA) instanceof JSONObject)) {
                if (parseType == PARSE_PROPERTY_TYPE_BY_ONE) {
                    addProperty(sid, devId, sidJsonMap, serviceJson.getJSONObject(PARAM_FLAG_DATA));
                } else {
                    addSid(sid, devId, sidJsonMap, serviceJson.getJSONObject(PARAM_FLAG_DATA));
                }
            } else {
                // A service whose data is absent or not an object is logged and skipped, and
                // parsing continues with the next service.
                Log.warn(TAG,
                        new Object[]{"Messsage from the MQTT DO NOT has data!sid=",
                                CommonLibUtil.fuzzyData(sid), "devId=", CommonLibUtil.fuzzyData(devId)});
            }
        }
        return sidJsonMap;
    }

    /**
     * 设置是否只上报当前设备的smartspeaker和audioplayer消息
     */
    public static void setMqttReportRule(boolean isFilter) {
        Log.info(TAG, "setMqttReportRule: ", isFilter);
        // The new flag applies to every parse that runs after this call.
        sIsFilter = isFilter;
    }
}
