/*
 * Sets up a BLE session to a device to be added, runs a SPEKE key exchange over it, and then sends
 * the Wi-Fi name and password through the resulting secured channel. startRegister builds the
 * shared BleConfigRequest (speakerHelper) from the device and config info and connects through
 * BleSpekeConfigApi. BleConnectCallback2 passes connection events on to the inherited handlers.
 * startSpekeConnect starts the negotiation in CryptoUtil3. SpekeRequestCallback relays each
 * negotiation message to the device; on success it stores spekeResult and calls onSpekeFinished.
 * Timer messages 1010 and 1009 bound the exchange and the config send, and resetRegister
 * disconnects and clears the session fields.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.deviceadd.ble.api.BleSpekeConfigApi;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.BleConfigInfo;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connects to a device over BLE and runs the SPEKE exchange before the network configuration.
 */
public class BleDeviceConnector extends SpeakerBleRegister {

    /**
     * The callback passed to startRegister. onConnected reports success to it, and resetRegister
     * clears it.
     */
    public BaseCallback<String> callback2 = null;

    /**
     * Created once and reused. onDeviceReady reconnects only while this is set, that is after a
     * startRegister and before a reset.
     */
    public BleConnectCallback2 bleCallback;

    /**
     * The result of a finished SPEKE exchange. It stays null until SpekeRequestCallback.onSuccess
     * stores it, and a new negotiation clears it first.
     */
    public Object spekeResult = null;

    /**
     * An empty hook, called from onRegisterInfoResult only when the device returned its register
     * info.
     */
    public void onRegisterInfo(RegisterInfo registerInfo) {

    }

    /**
     * The device is already connected (state 2): the caller of connect hears success. Speaker
     * kinds that go on with the SPEKE exchange override this.
     */
    public void onConnected() {
        // This is null when startRegister was given no callback; then nothing is reported.
        if (callback2 != null) {
            callback2.onResult(0, "", "");
        }
    }

    /**
     * The SPEKE exchange is done: its time limit (1010) is cancelled and the network config (the
     * Wi-Fi name and password) is sent over the secured channel under the 52 s timeout 1009.
     */
    public void onSpekeFinished() {
        // The config is sent only when the exchange has finished and config info was supplied.
        // Otherwise the call logs and returns without cancelling 1010.
        if (spekeResult == null || configInfo == null) {
            Log.info(true, "c", "speke or config info not ready.");
            return;
        }
        removeMessage(1010);
        JSONObject netConfig = new JSONObject();
        try {
            netConfig.put("ssid", configInfo.getWifiName());
            netConfig.put("pwd", configInfo.getWifiPsd());
        } catch (JSONException e) {
            Log.error(true, "c", "create net config info exception.");
        }
        // The timeout is armed before sending. The response callback below only logs an empty
        // response and does not touch the timer.
        sendDelayedMessage(1009, 52000);
        BleSpekeConfigApi.sendConfigData(netConfig.toString(), spekeResult, new ConfigStepCallback() {
            @Override
            public void onResponse(String response, int code) {
                if (TextUtils.isEmpty(response)) {
                    Log.warn(true, "c", "send config data, response is null");
                }
            }
        });
    }

    @Override
    public void startRegister(AddDeviceInfo addDeviceInfo, @Nullable BaseCallback<String> callback) {
        Log.info(true, "c", "connectDevice in");
        // With null input nothing is stored and no callback is called.
        if (addDeviceInfo == null) {
            Log.warn(true, "c", "connect device fail, input is null.");
            return;
        }
        // The callback is stored before the state check, so a caller on an already connected
        // device still gets its success.
        this.callback2 = callback;
        if (registerState == 2) {
            Log.info(true, "c", "device has connected.");
            onConnected();
            return;
        }
        this.deviceInfo = addDeviceInfo;
        this.registerEnabled = true;
        // State 3 is set before connecting. onDeviceReady skips reconnects only in state 2.
        this.registerState = 3;

        // The request object is reused across calls. Fields not overwritten here keep earlier
        // values; for example, an empty MAC leaves the previous MAC in place.
        if (speakerHelper == null) {
            speakerHelper = new BleConfigRequest();
        }
        String mac = deviceInfo.getMac();
        if (!TextUtils.isEmpty(mac)) {
            // The MAC is upper-cased with the English locale so the result does not depend on the
            // phone's language, e.g. "aa:bb" becomes "AA:BB".
            speakerHelper.mac = mac.toUpperCase(Locale.ENGLISH);
        }
        speakerHelper.sn = deviceInfo.getDeviceSn();
        speakerHelper.productId = deviceInfo.getProductId();
        // Without config info, the config type and PIN keep whatever the request held before.
        if (this.configInfo != null) {
            speakerHelper.configType = this.configInfo.getConfigType();
            speakerHelper.pin = this.configInfo.getDevicePin();
        }
        speakerHelper.subDeviceType =
                DeviceEntityMapper.getSubDeviceType(deviceInfo.getDeviceTypeId(), deviceInfo.getFactoryId());
        speakerHelper.reserved = deviceInfo.getReserved();
        if (bleCallback == null) {
            bleCallback = new BleConnectCallback2();
        }
        BleSpekeConfigApi.connectDevice(speakerHelper, bleCallback);
    }

    @Override
    public void onDeviceReady(String newMac) {
        // An empty scanned MAC never starts a reconnect.
        if (TextUtils.isEmpty(newMac)) {
            Log.warn(true, "c", "reconnect device but scan mac is null.");
            return;
        }
        if (registerState == 2) {
            return;
        }
        // This MAC is used as given and, unlike in startRegister, is not upper-cased.
        if (bleCallback != null) {
            Log.info(true, "c", "reconnect device.");
            speakerHelper.mac = newMac;
            BleSpekeConfigApi.connectDevice(speakerHelper, bleCallback);
        }
    }

    @Override
    public void initRegister(AddDeviceInfo addDeviceInfo, BleConfigInfo bleConfigInfo, RegistrationProgressCallback listener) {
        super.initRegister(addDeviceInfo, bleConfigInfo, listener);
    }

    @Override
    public void startConfig(String configData, BaseCallback<String> callback) {
        // Empty data or a null callback is ignored without any report.
        if (!TextUtils.isEmpty(configData) && callback != null) {
            BleSpekeConfigApi.sendNormalMsg(configData, callback);
        }
    }

    public void startSpekeConnect() {
        // The old result is cleared first, so the earlier session's result cannot be used for this
        // one.
        this.spekeResult = null;
        if (speakerHelper == null || configInfo == null) {
            Log.warn(true, "c", "ble device or config info is null.");
            return;
        }
        int devicePinType = configInfo.getDevicePinType();
        String devicePin = configInfo.getDevicePin();
        // For PIN type 2 with no PIN given, a value from CommonLibUtil.generateRandom(16) is used
        // instead.
        if (TextUtils.isEmpty(devicePin) && devicePinType == 2) {
            devicePin = CommonLibUtil.generateRandom(16);
        }
        String deviceSn = speakerHelper.sn;
        CryptoUtil3.negotiateSpeke(0, devicePin, deviceSn, new SpekeRequestCallback(deviceSn));
        // Message 1015 is cancelled and the 15 s SPEKE limit 1010 is armed. onSpekeFinished
        // cancels 1010 when the exchange completes.
        removeMessage(1015);
        sendDelayedMessage(1010, 15000);
    }

    public class BleConnectCallback2 implements BleConfigSessionCallback {
        @Override
        public void onSecureConnectResult(int bleState) {
            Log.info(true, "c", "onSecureConnectResult: ", bleState);
            onStateChanged(bleState);
        }

        @Override
        public void onInitBle(boolean connectResult) {
            Log.info(true, "c", "onInitBle: ", connectResult);
            onConnectionChanged(connectResult);
        }

        @Override
        public void onRegisterInfoResult(boolean isSuccess, RegisterInfo info) {
            Log.info(true, "c", "get register info result: ", isSuccess);
            // Message 1014 is cancelled whenever the result arrives, whether it succeeded or
            // failed.
            removeMessage(1014);
            if (isSuccess) {
                onRegisterInfo(info);
            } else {
                Log.warn(true, "c", "get registerCode fail.");
                // A failure is reported as device error "304" through the inherited handler.
                handleDeviceError("304");
            }
        }

        @Override
        public void onConfigStateResult(String errorCode) {
            if (!TextUtils.isEmpty(errorCode)) {
                // An empty code is dropped without being handled.
                handleStateCode(errorCode);
            }
        }

        @Override
        public void onDataReceived(byte[] bleData) {
            if (bleData != null) {
                onDataProcess(bleData);
            }
        }
    }

    public class SpekeRequestCallback implements SpekeCallback3 {
        public String deviceSn;

        public SpekeRequestCallback(String sn) {
            this.deviceSn = sn;
            // Creating this callback also clears the outer spekeResult.
            spekeResult = null;
        }

        @Override
        public void toPeerData(JSONObject request) {
            if (request == null) {
                Log.warn(true, "c", "toPeerData input is null");
                return;
            }
            String requestBody = request.toString();
            if (TextUtils.isEmpty(requestBody)) {
                Log.warn(true, "c", "toPeerData requestBody is empty");
            } else if (spekeResult != null) {
                Log.info(true, "c", "speke has finished, send net config info again.");
                onSpekeFinished();
            } else {
                Log.info(true, "c", "toPeerData speke request len: ", requestBody.length());
                BleSpekeConfigApi.sendSpekeData(requestBody, new ConfigStepCallback() {
                    @Override
                    public void onResponse(String response, int code) {
                        if (TextUtils.isEmpty(response)) {
                            Log.warn(true, "c", "response is null.");
                            return;
                        }
                        try {
                            JSONObject responseJson = new JSONObject(response);
                            Log.info(true, "c", "process speke response, len: ", response.length());
                            // The device's JSON answer is fed back into the negotiation under the
                            // same serial number.
                            CryptoUtil3.processPeerData(0, deviceSn, responseJson);
                        } catch (JSONException e) {
                            Log.error(true, "c", "process speke response json exception");
                        }
                    }
                });
            }
        }

        @Override
        public void onSuccess(Object result) {
            if (result == null) {
                Log.warn(true, "c", "speke fail, object is null.");
                return;
            }
            Log.info(true, "c", "speke success");
            spekeResult = result;
            onSpekeFinished();
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            Log.warn(true, "c", "speke on failure.");
            // This is the inherited progress callback, not callback2. It is told failure "812".
            RegistrationProgressCallback callback = BleDeviceConnector.this.callback;
            if (callback != null) {
                callback.onFailure("812");
            }
            registerEnabled = true;
            stopRegister();
        }
    }

    @Override
    public void resetRegister() {
        // The parent reset runs first. The disconnect and clearing then happen only with a request
        // object present and registerEnabled set. speakerHelper itself is kept, so the next
        // startRegister reuses it.
        super.resetRegister();
        if (speakerHelper != null) {
            if (registerEnabled) {
                Log.warn(true, "c", "stopBleDeviceConfig");
                BleSpekeConfigApi.disconnectDevice();
                registerState = 0;
                bleCallback = null;
                callback2 = null;
                spekeResult = null;
            }
        }
    }
}
