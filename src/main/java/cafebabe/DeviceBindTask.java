/*
 * Binds a device over CoAP: a worker waits for the network and an address, a negotiation started
 * through CipherUtils yields a shared session key, and the register entity is then encrypted and
 * sent to the device. The worker and the negotiation and CoAP callbacks hand their results to
 * handler as numbered messages, so the listener's onSuccess and onFailure run on the handler's
 * thread; only onStatus(1) is called straight from the worker. Message 6 moves from key agreement
 * to registration, message 3 means success, and the failure messages all end in notifyFailure,
 * which stops the bind before calling the listener. registerEntity is guarded by lock because it
 * is read on the worker, callback and handler threads.
 */
package cafebabe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.coap.builder.CoapRegisterBuilder;
import com.huawei.smarthome.coap.builder.CoapSpekeBuilder;
import com.huawei.smarthome.coap.model.CoapRegisterEntityModel;
import com.huawei.smarthome.coap.model.CoapSpekeEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.deviceadd.entity.RegisterEntity;
import com.huawei.smarthome.deviceadd.entity.RegisterInfoResponseEntity;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceBindTask {
    private static final String TAG = "ru2";
    /**
     * Guards registerEntity, which the constructor, startBindDevice and sendRegisterInfo read or
     * write from different threads.
     */
    public final Object lock = new Object();
    public BaseListener callback;
    /**
     * The current worker; stopBindDevice flags it to stop and drops the reference, so the next
     * message 1 creates a fresh one.
     */
    public NetworkConfigThread configNetworkTask = null;
    public String deviceIp;
    /**
     * 0 means stopped, and register replies that arrive while it is 0 are dropped; it is volatile
     * because stopBindDevice writes it on the handler thread while CoAP callbacks read it.
     */
    public volatile int bindState = 0;
    public Context context = null;
    public WifiManager wifiManager = null;
    public ConnectivityManager connectivityManager = null;
    public CoapRequestSender coapSender = new CoapRequestSender();
    /**
     * Session key from a successful negotiation; it encrypts the register payload and decrypts the
     * reply, and stopBindDevice destroys it and sets it back to null.
     */
    public Object sharedKey = null;
    /**
     * 1 skips both the Wi-Fi check and the address lookup, keeping the address given to the
     * constructor; any other value makes the worker look the address up.
     */
    public int connectStrategy = 0;
    public String targetBssid;
    public String targetSsid;
    public RegisterEntity registerEntity;
    /**
     * Handle returned by negotiateSpeke, kept so stopBindDevice can cancel a negotiation that is
     * still running.
     */
    public String negotiateHandle;
    /**
     * Allows exactly one re-initialised negotiation after a -1 failure; it is reset each time
     * message 1 starts the worker.
     */
    private volatile boolean negotiateRetried = false;
    /**
     * Set by the worker once the network is ready; message 5 uses it to choose failure 105 over
     * 100.
     */
    public volatile boolean wifiConnected = false;
    /**
     * When false, the worker skips isNetworkReady and goes straight to the address step.
     */
    public boolean checkNetwork = true;
    /**
     * 1 sends CoAP requests to port 5683 and 2 sends them to port 5685; the secure constructor
     * flag selects 2.
     */
    public int secureMode = 1;

    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so this
     * object must be created on a thread that has a Looper, and handleTaskMessage runs there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            DeviceBindTask.this.handleTaskMessage(message);
        }
    };

    public static String getTag() {
        return "ru2";
    }

    /**
     * bssid is later compared with the connected Wi-Fi in isNetworkReady, and ip is the device
     * address used for CoAP when connectStrategy is 1. The entity is assigned under lock, and its
     * PIN and SSID are only logged masked.
     */
    public DeviceBindTask(RegisterEntity registerEntity, String bssid, String ip, BaseListener baseListener) {
        this.callback = baseListener;
        this.bindState = 0;
        this.targetBssid = bssid;
        this.deviceIp = ip;
        synchronized (this.lock) {
            this.registerEntity = registerEntity;
            if (registerEntity != null) {
                AppLogger.info(true, TAG, new Object[]{"DeviceSpekeConfigNetworkTask devicePin:",
                        SecurityHelper.mask(registerEntity.getDevicePin()), ", ssid:",
                        SecurityHelper.mask(this.registerEntity.getWifiSsid())});
            }
        }
    }

    /**
     * Delegates with a null BSSID and address, so unless connectStrategy is 1 the worker must find
     * the address itself; secure switches the CoAP port from 5683 to 5685.
     */
    public DeviceBindTask(RegisterEntity registerEntity, boolean checkNetwork, boolean secure, BaseListener baseListener) {
        this(registerEntity, null, null, baseListener);
        this.checkNetwork = checkNetwork;
        if (secure) {
            this.secureMode = 2;
        }
    }

    /**
     * Polls every 100 ms until the network and an address are available or stopRequested is set,
     * then starts the negotiation.
     */
    public class NetworkConfigThread implements Runnable {
        /**
         * Written by stopBindDevice on the handler thread and read by the polling loop, so it is
         * volatile; the loop notices it within about one 100 ms sleep.
         */
        public volatile boolean stopRequested = false;

        @Override // java.lang.Runnable
        public void run() {
            AppLogger.info(true, TAG, new Object[]{"DeviceConfigNetworkTaskThread run enter"});
            try {
                while (!this.stopRequested) {
                    // isNetworkReady returns false while either manager field is null, so both
                    // must be assigned before the worker starts, or the loop sleeps until it is
                    // stopped.
                    if (DeviceBindTask.this.checkNetwork && !DeviceBindTask.this.isNetworkReady()) {
                        Thread.sleep(100);
                        continue;
                    }
                    if (DeviceBindTask.this.connectStrategy != 1) {
                        String ip = NetworkUtils.getIpAddress(DeviceBindTask.this.context);
                        if (TextUtils.isEmpty(ip) || "0.0.0.0".equals(ip)) {
                            Thread.sleep(100);
                            continue;
                        }
                        DeviceBindTask.this.deviceIp = ip;
                    }
                    // onStatus(1) is called on the worker thread, not through the handler.
                    DeviceBindTask.this.wifiConnected = true;
                    if (DeviceBindTask.this.callback != null) {
                        DeviceBindTask.this.callback.onStatus(1);
                    }
                    AppLogger.info(true, TAG,
                            new Object[]{" connectWork success, ip ", SecurityHelper.mask(DeviceBindTask.this.deviceIp)});
                    break;
                }
                // Reached once the loop ends, by connecting or by stopRequested. Without a
                // connection, or without an entity, message 4 reports failure 104; on success the
                // outcome arrives later through SpekeCallback.
                if (!DeviceBindTask.this.wifiConnected || !DeviceBindTask.this.startBindDevice()) {
                    AppLogger.info(true, TAG, new Object[]{"startBindDevice fail"});
                    DeviceBindTask.this.handler.sendEmptyMessage(4);
                }
            } catch (InterruptedException e) {
                AppLogger.error(true, TAG, new Object[]{"processBindDevice interrupted"});
            }
            AppLogger.info(true, TAG, new Object[]{"DeviceConfigNetworkTaskThread run leave"});
        }
    }

    // Failure messages are reported to the listener as error codes 100 to 105.
    private void handleTaskMessage(Message message) {
        if (message != null) {
            AppLogger.info(true, TAG, new Object[]{"mConfigNetworkTaskHandler meessge:", Integer.valueOf(message.what)});
            switch (message.what) {
                case 1:
                    // Message 1 reuses the existing worker if one is set, clears its stop flag and
                    // the retry flag, and submits it to BackgroundTaskExecutor.
                    if (this.configNetworkTask == null) {
                        this.configNetworkTask = new NetworkConfigThread();
                    }
                    NetworkConfigThread networkConfigThread = this.configNetworkTask;
                    networkConfigThread.stopRequested = false;
                    this.negotiateRetried = false;
                    BackgroundTaskExecutor.execute(networkConfigThread);
                    AppLogger.info(true, TAG, new Object[]{"DeviceConfigNetworkTaskThread: start"});
                    return;
                // Message 2 stops without notifying the listener; message 3 stops and then reports
                // success with onSuccess(0).
                case 2:
                    stopBindDevice();
                    return;
                case 3:
                    stopBindDevice();
                    BaseListener baseListener = this.callback;
                    if (baseListener != null) {
                        baseListener.onSuccess(0);
                        return;
                    }
                    return;
                case 4:
                    notifyFailure(104);
                    return;
                // Message 5 tells a failure before the network came up (100) apart from one after
                // it (105).
                case 5:
                    if (this.wifiConnected) {
                        notifyFailure(105);
                        return;
                    } else {
                        notifyFailure(100);
                        return;
                    }
                // Message 6 follows a successful negotiation; if sendRegisterInfo returns false it
                // posts message 4, which becomes failure 104.
                case 6:
                    if (!sendRegisterInfo()) {
                        this.handler.sendEmptyMessage(4);
                        return;
                    }
                    return;
                case 7:
                    notifyFailure(102);
                    return;
                case 8:
                    notifyFailure(103);
                    return;
                case 9:
                    notifyFailure(101);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Bridges the CipherUtils negotiation and the device: outgoing negotiation messages go out as
     * CoAP requests, device replies are fed to CipherUtils.handleSpekeResponse, and the final
     * result arrives in onSuccess or onFailure.
     */
    public class SpekeCallback implements NegotiateListener {
        /**
         * Id of the device being bound; processSpekeResponse drops replies while it is empty.
         */
        public String deviceId;

        public SpekeCallback(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        public void sendSpekeRequest(JSONObject request) {
            if (request == null) {
                AppLogger.warn(true, TAG, new Object[]{"toPeerData input is null"});
                return;
            }
            String requestBody = request.toString();
            if (TextUtils.isEmpty(requestBody)) {
                AppLogger.warn(true, TAG, new Object[]{"toPeerData requestBody is empty"});
                return;
            }
            AppLogger.info(true, TAG, new Object[]{"toPeerData speke request len ", Integer.valueOf(requestBody.length())});
            // The sender, address and mode are read once here, so a later change to deviceIp does
            // not affect this request.
            CoapRequestSender coapRequestSender = DeviceBindTask.this.coapSender;
            String ip = DeviceBindTask.this.deviceIp;
            int mode = DeviceBindTask.this.secureMode;
            DeviceResponseCallback responseCallback = new DeviceResponseCallback() {
                @Override // cafebabe.DeviceResponseCallback
                public void onResponse(BaseEntityModel baseEntityModel) {
                    // Anything other than a CoapSpekeEntityModel, including null, is logged and
                    // dropped.
                    if (!(baseEntityModel instanceof CoapSpekeEntityModel)) {
                        AppLogger.error(true, DeviceBindTask.getTag(), new Object[]{"toPeerData response is invalid"});
                        return;
                    }
                    SpekeCallback.this.processSpekeResponse(((CoapSpekeEntityModel) baseEntityModel).getResponseBody());
                }
            };
            if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(requestBody)) {
                AppLogger.warn(true, "ja2", new Object[]{"spekeHandshake input invalid"});
            } else {
                CoapSpekeBuilder coapSpekeBuilder = new CoapSpekeBuilder(requestBody);
                // A sender spekeVersion of 1 switches the builder to its version-two URI.
                if (coapRequestSender.spekeVersion == 1) {
                    coapSpekeBuilder.setUriSpekeVersionTwo();
                }
                // The target address goes through the static CoapRequestHelper.setDeviceIp rather
                // than through sendRequest, so it is set right before each send.
                CoapRequestHelper.setDeviceIp(ip);
                AppLogger.info(true, "ja2", new Object[]{"spekeHandshake: ip = ", SecurityHelper.mask(ip)});
                // 5683 is the standard CoAP port; secureMode 2 uses 5685 instead.
                int port = 5683;
                if (mode == 2) {
                    port = 5685;
                }
                CoapRequestHelper.sendRequest(coapSpekeBuilder, port, responseCallback);
            }
        }

        @Override
        public void onFailure(int code, String message) {
            Object[] logArgs = new Object[4];
            logArgs[0] = "negotiateCallback onFailure code:";
            logArgs[1] = Integer.valueOf(code);
            logArgs[2] = ", message:";
            logArgs[3] = message;
            AppLogger.error(true, TAG, logArgs);
            // A failed negotiation (-1) is retried once with a fresh bind.
            if (code == -1 && !DeviceBindTask.this.negotiateRetried) {
                DeviceBindTask.this.negotiateRetried = true;
                // If the re-initialised bind starts, this failure is not reported, and the new
                // negotiation's callbacks decide the outcome. A second -1, or a failed
                // re-initialisation, falls through to the report below.
                if (DeviceBindTask.this.reInitBindDevice()) {
                    return;
                }
            }
            // Code 251658257 maps to message 9 (failure 101); every other code maps to message 8
            // (failure 103). Example: a second -1 failure posts 8.
            DeviceBindTask.this.handler.sendEmptyMessage(code == 251658257 ? 9 : 8);
        }

        @Override
        public void onSuccess(Object key) {
            // A null key is reported as failure 104 rather than 103.
            if (key == null) {
                AppLogger.warn(true, TAG, new Object[]{"negotiateCallback onSuccess object null "});
                DeviceBindTask.this.handler.sendEmptyMessage(4);
                return;
            }
            AppLogger.info(true, TAG, new Object[]{"negotiateCallback onSuccess"});
            // The key is stored on this callback's thread before message 6 is posted, and the
            // handler thread then reads it in sendRegisterInfo.
            DeviceBindTask.this.sharedKey = key;
            DeviceBindTask.this.handler.sendEmptyMessage(6);
        }

        private void processSpekeResponse(String responseBody) {
            if (TextUtils.isEmpty(responseBody) || TextUtils.isEmpty(this.deviceId)) {
                AppLogger.warn(true, TAG, new Object[]{"processSpekeResponse params invalid"});
                return;
            }
            try {
                JSONObject response = new JSONObject(responseBody);
                AppLogger.info(true, TAG,
                        new Object[]{"processSpekeResponse speke response, len ", Integer.valueOf(responseBody.length())});
                // CipherUtils receives the parsed reply for this device id; a malformed body is
                // only logged.
                CipherUtils.handleSpekeResponse(this.deviceId, response);
            } catch (JSONException e) {
                AppLogger.error(true, TAG, new Object[]{"processSpekeResponse json exception"});
            }
        }
    }

    /**
     * Re-initialises the binding for the id stored as "last_id" and the local id, then starts a
     * fresh negotiation; it returns true only when both steps succeed.
     */
    private boolean reInitBindDevice() {
        AppLogger.info(true, TAG, new Object[]{"reInitBindDevice"});
        boolean isSuccess = false;
        String localId = NetworkStatusManager.getLocalId();
        if (!CipherUtils.initBindDevice(DataBaseApi.getInternalStorage("last_id"), localId, 5, 1500)) {
            AppLogger.error(true, TAG, new Object[]{"reInitBindDevice fail"});
        } else if (!startBindDevice()) {
            AppLogger.error(true, TAG, new Object[]{"reInitBindDevice fail"});
        } else {
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * Builds {"data": registerEntity} with fastjson and WifiConfigPropertyFilter, encrypts it with
     * sharedKey, Base64-encodes it and sends it as a CoAP register request. It returns false when
     * the entity is missing, the payload is empty or encryption yields nothing; the device's
     * answer arrives later in the callback below.
     */
    public final boolean sendRegisterInfo() {
        AppLogger.info(true, TAG, new Object[]{"sendRegisterInfo"});
        String payload;
        synchronized (this.lock) {
            if (this.registerEntity == null) {
                AppLogger.warn(true, TAG, new Object[]{"sendRegisterInfo registerEntity is null"});
                return false;
            }
            SecurityHelper.mask(this.registerEntity.getRegisterCode());
            SecurityHelper.mask(this.registerEntity.getRegisterPsk());
            SecurityHelper.mask(this.registerEntity.getWifiEntry());
            LinkedHashMap linkedHashMap = new LinkedHashMap<>(1);
            linkedHashMap.put("data", this.registerEntity);
            // Serialisation and clear() both happen while lock is held, so no other thread sees
            // the entity between them.
            payload = JSON.toJSONString(linkedHashMap, new WifiConfigPropertyFilter(), new SerializerFeature[0]);
            this.registerEntity.clear();
        }
        if (TextUtils.isEmpty(payload)) {
            AppLogger.warn(true, TAG, new Object[]{"sendRegisterInfo coapPayload is null"});
            return false;
        }
        // sharedKey must already be set by a successful negotiation; an empty array from encrypt
        // counts as failure.
        byte[] encrypted = CipherUtils.encrypt(this.sharedKey, SecurityHelper.getBytes(payload, "UTF-8"));
        if (encrypted.length == 0) {
            AppLogger.warn(true, TAG, new Object[]{"sendRegisterInfo encryptDatas is null"});
            return false;
        }
        // Flag 0 is Base64.DEFAULT, which breaks the output into lines.
        String encodeToString = Base64.encodeToString(encrypted, 0);
        String ip = this.deviceIp;
        int mode = this.secureMode;
        DeviceResponseCallback responseCallback = new DeviceResponseCallback() {
            @Override // cafebabe.DeviceResponseCallback
            public void onResponse(BaseEntityModel baseEntityModel) {
                // Replies that arrive after stopBindDevice has set bindState to 0 are ignored.
                if (DeviceBindTask.this.bindState == 0) {
                    AppLogger.warn(true, TAG, new Object[]{"bind device has stopped"});
                    return;
                }
                // Error code 0 posts message 3 (success), -2 posts 7 (failure 102), and any other
                // value, including -1 for an unparsable reply, posts 4 (failure 104). Example: the
                // device reports errorCode 5, so message 4 leads to onFailure(104).
                int errorCode = DeviceBindTask.this.processRegisterResponse(baseEntityModel);
                int what = 3;
                if (errorCode != 0) {
                    what = errorCode == -2 ? 7 : 4;
                }
                DeviceBindTask.this.handler.sendEmptyMessage(what);
            }
        };
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(encodeToString)) {
            AppLogger.warn(true, "ja2", new Object[]{"sendRegisterInfo input invalid"});
            return true;
        } else {
            CoapRequestHelper.setDeviceIp(ip);
            AppLogger.info(true, "ja2", new Object[]{"sendRegisterInfo: ip = ", SecurityHelper.mask(ip)});
            int port = 5683;
            if (mode == 2) {
                port = 5685;
            }
            CoapRegisterBuilder builder = new CoapRegisterBuilder(encodeToString);
            CoapRequestHelper.sendRequest(builder, port, responseCallback);
            return true;
        }
    }

    // Returns the device's error code, -1 if the response cannot be parsed, -2 if it is invalid.
    private int processRegisterResponse(BaseEntityModel baseEntityModel) {
        if (!(baseEntityModel instanceof CoapRegisterEntityModel)) {
            AppLogger.error(true, TAG, new Object[]{"processRegisterResponse response is invalid"});
            return -2;
        }
        String responseBody = ((CoapRegisterEntityModel) baseEntityModel).getResponseBody();
        if (TextUtils.isEmpty(responseBody)) {
            AppLogger.error(true, TAG, new Object[]{"processRegisterResponse response is invalid"});
            return -2;
        }
        // The Base64 body is decrypted with the same sharedKey used for the request; an empty
        // result is treated as an invalid reply.
        byte[] decrypted = CipherUtils.decrypt(this.sharedKey, Base64.decode(responseBody, 0));
        if (decrypted.length == 0) {
            AppLogger.error(true, TAG, new Object[]{"processRegisterResponse decryptDatas is null"});
            return -2;
        }
        String responseJson = SecurityHelper.bytesToString(decrypted, "UTF-8");
        RegisterInfoResponseEntity registerInfoResponseEntity = JsonUtil3.parseObject(responseJson, RegisterInfoResponseEntity.class);
        if (registerInfoResponseEntity != null) {
            // The device's last step and last error go into the AddDeviceEventData singleton
            // whenever the reply parses, whatever its error code.
            int lastStep = registerInfoResponseEntity.getLastStep();
            int lastError = registerInfoResponseEntity.getLastError();
            AddDeviceEventData eventData = AddDeviceEventData.getInstance();
            eventData.lastStep = lastStep;
            eventData.lastError = lastError;
        }
        Object[] logArgs = new Object[2];
        logArgs[0] = "processRegisterResponse params:";
        logArgs[1] = responseJson;
        AppLogger.info(true, TAG, logArgs);
        // A reply that does not parse into RegisterInfoResponseEntity yields -1.
        int errorCode = registerInfoResponseEntity != null ? registerInfoResponseEntity.getErrorCode() : -1;
        // The decrypted bytes are wiped before returning.
        CommonLibUtil.clearBytes(decrypted);
        return errorCode;
    }

    /**
     * Stops the bind first, so the listener's onFailure runs after the worker is flagged, the key
     * is destroyed and pending messages are removed.
     */
    public final void notifyFailure(int errorCode) {
        stopBindDevice();
        BaseListener baseListener = this.callback;
        if (baseListener != null) {
            baseListener.onFailure(errorCode);
        }
    }

    /**
     * Teardown used by messages 2 and 3 and by notifyFailure; each field is checked before use, so
     * it can run when nothing was started.
     */
    public final void stopBindDevice() {
        NetworkConfigThread networkConfigThread = this.configNetworkTask;
        if (networkConfigThread != null) {
            AppLogger.info(true, TAG, new Object[]{"DeviceConfigNetworkTaskThread: stoped!"});
            networkConfigThread.stopRequested = true;
            this.configNetworkTask = null;
        }
        if (!TextUtils.isEmpty(this.negotiateHandle)) {
            AppLogger.info(true, TAG, new Object[]{"stopBindDevice cancelNegotiateSpeke"});
            CipherUtils.cancelNegotiateSpeke(this.negotiateHandle);
        }
        if (this.sharedKey != null) {
            CipherUtils.destroySessionKey(this.sharedKey);
            this.sharedKey = null;
        }
        // Passing null removes every pending message and callback, so messages posted before this
        // call, such as a queued 6 or 3, are not delivered.
        this.handler.removeCallbacksAndMessages(null);
        this.bindState = 0;
    }

    /**
     * Null managers give false before the strategy check. With connectStrategy 1 it returns true
     * without checking Wi-Fi; otherwise the active network must be connected and
     * DeviceInfoUtil2.isConnectedToWifi must accept targetSsid and targetBssid.
     */
    private boolean isNetworkReady() {
        if (this.connectivityManager == null || this.wifiManager == null) {
            return false;
        }
        if (this.connectStrategy == 1) {
            AppLogger.info(true, TAG, new Object[]{"device strategy is speke, not connect device."});
            return true;
        }
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return DeviceInfoUtil2.isConnectedToWifi(this.wifiManager, this.targetSsid, this.targetBssid);
        }
        return false;
    }

    /**
     * Reads the PIN and device id under lock, then starts the negotiation outside it, with the
     * result coming through a new SpekeCallback. It returns false only when there is no entity.
     */
    public final boolean startBindDevice() {
        String devicePin;
        String deviceId;
        synchronized (this.lock) {
            if (this.registerEntity == null) {
                AppLogger.warn(true, TAG, new Object[]{"startBindDevice entity is null"});
                return false;
            }
            devicePin = this.registerEntity.getDevicePin();
            deviceId = this.registerEntity.getDeviceId();
        }
        // The handle replaces any earlier one, so stopBindDevice cancels only the latest
        // negotiation.
        this.negotiateHandle = CipherUtils.negotiateSpeke(devicePin, deviceId, new SpekeCallback(deviceId));
        return true;
    }
}
