/*
 * Configures a BLE device for Wi-Fi after a SPEKE exchange and keeps the PIN it generates for that
 * device. initRegister starts the SPEKE connection only when registerState is 2. onSpekeFinished
 * sends the Wi-Fi credentials, country, time zone and a fresh pinCode through BleSpekeConfigApi. A
 * status code of "100" in handleStatusCode stores the encoded PIN per device id and completes
 * registration, buildRegisterResult embeds the encoded PIN in the reserved info, and
 * handleConfigFail discards it. onConnectionChanged and onConnected report the connection outcome
 * to callback2.
 */
package cafebabe;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SharedPreferencesUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceRegisterResult;
import com.huawei.iotplatform.appcommon.deviceadd.ble.api.BleSpekeConfigApi;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.BleConfigInfo;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.LocalSpeakerEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.SpeakPinEntity;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class BleDeviceConfigurator extends BleDeviceConnector {
    static {
        ScanResultFilter.init();
    }
    /**
     * Set by onSpekeFinished and read by handleStatusCode and buildRegisterResult. It is null
     * before the first config send and again after handleConfigFail.
     */
    public String pinCode;

    public boolean isFailed;

    @Override
    public void initRegister(AddDeviceInfo addDeviceInfo, BleConfigInfo bleConfigInfo, RegistrationProgressCallback callback3) {
        super.initRegister(addDeviceInfo, bleConfigInfo, callback3);
        Log.info(true, "d", "configDevice in");
        // Any state other than 2 fails with code "812", sets isFailed and stops, so no SPEKE
        // session is started.
        if (this.registerState != 2) {
            Log.warn(true, "d", "device is not connected.");
            RegistrationProgressCallback addDeviceCallback = this.callback;
            if (addDeviceCallback != null) {
                addDeviceCallback.onFailure("812");
            }
            this.isFailed = true;
            stopRegister();
            return;
        }
        startSpekeConnect();
    }

    @Override
    public void handleStatusCode(String productId) {
        super.handleStatusCode(productId);
        if (TextUtils.equals("100", productId)) {
            if (this.deviceInfo == null) {
                Log.warn(true, "d", "ble device is null, save prep code fail.");
            } else {
                // The PIN is stored encoded under a key made of "devicePin" followed by the device
                // id, so each device has its own entry.
                SharedPreferencesUtil.setString(SharedHelpers.newBuilderFrom("devicePin").append(this.deviceInfo.getDeviceId()).toString(), StringCodec.encode(this.pinCode));
            }
            // Success is reported even when the device info was missing and nothing was saved.
            super.onRegisterSuccess();
        }
    }

    @Override
    public void onSpekeFinished() {
        Log.info(true, "d", "startNetConfig in");
        removeMessage(1010);
        String jSONObject2;
        // Without configInfo an empty string is sent and no new PIN is generated, so pinCode keeps
        // its previous value.
        if (this.configInfo == null) {
            Log.warn(true, "d", "create config info fail, infos is null.");
            jSONObject2 = "";
        } else {
            JSONObject jSONObject = new JSONObject();
            // A new PIN is generated on every send, replacing the previous one.
            this.pinCode = CommonLibUtil.generateRandom(16);
            try {
                jSONObject.put("ssid", this.configInfo.getWifiName());
                jSONObject.put("pwd", this.configInfo.getWifiPsd());
                jSONObject.put("locale", this.configInfo.getMcc());
                jSONObject.put("pinCode", this.pinCode);
                jSONObject.put("country", getCountryCode());
                jSONObject.put("timeZone", TimeZone.getDefault().getID());
            } catch (JSONException unused) {
                Log.error(true, "d", "createNetConfigInfo exception.");
            }
            // After a JSONException the fields put so far are still serialized and sent.
            jSONObject2 = jSONObject.toString();
        }
        // The callback only logs an empty response and takes no other action.
        BleSpekeConfigApi.sendConfigData(jSONObject2, this.spekeResult, new ConfigStepCallback() {
            @Override
            public void onResponse(String str, int i) {
                if (TextUtils.isEmpty(str)) {
                    Log.warn("d", "send config data, response is null");
                }
            }
        });
    }

    /**
     * Prefers the SIM country, upper-cased with Locale.ROOT, so "de" becomes "DE". When that is
     * empty or unavailable it falls back to configInfo's MCC, and the value "OVERSEA" is mapped to
     * "11".
     */
    public final String getCountryCode() {
        Context context = AppContext2.appContext;
        String str = "";
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (!(telephonyManager == null || telephonyManager.getSimCountryIso() == null)) {
                str = telephonyManager.getSimCountryIso().toUpperCase(Locale.ROOT);
            }
            Log.info(true, "d", "get mcc ", str);
        }
        if (TextUtils.isEmpty(str)) {
            str = this.configInfo.getMcc();
            if (TextUtils.equals("OVERSEA", str)) {
                return "11";
            }
        }
        return str;
    }

    @Override
    public void startPinRegister(SpeakPinEntity speakPinEntity, BaseCallback<String> baseCallback) {
        // Speak pins are sent only in state 2. In any other state the call is only logged and
        // baseCallback is never called.
        if (this.registerState != 2) {
            Log.info(true, "d", "not send speak pin in current state: ", Integer.valueOf(this.registerState));
        } else if (speakPinEntity == null) {
            Log.warn(true, "d", "speak info is null, speak pin fail");
            if (baseCallback != null) {
                // A null entity is reported as -4 with empty strings.
                baseCallback.onResult(-4, "", "");
            }
        } else {
            BleSpekeConfigApi.sendSpeakPin(speakPinEntity, new SpeakPinCallback(this, baseCallback));
        }
    }

    @Override
    public DeviceRegisterResult buildRegisterResult(AddDeviceInfo addDeviceInfo) {
        LocalSpeakerEntity localSpeakerEntity = new LocalSpeakerEntity();
        if (addDeviceInfo != null) {
            localSpeakerEntity.setProductId(addDeviceInfo.getProductId());
            localSpeakerEntity.setMac(addDeviceInfo.getMac());
            localSpeakerEntity.setSn(addDeviceInfo.getDeviceSn());
        }
        // The reserved field holds the same encoded PIN that handleStatusCode saves.
        localSpeakerEntity.setReserved(StringCodec.encode(this.pinCode));
        DeviceRegisterResult result = super.buildRegisterResult(addDeviceInfo);
        result.setReservedInfo(JsonUtil.toJsonString(localSpeakerEntity));
        return result;
    }

    @Override
    public void handleConfigFail(String str) {
        // Cleared before the superclass handles the failure, so a later result does not carry a
        // stale PIN.
        this.pinCode = null;
        super.handleConfigFail(str);
    }

    @Override
    public void onConnectionChanged(boolean isSuccess) {
        super.onConnectionChanged(isSuccess);
        if (this.callback2 == null) {
            return;
        }
        // State 2 reports 0 and state 4 reports -1; other states report nothing.
        if (this.registerState == 2) {
            this.callback2.onResult(0, "", "");
        } else {
            if (this.registerState == 4) {
                this.callback2.onResult(-1, "", "");
            }
        }
    }

    @Override
    public void onConnected() {
        // Reports 0 without checking registerState.
        if (this.callback2 != null) {
            this.callback2.onResult(0, "", "");
        }
    }
}
