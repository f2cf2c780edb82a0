/*
 * Creates, confirms, cancels and deletes a two-speaker stereo pair through one shared instance.
 * initDevices must load the device list first. createStereo builds a body from that list, posts it
 * to the cloud and, when processResult accepts the reply, pushes a stereo property to each device
 * through AiLifeProxy. createCloudStereoInfo stores the master device id in mPrimaryDeviceId, and
 * confirmStereo falls back on it when given no id. Results go back through the TwoCallback, with a
 * Throwable first on failure and "success" second on success.
 */
package com.huawei.smarthome.content.speaker.stereo.util;

import android.text.TextUtils;

import cafebabe.AppContext2;
import cafebabe.StringUtils2;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.smarthome.common.entity.utils.SpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.callback.TwoCallback;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.domain.DomainKeyEnum;
import com.huawei.smarthome.content.speaker.network.ContentSpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.DomainManagerUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.json.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建立体声工具类
 */
public class CreateStereoManager {
    public static final String TAG = CreateStereoManager.class.getSimpleName();

    /**
     * Guards both the creation of the instance and the refilling of mDeviceList in initDevices.
     */
    public static final Object LOCK = new Object();

    /**
     * Volatile so the double-checked read in getInstance sees a fully built instance.
     */
    public static volatile CreateStereoManager sInstance;

    /**
     * Holds the pair in order: index 0 and index 1 decide which device gets which paired id, and
     * createStereoOfDevices requires exactly two entries.
     */
    public List<DeviceInfoEntity> mDeviceList = new ArrayList<>(16);

    /**
     * Master device id from the last createCloudStereoInfo or confirmStereo call; it stays empty
     * until one of them sets it.
     */
    public String mPrimaryDeviceId = "";

    /**
     * 单例
     *
     * @return CreateStereoManager
     */
    public static CreateStereoManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads from both creating one.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new CreateStereoManager();
                }
            }
        }
        return sInstance;
    }


    /**
     * 初始化设备列表
     *
     * @param devices 设备
     */
    public void initDevices(ArrayList<DeviceInfoEntity> devices) {
        Log.info(TAG, "normal initDevices devices");
        if (devices == null) {
            Log.warn(TAG, "initDevices device is null");
            return;
        }
        // The same list object is cleared and refilled under the lock; a null argument returns
        // early and leaves the previous devices in place.
        synchronized (LOCK) {
            mDeviceList.clear();
            mDeviceList.addAll(devices);
        }
    }

    /**
     * 二次确认接口调用
     *
     * @param primaryDeviceId 主设备
     * @param responseCallback responseCallback
     */
    public void confirmStereo(String primaryDeviceId, TwoCallback<Object, Object> responseCallback) {
        // With no callback, nothing is sent and nothing is reported.
        if (responseCallback == null) {
            Log.warn(TAG, "confirmStereo callback is wrong");
            return;
        }
        // A non-empty argument overwrites the stored id; an empty one keeps whatever
        // createCloudStereoInfo or an earlier confirm stored.
        if (!TextUtils.isEmpty(primaryDeviceId)) {
            mPrimaryDeviceId = primaryDeviceId;
        } else {
            Log.warn(TAG, "confirmStereo primaryDeviceId is null");
        }

        // Fails through the callback only when neither the argument nor the stored field gives an
        // id.
        if (TextUtils.isEmpty(mPrimaryDeviceId)) {
            Log.warn(TAG, "confirmStereo callback is wrong");
            responseCallback.callback(new Throwable("mPrimaryDeviceId is null"), null);
            return;
        }

        try {
            // For id "A" the body is {"type":"stereo","key":"masterDeviceId","value":"A"}, posted
            // to the confirm URL with "A" also in the deviceId header.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "stereo");
            jsonObject.put("key", "masterDeviceId");
            jsonObject.put("value", mPrimaryDeviceId);

            Headers.Builder builder = ContentSpeakerCloudHttp.createHeadersBuilder();
            builder.add("deviceId", mPrimaryDeviceId);

            Request request = new Request.Builder()
                    .url(SpeakerCloudHttp.getUrlSessionPre() +
                            DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.STEREO_CONFIRM_URL.toString()))
                    .method("POST", RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                    .headers(builder.build())
                    .build();
            SpeakerCloudHttp.initClient();
            // Success is reported only after processResult accepts the reply; on rejection
            // processResult has already called back with the error.
            SpeakerCloudHttp.get(request, (errorCode, message, object) -> {
                if (processResult(object, responseCallback)) {
                    responseCallback.callback(null, "success");
                }
            });
        } catch (JSONException e) {
            Log.error(TAG, "deal json error");
        }
    }

    /**
     * 创建立体声
     *
     * @param name 立体名称
     * @param type 创建类型
     * @param responseCallback responseCallback
     */
    public void createStereo(String name, int type, TwoCallback<Object, Object> responseCallback) {
        // An empty name or a null callback returns without any request or callback.
        if (TextUtils.isEmpty(name) || responseCallback == null) {
            return;
        }
        // Builds the body from the loaded devices and, as a side effect, stores the master id in
        // mPrimaryDeviceId.
        JSONObject body = createCloudStereoInfo(name);
        if (body == null) {
            responseCallback.callback(new Throwable("createCloudStereoInfo fail"), null);
            Log.warn(TAG, "createCloudStereoInfo fail");
            return;
        }
        try {
            // createCloudStereoInfo put this key into every body it returns, so getString finds
            // it; the header carries the same id.
            String deviceId = body.getString("masterDeviceId");
            if (TextUtils.isEmpty(deviceId)) {
                responseCallback.callback(new Throwable("body is fail"), null);
                Log.warn(TAG, "createCloudStereoInfo body device id fail");
                return;
            }
            Headers.Builder builder = ContentSpeakerCloudHttp.createHeadersBuilder();
            builder.add("deviceId", deviceId);

            Request request = new Request.Builder()
                    .url(SpeakerCloudHttp.getUrlSessionPre()
                            + DomainManagerUtils.getInstance().getDomain(
                            DomainKeyEnum.STEREO_URL.toString()))
                    .method("POST", RequestBody.create(MediaType.parse(
                            "application/json"), body.toString()))
                    .headers(builder.build())
                    .build();
            SpeakerCloudHttp.initClient();
            // Only a reply with code "0" and msg "success" moves on to pushing the stereo
            // property, with the given type, to the devices.
            SpeakerCloudHttp.get(request, (errorCode, message, object) -> {
                if (processResult(object, responseCallback)) {
                    createStereoOfDevices(type, responseCallback);
                }
            });
        } catch (JSONException e) {
            Log.error(TAG, "Json parse error");
        }
    }

    /**
     * 取消创建立体声
     *
     * @param responseCallback responseCallback
     */
    public void cancelCreateStereo(TwoCallback<Object, Object> responseCallback) {
        if (responseCallback == null) {
            return;
        }
        Log.info(TAG, "cancel create stereo");
        // Makes no cloud call and only pushes createType 2 to the devices, so the two-device rule
        // of createStereoOfDevices applies here too.
        createStereoOfDevices(2, responseCallback);
    }

    /**
     * 删除立体声
     *
     * @param deviceId 设备id
     * @param responseCallback responseCallback
     */
    public void deleteStereo(String deviceId, final TwoCallback<Throwable, Object> responseCallback) {
        if (responseCallback == null) {
            Log.warn(TAG, "delete Stereo callback is null");
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            responseCallback.callback(new Throwable("deleteStereo data is null"), null);
            Log.warn(TAG, "delete Stereo deviceId is null");
            return;
        }
        Headers.Builder builder = ContentSpeakerCloudHttp.createHeadersBuilder();
        builder.add("deviceId", deviceId);

        // DELETE with an empty JSON body; the device id travels only in the header.
        Request request = new Request.Builder()
                .url(SpeakerCloudHttp.getUrlSessionPre() + DomainManagerUtils.getInstance().getDomain(
                        DomainKeyEnum.STEREO_URL.toString()))
                .method("DELETE", RequestBody.create(MediaType.parse("application/json"), ""))
                .headers(builder.build())
                .build();
        SpeakerCloudHttp.initClient();

        // A non-null response counts as success unless its body carries a non-zero error code.
        SpeakerCloudHttp.get(request, (errorCode, message, object) -> {
            if (object == null) {
                // Each outcome is reported to BI before the callback: false here and on a non-zero
                // code, true on success.
                reportStereoResult(false);
                responseCallback.callback(new Throwable("deleteStereo response is null"), null);
                Log.warn(TAG, "delete Stereo object is null");
                return;
            }
            JSONObject deleteResult = Util.objToJsonObj(object.toString());
            // optString defaults to "0", and a body that objToJsonObj cannot parse gives null;
            // both fall through to success. For example {"code":"1"} fails, while {"msg":"x"}
            // succeeds.
            if (deleteResult != null && !TextUtils.equals(deleteResult.optString("code", "0"), "0")) {
                reportStereoResult(false);
                responseCallback.callback(new Throwable(deleteResult.toString()), null);
                Log.warn(TAG, "delete Stereo response is error");
                return;
            }

            Log.info(TAG, "delete Stereo success ");
            reportStereoResult(true);
            responseCallback.callback(null, "success");
        });
    }

    /**
     *  find pair device id
     *
     * @return pair device id
     */
    private String checkStereoStatus() {
        // Walks the devices in order and returns the first non-empty masterDeviceId found in a
        // device's stereo info. Null devices, missing info and info that does not parse are
        // skipped. An empty result tells createStereoOfDevices to send to both devices.
        String primaryDeviceId = "";
        for (DeviceInfoEntity deviceInfo : mDeviceList) {
            if (deviceInfo == null) {
                continue;
            }
            Map<String, Object> stereoInfo = deviceInfo.getStereoInfo();
            if (stereoInfo == null) {
                continue;
            }
            JSONObject stereoInfoJson = Util.objToJsonObj(stereoInfo.toString());
            if (stereoInfoJson == null) {
                continue;
            }
            // 设备不支持AP的立体声
            if (!stereoInfoJson.optBoolean("isSupportStereoAPVersion", true)) {
                Log.info(TAG, "stereo not support ApVersion");
                break;
            }
            int state = stereoInfoJson.optInt("linkStateFromDevice", 0);
            // A missing link state reads as 0, so only an explicit 1 lets the search read the
            // master id; any other value stops it with an empty id.
            if (state != 1) {
                Log.info(TAG, "stereoState exception");
                break;
            }
            // optString gives "" when the key is missing, and the loop then moves on to the next
            // device.
            primaryDeviceId = stereoInfoJson.optString("masterDeviceId");
            // 获取到主设备id则停止查找
            if (!TextUtils.isEmpty(primaryDeviceId)) {
                break;
            }
        }
        Log.info(TAG, StringUtils2.newBuilder("only send primary ? = %{public}b")
                .append(!TextUtils.isEmpty(primaryDeviceId)).toString());
        return primaryDeviceId;
    }

    /**
     * createStereoOfDevices
     *
     * @param createType 创建类型，2 为取消
     * @param responseCallback 回调
     */
    private void createStereoOfDevices(int createType, TwoCallback<Object, Object> responseCallback) {
        // Exactly two devices are required because each device is given the other's id as its
        // pair.
        if (mDeviceList.size() != 2) {
            responseCallback.callback(new Throwable("device list data is error"), null);
            Log.warn(TAG, "createStereoOfDevices: device list data is error");
            return;
        }
        Log.info(TAG, StringUtils2.concatWithInt("createStereoOfDevices type = %{public}d", createType));

        // 查找主设备id
        String primaryDeviceId = checkStereoStatus();
        for (int index = 0; index < mDeviceList.size(); index++) {
            DeviceInfoEntity deviceInfo = mDeviceList.get(index);
            if (deviceInfo == null) {
                continue;
            }
            // 如果获取到主设备，则只下发主设备
            if (!TextUtils.isEmpty(primaryDeviceId) && !TextUtils.equals(primaryDeviceId, deviceInfo.getXinDevId())) {
                continue;
            }

            Log.info(TAG, StringUtils2.concatWithInt("createStereoOfDevices device index is :%{public}d", index));
            // The list index chooses the paired id: index 0 is paired with device 1, and index 1
            // with device 0.
            Map<String, Object> deviceInfoStereo = createDeviceStereoInfo(index, deviceInfo, createType);
            if (deviceInfoStereo == null) {
                responseCallback.callback(new Throwable("createStereoOfDevices: send to device info is error"), null);
                Log.warn(TAG, "createDeviceStereoInfo is error");
                // Returning here ends the loop; a request already sent for an earlier device is
                // not undone.
                return;
            }
            AiLifeProxy aiLifeProxy = AppContext2.aiLifeProxy;
            if (aiLifeProxy == null) {
                responseCallback.callback(new Throwable("createStereoOfDevices proxy is null"), null);
                Log.warn(TAG, "createDeviceStereoInfo proxy is null");
                return;
            }
            // The reply is only logged and never reaches responseCallback.
            aiLifeProxy.modifyDeviceProperty(deviceInfo.getDeviceId(), "stereo", deviceInfoStereo,
                    (errorCode, message, response) -> {
                if (response == null) {
                    Log.warn(TAG, "response from cloud is null");
                    return;
                }
                Log.info(TAG, "finish one device create.");
            });
        }
        // Success is reported once the requests are dispatched, without waiting for the device
        // replies.
        responseCallback.callback(null, "success");
    }

    /**
     * processResult
     *
     * @param object object
     * @param responseCallback responseCallback
     * @return boolean
     */
    private boolean processResult(Object object, TwoCallback<Object, Object> responseCallback) {
        // Returns true only when the reply parses and carries code "0" and msg "success". Every
        // false path has already called back with a Throwable, so callers act only on true.
        if (object == null) {
            responseCallback.callback(new Throwable("response is null"), null);
            Log.warn(TAG, "object is null");
            return false;
        }
        try {
            // The reply's toString text is parsed; a null result counts as a failed response.
            JSONObject responseResult = Util.objToJsonObj(object.toString());
            if (responseResult == null) {
                responseCallback.callback(new Throwable("response is null"), null);
                Log.warn(TAG, "response from cloud is null");
                return false;
            }
            // Both code "0" and msg "success" are required; a missing field throws and gives false
            // after the callback reports the failure.
            String code = responseResult.getString("code");
            String msg = responseResult.getString("msg");
            if (!TextUtils.equals(code, "0") || !TextUtils.equals(msg, "success")) {
                responseCallback.callback(new Throwable(responseResult.toString()), null);
                Log.warn(TAG, "response from cloud is error");
                return false;
            }
        } catch (JSONException e) {
            responseCallback.callback(new Throwable("parse response failed"), null);
            Log.error(TAG, "parse obj failed");
            return false;
        }
        return true;
    }

    /**
     * reportStereoResult
     *
     * @param isSuccess 是否成功
     */
    private void reportStereoResult(boolean isSuccess) {
        try {
            // Fixed action and source values go with the outcome, which is sent as "1" for true
            // and "0" for false. A JSONException is only logged, so reporting never interrupts the
            // delete callback.
            JSONObject bodyJson = new JSONObject();
            bodyJson.put("key_bind_action", "2");
            bodyJson.put("key_bind_source", "1");
            bodyJson.put("key_bind_result", isSuccess ? "1" : "0");
            BiReportUtil.reportStereoResult(bodyJson);
        } catch (JSONException e) {
            Log.error(TAG, "report stereo result error");
        }
    }

    /**
     * createStereoEntity
     *
     * @param secondaryType 设备下标 0 或 1
     * @param deviceInfo deviceInfo
     * @param createType 创建类型，2 为取消
     * @return Map<String, Object>
     */
    private Map<String, Object> createDeviceStereoInfo(int secondaryType, DeviceInfoEntity deviceInfo, int createType) {
        // Returns null when the device has no stereo info or the info does not parse;
        // createStereoOfDevices treats null as an error for the whole send.
        Map<String, Object> stereoInfo = deviceInfo.getStereoInfo();
        if (stereoInfo == null) {
            return null;
        }
        JSONObject stereoInfoJson = Util.objToJsonObj(stereoInfo.toString());
        if (stereoInfoJson == null) {
            return null;
        }
        Map<String, Object> stereoMap = null;
        try {
            // On a JSONException partway through, null is returned instead of the partly filled
            // map.
            stereoMap = new HashMap<>(16);
            // createType is passed through unchanged, for example 2 from cancelCreateStereo.
            stereoMap.put("createType", createType);

            // Both slots are read directly, so the list must hold two entries;
            // createStereoOfDevices checks this before calling.
            DeviceInfoEntity rightXinDevInfo = mDeviceList.get(1);
            DeviceInfoEntity leftXinDevInfo = mDeviceList.get(0);
            if (secondaryType == 0 && rightXinDevInfo != null) {
                // 下标0的设备传下标1设备的id
                stereoMap.put("pairedDeviceId", rightXinDevInfo.getDeviceId());
            } else if (secondaryType == 1 && leftXinDevInfo != null) {
                // 下标1的设备传下标0设备的id
                stereoMap.put("pairedDeviceId", leftXinDevInfo.getDeviceId());
            } else {
                // With an index other than 0 or 1, or a null partner, the map is sent without
                // pairedDeviceId.
                Log.warn(TAG, "createDeviceStereoInfo left or right device is null");
            }

            // get throws if deviceType is missing, and null is then returned.
            stereoMap.put("deviceType", stereoInfoJson.get("deviceType"));
            // 声道模式以int下发：左声道0，其他1
            if (TextUtils.equals(stereoInfoJson.getString("channelMode"),
                    "leftChannel")) {
                stereoMap.put("channelMode", 0);
            } else {
                stereoMap.put("channelMode", 1);
            }
        } catch (JSONException e) {
            stereoMap = null;
            Log.error(TAG, "parse json failed");
        }

        return stereoMap;
    }

    /**
     * 获取各设备的声道信息
     *
     * @return JSONArray 设备信息，有设备为空时返回null
     * @throws JSONException JSONException
     */
    private JSONArray getSecondaryInfo() throws JSONException {
        JSONArray secondaryArray;
        // Builds one entry per device, holding its XinDevId and its channelMode copied as is. A
        // null device aborts the build with null, while a device without stereo info is left out.
        // A JSONException from a missing channelMode propagates to createCloudStereoInfo.
        int size = mDeviceList.size();
        JSONObject secondaryDeviceInfo;
        JSONObject secondaryDeviceAttribute;
        secondaryArray = new JSONArray();
        for (int i = 0; i < size; i++) {
            DeviceInfoEntity deviceInfo = mDeviceList.get(i);
            if (deviceInfo == null) {
                Log.warn(TAG, StringUtils2.concatWithInt("createCloudStereoInfo: device is null, index is :%{public}d", i));
                return null;
            }

            secondaryDeviceInfo = new JSONObject();
            secondaryDeviceInfo.put("deviceId", deviceInfo.getXinDevId());
            secondaryDeviceAttribute = new JSONObject();
            Map<String, Object> stereoInfo = deviceInfo.getStereoInfo();
            if (stereoInfo == null) {
                // Skipped devices leave the array shorter than the list: two devices, one of them
                // without stereo info, give a one-entry array.
                continue;
            }
            JSONObject stereoInfoJson = Util.objToJsonObj(stereoInfo.toString());
            // When the info text does not parse, the entry is still added, with an empty attribute
            // object.
            if (stereoInfoJson != null) {
                secondaryDeviceAttribute.put("channelMode", stereoInfoJson.get("channelMode"));
            }
            secondaryDeviceInfo.put("attribute", secondaryDeviceAttribute);
            secondaryArray.put(secondaryDeviceInfo);
        }
        return secondaryArray;
    }

    /**
     * 创建立体声时请求体里需要的数据
     *
     * @param name 用户设置的立体声房间名字
     * @return JSONObject 立体声参数体
     */
    private JSONObject createCloudStereoInfo(String name) {
        JSONObject body = null;
        // Only the first slot is checked here; getSecondaryInfo walks the full list below.
        if (mDeviceList.isEmpty() || mDeviceList.get(0) == null) {
            Log.warn(TAG, "createCloudStereoInfo device list is not 2");
            return body;
        }
        Map<String, Object> stereoInfo = mDeviceList.get(0).getStereoInfo();
        if (stereoInfo == null) {
            return null;
        }
        String primaryDeviceId;
        String stereoInfoStr = stereoInfo.toString();
        try {
            JSONObject primaryDeviceJson = Util.objToJsonObj(stereoInfoStr);
            if (primaryDeviceJson == null) {
                return null;
            }
            // The master id comes from device 0's stereo info and must be a String. get throws if
            // the key is missing, and the catch then turns the result into null.
            Object obj = primaryDeviceJson.get("masterDeviceId");
            if (obj instanceof String) {
                primaryDeviceId = (String) obj;
            } else {
                Log.warn(TAG, "createCloudStereoInfo: primaryDeviceId is null");
                return null;
            }

            // 获取各设备信息
            JSONArray secondaryArray = getSecondaryInfo();
            if (secondaryArray == null) {
                return null;
            }

            body = new JSONObject();
            body.put("slaveDeviceIds", secondaryArray);

            // Stored before the request is sent, so confirmStereo can later use this id without
            // being passed one.
            mPrimaryDeviceId = primaryDeviceId;
            body.put("masterDeviceId", primaryDeviceId);
            // For name "Room" and master "M" the body becomes
            // {"slaveDeviceIds":[{"deviceId":…,"attribute":{"channelMode":…}},…],"masterDeviceId":"M","attribute":{"mode":"stereo","name":"Room"}}.
            JSONObject attributeJson = new JSONObject();
            attributeJson.put("mode", "stereo");
            attributeJson.put("name", name);
            body.put("attribute", attributeJson);
        } catch (JSONException e) {
            body = null;
            Log.error(TAG, "createCloudStereoInfo json data is error");
        }

        return body;
    }
}
