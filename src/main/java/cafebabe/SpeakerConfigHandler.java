/*
 * Configures a speaker over BLE. It waits until both a speke result and register info are present,
 * then sends Wi-Fi credentials and cloud registration data. initRegister starts cloud registration
 * and, unless the config type is 1, requests the BLE register data. onRegisterInfo and onConnected
 * both lead to onSpekeFinished, which proceeds only once spekeResult and registerInfo are both
 * set, so they may arrive in either order. Status 300 finishes registration and posts a skill
 * request, and 500 resets registration.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceRegisterResult;
import com.huawei.iotplatform.appcommon.deviceadd.ble.api.BleSpekeConfigApi;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.BleConfigInfo;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.CloudUrlInfo;

import java.io.IOException;

import okhttp3.Request;

/**
 * WLAN speaker config handler 音响处理类
 *
 */
public class SpeakerConfigHandler extends BleDeviceConnector {
    /**
     * 注册参数
     */
    public RegisterInfo registerInfo;

    /**
     * Adds reservedInfo carrying voiceDeviceId as a JSON string only once registerInfo has
     * arrived; before that the base result is returned unchanged.
     */
    @Override
    public DeviceRegisterResult buildRegisterResult(AddDeviceInfo result) {
        DeviceRegisterResult registerResult = super.buildRegisterResult(result);
        if (registerInfo != null) {
            JSONObject json = new JSONObject();
            json.put("voiceDeviceId", registerInfo.voiceDeviceId);
            registerResult.setReservedInfo(JsonUtil.toJsonString(json));
        }
        return registerResult;
    }

    @Override
    public void handleStatusCode(String stateCode) {
        super.handleStatusCode(stateCode);
        // On 300 the device is registered only when deviceInfo exists, but the skill request is
        // sent either way. An IO or state error on that synchronous request ends the method, and
        // an unparsable response is only logged.
        if (TextUtils.equals("300", stateCode)) {
            if (deviceInfo != null) {
                startRegisterForDevice(deviceInfo.getDeviceId(), null);
                super.onRegisterSuccess();
            }
            // 发送应用版本码
            Request request = ScanResultFilter.createSkillRequest(registerInfo);
            String jsonResult = "";
            try {
                jsonResult = CloudHttpManager.getInstance().executeRequest("skill", request);
                Log.warn(true, "f", "jsonResult = ", CommonLibUtil.fuzzyData(jsonResult));
            } catch (IOException | IllegalStateException error) {
                Log.error(true, "f", "send app version code error.");
                return;
            }
            JSONObject dataJson = JsonUtil.parseObject(jsonResult);
            if (dataJson == null) {
                Log.warn(true, "f", "send app version code fail");
            }
        } else if (TextUtils.equals("500", stateCode)) {
            Log.info(true, "f", "peer receive reconfigure data");
            resetRegister();
        } else {
            Log.debug(true, "f", "other stateCode");
        }
    }

    public String createConfigInfo() {
        // Returns an empty string when either input is missing.
        if (registerInfo == null || configInfo == null) {
            Log.warn(true, "f", "create config info fail, infos is null.");
            return "";
        }
        JSONObject reqJson = new JSONObject();
        reqJson.put("ssid", configInfo.getWifiName());
        reqJson.put("pwd", configInfo.getWifiPsd());
        reqJson.put("code", registerInfo.code);
        reqJson.put("devId", registerInfo.deviceId);
        reqJson.put("psk", registerInfo.psk);
        reqJson.put("cloudUrl", CloudHttpManager.getInstance().iomUrl);
        JSONObject appDataJson = new JSONObject();
        // An empty serverUrl in registerInfo falls back to the backup voice device URL.
        String serverUrl = TextUtils.isEmpty(registerInfo.serverUrl)
            ? CloudHttpManager.getInstance().voiceDeviceUrlBackup : registerInfo.serverUrl;
        appDataJson.put("serverUrl", serverUrl);
        if (!TextUtils.isEmpty(registerInfo.registerCode)) {
            appDataJson.put("registerCode", registerInfo.registerCode);
        }

        if (speakerHelper != null && speakerHelper.sessionRequired) {
            appDataJson.put("session", registerInfo.session);
        }

        appDataJson.put("urlType", registerInfo.urlType);

        appDataJson.put("uid", registerInfo.uid);

        // appData is nested as a JSON string, not an object, so the receiver finds an encoded
        // string value inside reqJson.
        reqJson.put("appData", appDataJson.toString());

        CloudUrlInfo cloudUrlInfo = CloudConfigUtil.getCloudUrlInfo();
        // The URL info is filled before its fields are read, so the keys and country code below
        // come from the filled object.
        CloudConfigUtil.fillCloudUrlInfo(cloudUrlInfo);
        reqJson.put("appName", cloudUrlInfo.getAppName());
        reqJson.put("serviceName", cloudUrlInfo.getServiceName());
        reqJson.put("cloudPrimaryUrlKey", cloudUrlInfo.getCloudPrimaryUrlKey());
        reqJson.put("cloudStandbyUrlKey", cloudUrlInfo.getCloudStandbyUrlKey());
        reqJson.put("countryCode", cloudUrlInfo.getCountryCode());
        return reqJson.toString();
    }

    @Override
    public void onStateChanged(int state) {
        Log.info(true, "f", "onSecureConnectProcess ", state);
        // Every state ends the wait on message 1015 posted when registration started.
        removeMessage(1015);

        // State 0 sends the stored Wi-Fi name and password as a reconfiguration request, and empty
        // values are only logged. Any other state goes to the failure callback and resets
        // registration, but only when a callback is set.
        if (state == 0) {
            Log.info(true, "f", "startNetReconfigure");
            if (TextUtils.isEmpty(configInfo.getWifiName()) || TextUtils.isEmpty(configInfo.getWifiPsd())) {
                Log.warn(true, "f", "startNetReconfigure invalid reconfigure data");
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ssid", configInfo.getWifiName());
                jsonObject.put("pwd", configInfo.getWifiPsd());
                SingletonHolder.getInstance().sendNetReconfigureReq(jsonObject.toJSONString(),
                    new ReconfigureCallback(SpeakerConfigHandler.this));
            }
        } else {
            if (callback != null) {
                callback.onFailure(state);
                resetRegister();
            }

        }
    }

    // 获取注册参数
    @Override
    public void onRegisterInfo(RegisterInfo registerInfo) {
        Log.info(true, "f", "get register msg success.");
        // A null registerInfo is ignored, leaving onSpekeFinished waiting; otherwise the device id
        // is copied from it before the speke check runs.
        if (registerInfo != null) {
            this.registerInfo = registerInfo;
            deviceInfo.setDeviceId(registerInfo.deviceId);
            onSpekeFinished();
        }
    }

    @Override
    public void initRegister(AddDeviceInfo addDeviceInfo, BleConfigInfo configInfo,
        RegistrationProgressCallback connectCallback) {
        if (addDeviceInfo == null || configInfo == null) {
            Log.warn(true, "f", "register ble speaker device deviceInfo or config is null");
            return;
        }
        Log.info(true, "f", "register ble speaker device ", configInfo.getConfigType());
        super.initRegister(addDeviceInfo, configInfo, connectCallback);
        // When registerState is not 2, cloud registration starts here with its 52 s message 1015.
        // Config type 1 skips the register data request and its 40 s message 1014.
        if (registerState != 2) {
            super.startRegister(addDeviceInfo, null);
            // 52s 超时
            sendDelayedMessage(1015, 52000);
        }

        if (configInfo.getConfigType() != 1) {
            sendDelayedMessage(1014, 40000);
            BleSpekeConfigApi.getBleRegisterData(speakerHelper, this.configInfo);
        }
    }

    @Override
    public void startRegister(AddDeviceInfo deviceTypeAll, @Nullable BaseCallback<String> baseCallBack) {
        // Each call re-arms message 1015 after the base class begins registering.
        super.startRegister(deviceTypeAll, baseCallBack);
        // 52s 超时
        sendDelayedMessage(1015, 52000);
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        super.onConnectionChanged(connected);
        // registerState 2 starts the speke connect on a connection change; 4 reports failure code
        // 811 when a callback is set.
        if (registerState == 2) {
            startSpekeConnect();
        } else if (registerState == 4) {
            if (callback != null) {
                callback.onFailure("811");
            }
        }
    }


    @Override
    public void onConnected() {
        // A connection starts speke only if no result exists yet; an existing result goes straight
        // to onSpekeFinished.
        if (spekeResult == null) {
            startSpekeConnect();
        } else {
            onSpekeFinished();
        }
    }

    @Override
    public void onSpekeFinished() {
        if (spekeResult == null) {
            Log.info(true, "f", "speke not finish.");
            return;
        }

        // Message 1010 is cleared as soon as a speke result exists, even if registerInfo is still
        // missing. The 52 s message 1009 is posted and the config data sent only when both are
        // present.
        removeMessage(1010);

        if (registerInfo == null) {
            Log.info(true, "f", "get register info not finish.");
            return;
        }
        Log.info(true, "f", "startNetConfig in");
        sendDelayedMessage(1009, 52000);
        BleSpekeConfigApi.sendConfigData(createConfigInfo(), spekeResult, new ConfigStepCallback() {

            @Override
            public void onResponse(String response, int errorCode) {
                // An empty response is only logged; this callback does not move registration
                // forward.
                if (TextUtils.isEmpty(response)) {
                    Log.warn("f", "send config data, response is null");
                }
            }
        });
    }
}
