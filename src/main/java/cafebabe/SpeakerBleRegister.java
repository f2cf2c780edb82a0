/*
 * Drives the BLE registration of a speaker in the device-add flow. initRegister stores the device,
 * the config and the progress callback. Raw state codes go through handleStateCode, and most
 * progress statuses arm a timeout message on a dedicated handler thread. When a timeout fires
 * unanswered, RegisterHandler turns it into an error code, and handleConfigFail reports onStatus
 * and onFailure. stopRegister then clears pending messages and, 500 ms later, resetRegister drops
 * the config and the callback. On a disconnect, onConnectionChanged rescans for the same serial
 * number up to five times, and SpeakerScanCallback posts the found MAC back to the handler.
 */
package cafebabe;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceRegisterResult;
import com.huawei.iotplatform.appcommon.deviceadd.ble.api.BleConfigApi;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.BleConfigInfo;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.SpeakPinEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Abstract: startRegister, startPinRegister, startConfig, onDeviceReady and onStateChanged are
 * empty here for subclasses to fill in.
 */
public abstract class SpeakerBleRegister {
    private static final String TAG = "a";

    /**
     * Set by initRegister and cleared by resetRegister; every status, failure and data report goes
     * through it, and a null callback silences them.
     */
    public RegistrationProgressCallback callback;

    public AddDeviceInfo deviceInfo;

    public BleConfigInfo configInfo;

    /**
     * True when the config info carries a non-empty getBaiduUrl value; only then does
     * reportLocationInfo contact the cloud.
     */
    public boolean hasBaiduUrl;

    public boolean registerEnabled = true;

    /**
     * Connection state read by onConnectionChanged: 2 after a connect, 1 while reconnecting, 4
     * once reconnection is given up; 3 is only tested in this class.
     */
    public int registerState = 0;

    /**
     * Counts reconnect attempts in onConnectionChanged; this class only ever increments it.
     */
    public AtomicInteger reconnectCount = new AtomicInteger();

    /**
     * Source of the serial number used to find the speaker again when rescanning.
     */
    public BleConfigRequest speakerHelper;

    /**
     * The scan currently running for a reconnect; stopRescan stops this one.
     */
    public SpeakerScanCallback scanCallback;

    public int configMode;

    /**
     * Runs on its own HandlerThread, so all timeouts and reconnect messages are processed there,
     * off the caller's thread.
     */
    public RegisterHandler handler;

    /**
     * handler is still null when this runs, so each instance starts its own named thread and
     * initializes BleConfigApi with the app context.
     */
    public SpeakerBleRegister() {
        if (handler == null) {
            HandlerThread thread = SharedHelpers.startHandlerThread(TAG);
            handler = new RegisterHandler(this, thread.getLooper());
            BleConfigApi.init(AppContext2.appContext);
        }
    }

    /**
     * Message ids: 0 resets; 1 starts registration for the device id in obj; 2 ends the rescan and
     * reconnects to the MAC in obj; 5 ends the rescan. The ids 1006 to 1015 are timeouts that
     * become failure state codes.
     */
    public static class RegisterHandler extends SafeHandler<SpeakerBleRegister> {
        public RegisterHandler(SpeakerBleRegister speakerBle, Looper looper) {
            super(speakerBle, looper);
        }

        @Override
        public void handleMessage(SpeakerBleRegister speakerBle, Message msg) {
            if (speakerBle == null || msg == null) {
                Log.warn(true, SpeakerBleRegister.TAG, "object or msg is null");
                return;
            }
            // Ids with no case keep this empty code, and handleDeviceError ignores an empty code,
            // so those messages only log.
            String stateCode = "";
            switch (msg.what) {
                case 0:
                    speakerBle.resetRegister();
                    return;
                case 1:
                    Object registerMac = msg.obj;
                    // A non-String obj is ignored.
                    if (registerMac instanceof String) {
                        speakerBle.startRegisterForDevice((String) registerMac, null);
                        return;
                    }
                    return;
                case 2:
                    SpeakerBleRegister.stopRescan(speakerBle);
                    Object readyMac = msg.obj;
                    if (readyMac instanceof String) {
                        speakerBle.onDeviceReady((String) readyMac);
                        return;
                    }
                    return;
                case 5:
                    SpeakerBleRegister.stopRescan(speakerBle);
                    return;
                // Each timeout maps to a fixed state code; for example, 1007, armed by status 100
                // or 105, becomes "117" and fails the registration.
                case 1006:
                    stateCode = "116";
                    break;
                case 1007:
                    stateCode = "117";
                    break;
                case 1008:
                    stateCode = "118";
                    break;
                case 1009:
                    stateCode = "808";
                    break;
                case 1010:
                    stateCode = "812";
                    break;
                case 1014:
                    stateCode = "304";
                    break;
                case 1015:
                    stateCode = "811";
                    break;
                default:
                    break;
            }
            Log.info(true, SpeakerBleRegister.TAG, "handle timeout msg: ", Integer.valueOf(msg.what));
            speakerBle.handleDeviceError(stateCode);
        }
    }

    /**
     * Final step of stopRegister, run 500 ms later on the handler; deviceInfo stays set.
     */
    public void resetRegister() {
        configInfo = null;
        callback = null;
    }

    public void startRegister(AddDeviceInfo deviceInfo, final BaseCallback<String> callback) {
    }

    /**
     * The device-add entry points: connect starts the registration (startRegister), register sets
     * its inputs (initRegister), sendMessage hands the device config data (startConfig) and sendPin
     * the spoken PIN (startPinRegister) to the speaker kind at hand.
     */
    public void connect(AddDeviceInfo deviceInfo, BaseCallback<String> callback) {
        startRegister(deviceInfo, callback);
    }

    public void register(AddDeviceInfo deviceInfo, BleConfigInfo configInfo, RegistrationProgressCallback callback) {
        initRegister(deviceInfo, configInfo, callback);
    }

    public void sendMessage(String data, BaseCallback<String> callback) {
        startConfig(data, callback);
    }

    public void sendPin(SpeakPinEntity pinEntity, BaseCallback<String> callback) {
        startPinRegister(pinEntity, callback);
    }

    public void startPinRegister(SpeakPinEntity pinEntity, BaseCallback<String> callback) {
    }

    /**
     * Both deviceInfo and callback must first be set by initRegister; otherwise success is not
     * reported and stopRegister is not called.
     */
    public void onRegisterSuccess() {
        if (deviceInfo != null && callback != null) {
            callback.onSuccess(buildRegisterResult(deviceInfo));
            stopRegister();
        }
    }

    /**
     * A null deviceInfo gives a result with an empty device id instead of failing.
     */
    public DeviceRegisterResult buildRegisterResult(AddDeviceInfo deviceInfo) {
        DeviceRegisterResult result = new DeviceRegisterResult();
        result.setDeviceId(deviceInfo != null ? deviceInfo.getDeviceId() : "");
        return result;
    }

    public void removeMessage(int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }

    /**
     * Removing first restarts the timer, so each id has at most one pending message and the newest
     * delay wins.
     */
    public void sendDelayedMessage(int what, int delayed) {
        if (handler != null) {
            handler.removeMessages(what);
            handler.sendEmptyMessageDelayed(what, delayed);
        }
    }

    public void stopRegister() {
        Log.info(true, TAG, "stopSpeakerBleDeviceRegister");
        if (handler == null) {
            return;
        }
        // A pending message 1 (register for the device) keeps the queue intact so that step still
        // runs; otherwise every queued timeout and callback is dropped.
        if (!handler.hasMessages(1)) {
            handler.removeCallbacksAndMessages(null);
        }
        // The reset is delayed by 500 ms rather than done at once; until it runs, callback and
        // configInfo stay set.
        handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Turns a raw state code into its regulation code through ScanResultFilter; an empty input or
     * an empty result does nothing.
     */
    public void handleStateCode(String stateCode) {
        String regulationCode;
        boolean isCodeEffective;
        if (TextUtils.isEmpty(stateCode)) {
            return;
        }
        regulationCode = ScanResultFilter.getRegulationCode(stateCode);
        Log.info(true, TAG, "stateCode ", regulationCode);
        if (TextUtils.isEmpty(regulationCode)) {
            return;
        }
        char c = 65535;
        if (TextUtils.isEmpty(regulationCode)) {
            isCodeEffective = false;
        } else {
            // Codes 100, 103 to 106, 200, 300 and 500 are progress statuses for handleStatusCode;
            // any other code is a failure for handleDeviceError. The hash case only preselects:
            // "100".hashCode() is 49*961 + 48*31 + 48 = 48625, and equals then confirms the match.
            switch (regulationCode.hashCode()) {
                case 48625:
                    if (regulationCode.equals("100")) {
                        c = 4;
                        break;
                    }
                    break;
                case 48628:
                    if (regulationCode.equals("103")) {
                        c = 0;
                        break;
                    }
                    break;
                case 48629:
                    if (regulationCode.equals("104")) {
                        c = 1;
                        break;
                    }
                    break;
                case 48630:
                    if (regulationCode.equals("105")) {
                        c = 2;
                        break;
                    }
                    break;
                case 48631:
                    if (regulationCode.equals("106")) {
                        c = 3;
                        break;
                    }
                    break;
                case 49586:
                    if (regulationCode.equals("200")) {
                        c = 5;
                        break;
                    }
                    break;
                case 50547:
                    if (regulationCode.equals("300")) {
                        c = 6;
                        break;
                    }
                    break;
                case 52469:
                    if (regulationCode.equals("500")) {
                        c = 7;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    isCodeEffective = true;
                    break;
                default:
                    isCodeEffective = false;
                    break;
            }
        }
        if (isCodeEffective) {
            handleStatusCode(regulationCode);
        } else {
            handleDeviceError(regulationCode);
        }
    }

    /**
     * All three inputs are required; if any one is null, nothing is stored and the earlier values
     * stay.
     */
    public void initRegister(AddDeviceInfo deviceInfo, BleConfigInfo configInfo, RegistrationProgressCallback callback) {
        if (deviceInfo == null || configInfo == null || callback == null) {
            Log.warn(true, TAG, "inputs is null.");
            return;
        }
        this.deviceInfo = deviceInfo;
        this.configInfo = configInfo;
        this.hasBaiduUrl = !TextUtils.isEmpty(configInfo.getBaiduUrl());
        this.callback = callback;
    }

    /**
     * The cloud reply is only logged; it does not change the registration state.
     */
    public final void reportLocationInfo() {
        if (!this.hasBaiduUrl) {
            Log.info(true, TAG, "not to report.");
        } else {
            BleConfigApi.reportLocationInfoToCloud(new FuzzyLocationCallback() {
                @Override // cafebabe.FuzzyLocationCallback
                public void onReportResult(String reportResult) {
                    Log.info(true, SpeakerBleRegister.TAG, ",reportLocationInfo:", reportResult);
                }
            });
        }
    }

    /**
     * With a serial number the location is reported; without one, the speaker device id is fetched
     * for iotDeviceId with a callback that overrides nothing.
     */
    public void startRegisterForDevice(String iotDeviceId, String deviceSn) {
        if (TextUtils.isEmpty(iotDeviceId)) {
            Log.warn(true, TAG, "iot deviceId is empty");
        } else if (!TextUtils.isEmpty(deviceSn)) {
            reportLocationInfo();
        } else {
            BleConfigApi.getSpeakerDeviceId(iotDeviceId, new SpeakerDeviceIdCallback() {
            });
        }
    }

    /**
     * Example: on a disconnect in state 1 with count 0, the count becomes 1, the state stays 1 and
     * a rescan starts; the sixth such disconnect gives count 6 and state 4. From any other state
     * the count is left alone and the state becomes 4.
     */
    public void onConnectionChanged(boolean isConnected) {
        if (isConnected) {
            this.registerState = 2;
        } else if ((this.registerState == 3 || this.registerState == 1) && this.reconnectCount.incrementAndGet() <= 5) {
            Log.info(true, TAG, "device disconnected, reconnect count: ", Integer.valueOf(this.reconnectCount.get()));
            this.registerState = 1;
            // Without speakerHelper the state still becomes 1, but no scan starts.
            if (this.speakerHelper != null) {
                Log.info(true, TAG, "device disconnected, scan before reconnect.");
                // Scans for the device with the helper's serial number; a match is reported
                // through message 2, and message 5 stops the scan after 8 s if nothing is found.
                this.scanCallback = new SpeakerScanCallback(this.speakerHelper.sn);
                BleSessionRegistrar.startScan(this.scanCallback);
                sendDelayedMessage(5, 8000);
            }
        } else {
            this.registerState = 4;
        }
    }

    /**
     * An empty code is ignored, so nothing is reported and the registration is not stopped.
     */
    public void handleDeviceError(String stateCode) {
        if (TextUtils.isEmpty(stateCode)) {
            return;
        }
        Log.warn(true, TAG, "handle device error state code: ", stateCode);
        handleConfigFail(stateCode);
    }

    public void handleConfigFail(String errorCode) {
        Log.warn(true, TAG, "handleConfigFail code: ", errorCode);
        try {
            if (callback != null) {
                // onStatus runs first; if errorCode is not numeric, parseInt throws before
                // onFailure, so the failure is only logged, but stopRegister still runs.
                callback.onStatus(Integer.parseInt(errorCode));
                callback.onFailure(errorCode);
            }
        } catch (NumberFormatException e) {
            Log.error(true, TAG, "parse result code cause exception");
        }
        stopRegister();
    }

    public void startConfig(String broadCastCode, BaseCallback<String> callback) {
    }

    public void onDeviceReady(String devId) {
    }

    /**
     * Each status rearms the next stage's timeout. 103 cancels 1009 and arms 1006 (70 s); 100
     * cancels 1006 and arms 1007 (93 s); 200 cancels 1007 and arms 1008 (65 s); 300 cancels 1008;
     * 105 arms 1007 (190 s). Other codes, such as 104, 106 or 500, arm nothing but are still
     * reported.
     */
    public void handleStatusCode(String statusCode) {
        if (TextUtils.isEmpty(statusCode)) {
            return;
        }
        char c = '\uffff';
        switch (statusCode.hashCode()) {
            case 48625:
                if (statusCode.equals("100")) {
                    c = 1;
                    break;
                }
                break;
            case 48628:
                if (statusCode.equals("103")) {
                    c = 0;
                    break;
                }
                break;
            case 48630:
                if (statusCode.equals("105")) {
                    c = 4;
                    break;
                }
                break;
            case 49586:
                if (statusCode.equals("200")) {
                    c = 2;
                    break;
                }
                break;
            case 50547:
                if (statusCode.equals("300")) {
                    c = 3;
                    break;
                }
                break;
        }
        if (c == 0) {
            removeMessage(1009);
            sendDelayedMessage(1006, 70000);
        } else if (c != 1) {
            if (c == 2) {
                removeMessage(1007);
                sendDelayedMessage(1008, 65000);
            } else if (c != 3) {
                if (c == 4) {
                    sendDelayedMessage(1007, 190000);
                }
            } else {
                removeMessage(1008);
            }
        } else {
            removeMessage(1006);
            sendDelayedMessage(1007, 93000);
        }
        // The status is reported after the timers change; a non-numeric code is only logged.
        try {
            if (callback != null) {
                callback.onStatus(Integer.parseInt(statusCode));
            }
        } catch (NumberFormatException e) {
            Log.error(true, TAG, "parse number format exception.");
        }
    }

    /**
     * Stops the scan held in scanCallback; message 2 and message 5 both call this.
     */
    public static void stopRescan(SpeakerBleRegister speakerBle) {
        Log.info(true, TAG, "stop re-scan.");
        BleSessionRegistrar.stopScan(speakerBle.scanCallback);
    }

    /**
     * Data goes out only to the open API's RegisterCallback, as Base64 with default flags, which
     * add line breaks, sent as JSON text like its other answers; empty or null data is dropped.
     */
    public void onDataProcess(byte[] values) {
        if (values != null && values.length > 0) {
            Log.info(true, TAG, "onDataProcess values length: ", Integer.valueOf(values.length));
            String dataStr = Base64.encodeToString(values, 0);
            // Read once into a local, so the instanceof check and the cast see the same object
            // even if resetRegister clears the field on the handler thread.
            RegistrationProgressCallback callback2 = callback;
            if (callback2 instanceof RegisterCallback) {
                Log.info(true, TAG, "onData callback");
                BaseCallback<String> resultCallback = ((RegisterCallback) callback2).callback;
                if (resultCallback != null) {
                    resultCallback.onResult(0, "onData", JsonUtil.toJsonString(dataStr));
                }
            }
        }
    }

    public void onStateChanged(int state) {
    }

    /**
     * Looks for the speaker by serial number during a reconnect. Raw BLE results pass through
     * ScanResultFilter, and discoveryListener acts on the first device whose serial number
     * matches.
     */
    public class SpeakerScanCallback extends ScanCallback {
        public String deviceSn;

        /**
         * Taken once when the scan callback is created and then used to filter every result.
         */
        public List<MainHelpEntity> mainHelpEntities = HiCarCryptoUtils.getValidHelpEntities();

        /**
         * Set on the first match, so later results never send message 2 a second time.
         */
        public boolean found = false;

        public AddDeviceDiscoveryCallback discoveryListener = new AddDeviceDiscoveryCallback() {
            @Override // cafebabe.AddDeviceDiscoveryCallback
            public void onSessionCreated(String sessionTag) {
            }

            @Override // cafebabe.AddDeviceDiscoveryCallback
            public void onDeviceDiscovered(List<AddDeviceInfo> deviceList) {
                if (deviceList == null) {
                    return;
                }
                if (SpeakerScanCallback.this.found) {
                    return;
                }
                Iterator<AddDeviceInfo> it = deviceList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        AddDeviceInfo bleDevice = it.next();
                        if (bleDevice != null && TextUtils.equals(bleDevice.getDeviceSn(), SpeakerScanCallback.this.deviceSn)) {
                            Log.info(true, SpeakerBleRegister.TAG, "scan and find the speaker, reconnect.");
                            SpeakerScanCallback.this.found = true;
                            if (SpeakerBleRegister.this.handler != null) {
                                // Cancels the 8 s rescan timeout, then hands the MAC to the
                                // handler thread, which stops the scan and calls onDeviceReady.
                                SpeakerBleRegister.this.handler.removeMessages(5);
                                Message msg = SpeakerBleRegister.this.handler.obtainMessage(2);
                                msg.obj = bleDevice.getMac();
                                SpeakerBleRegister.this.handler.sendMessage(msg);
                            }
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }

            @Override // cafebabe.AddDeviceDiscoveryCallback
            public void onDeviceDiscoveryFinished() {
            }

            @Override // cafebabe.AddDeviceDiscoveryCallback
            public void onFailure(int errorCode) {
            }
        };

        public SpeakerScanCallback(String deviceSn2) {
            this.deviceSn = deviceSn2;
        }

        @Override // android.bluetooth.le.ScanCallback
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            if (ScanResultFilter.isValidScanResult(result, null)) {
                ScanResultFilter.handleScanResult(result, this.mainHelpEntities, this.discoveryListener);
            }
        }
    }
}
