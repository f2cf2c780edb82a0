package cafebabe;

import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceRegisterCallback;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.BleConfigInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.BleMsgEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.SpeakPinEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.SpeakerRegisterEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceRegisterResult;
import com.huawei.hilink.framework.kit.entity.deviceadd.GetVerifyCodeEntity;
import com.huawei.smarthome.common.db.DataBaseApi;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app side of adding a smart speaker over BLE: connects to the speaker, has it speak its pin,
 * sends it text commands, and registers it with the config (auth code, token, cloud URLs) through
 * the AiLife proxy. Steps and the result go to the add page's register callback; data the speaker
 * sends also goes to the callbacks in {@link #callbackRegistry}.
 */
public class BleRegisterManager {
    private static final String TAG = "lv2";

    /**
     * Handler messages: the account auth code did not come in time; the cloud config check failed.
     */
    private static final int MSG_AUTH_TIMEOUT = 1;

    private static final int MSG_CONFIG_CHECK_FAIL = 2;

    private static final int FAIL_CODE = -1;

    /**
     * Message types of the speaker BLE channel: text, and a speak-pin request.
     */
    private static final int MSG_TYPE_TEXT = 0;

    private static final int MSG_TYPE_PIN = 1;

    /**
     * Tip string of a speaker failure code. The tree names no speaker-specific tips, so every code
     * gets the add page's generic tip.
     */
    public static final Map<String, Integer> errorTipMap = new HashMap<>();

    private static final BleRegisterManager INSTANCE = new BleRegisterManager();

    public AddDeviceInfo deviceInfo;

    /**
     * The device of the registration the cloud config check is for (set when a registration
     * starts).
     */
    public AddDeviceInfo registerDeviceInfo;

    public String authCode;

    public String accessToken;

    public SessionCallback2 callback;

    public long startTime;

    public boolean isCloudConfigInitialized;

    /**
     * Set while a page waits on the speaker (connect, speak pin); cleared when it leaves.
     */
    public boolean isPending;

    public final CallbackRegistry callbackRegistry = new CallbackRegistry();

    public final RegisterHandler handler = new RegisterHandler(this, Looper.getMainLooper());

    public static BleRegisterManager getInstance() {
        return INSTANCE;
    }

    public void setPending(boolean isPending) {
        this.isPending = isPending;
    }

    public void connectSpeaker(AddDeviceInfo addDeviceInfo, BaseCallback<String> connectCallback) {
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null || addDeviceInfo == null) {
            AppLogger.warn(true, TAG, "connectSpeaker: no proxy or device");
            if (connectCallback != null) {
                connectCallback.onResult(FAIL_CODE, "no proxy", "");
            }
            return;
        }
        deviceInfo = addDeviceInfo;
        isPending = true;
        proxy.connectSpeakerBleDevice(addDeviceInfo, connectCallback);
    }

    /**
     * Asks the connected speaker to speak its pin.
     */
    public void sendNotifySpeak(SpeakPinEntity entity, BaseCallback<String> sendCallback) {
        send(MSG_TYPE_PIN, JSON.toJSONString(entity), sendCallback);
    }

    /**
     * Sends a text command (such as "#901") to the connected speaker.
     */
    public void sendCommand(byte[] command, BaseCallback<String> sendCallback) {
        send(MSG_TYPE_TEXT, command == null ? "" : new String(command, StandardCharsets.UTF_8), sendCallback);
    }

    private void send(int type, String data, BaseCallback<String> sendCallback) {
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null) {
            AppLogger.warn(true, TAG, "send ble msg: no proxy");
            if (sendCallback != null) {
                sendCallback.onResult(FAIL_CODE, "no proxy", "");
            }
            return;
        }
        BleMsgEntity entity = new BleMsgEntity();
        entity.setType(type);
        entity.setData(data);
        if (deviceInfo != null) {
            entity.setMac(deviceInfo.getMac());
        }
        proxy.sendBleDeviceMsg(entity, sendCallback);
    }

    /**
     * The config of a registration: the current home and the device's reserved value; the caller
     * adds the token, the auth code, the pin and the cloud URLs.
     */
    public BleConfigInfo buildBleConfigInfo() {
        BleConfigInfo configInfo = new BleConfigInfo();
        configInfo.setHomeId(DataBaseApi.getCurrentHomeId());
        configInfo.setClientType("android");
        if (deviceInfo != null) {
            configInfo.setReserved(deviceInfo.getReserved());
        }
        registerDeviceInfo = deviceInfo;
        return configInfo;
    }

    public BleConfigInfo buildConfigInfo() {
        return buildBleConfigInfo();
    }

    /**
     * Registers the speaker with the config; the steps and the result go to {@link #callback}.
     */
    public void register(BleConfigInfo configInfo) {
        handler.removeMessages(MSG_AUTH_TIMEOUT);
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null || deviceInfo == null) {
            AppLogger.warn(true, TAG, "register: no proxy or device");
            notifyFailure(FAIL_CODE);
            return;
        }
        SpeakerRegisterEntity entity = new SpeakerRegisterEntity();
        entity.setAddDeviceInfo(deviceInfo);
        entity.setBleConfigInfo(configInfo);
        proxy.startSpeakerBleDeviceRegister(entity, new RegisterResultCallback(this));
    }

    public void sendBleConfigInfo(BleConfigInfo configInfo) {
        register(configInfo);
    }

    /**
     * Stops the registration; with stopAdvBle the speaker's advertising stops as well.
     */
    public void stop(boolean stopAdvBle) {
        handler.removeCallbacksAndMessages(null);
        isPending = false;
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy != null) {
            proxy.stopSpeakerBleDeviceRegister(stopAdvBle);
        }
    }

    public final void notifyFailure(int errorCode) {
        SessionCallback2 currentCallback = callback;
        if (currentCallback != null) {
            currentCallback.onFailure(errorCode);
        }
    }

    /**
     * The callbacks that also get the data the speaker sends during the registration.
     */
    public static class CallbackRegistry {
        public final List<BaseCallback<String>> callbacks = new CopyOnWriteArrayList<>();

        public void dispatch(String data) {
            for (BaseCallback<String> dataCallback : callbacks) {
                dataCallback.onResult(0, "onData", data);
            }
        }
    }

    public static class RegisterHandler extends SafeHandler<BleRegisterManager> {
        public RegisterHandler(BleRegisterManager manager, Looper looper) {
            super(manager, looper);
        }

        @Override
        public void handleMessage(BleRegisterManager manager, Message msg) {
            if (manager == null || msg == null) {
                return;
            }
            if (msg.what == MSG_AUTH_TIMEOUT) {
                AppLogger.warn(true, TAG, "auth code timeout");
                manager.notifyFailure(FAIL_CODE);
            } else if (msg.what == MSG_CONFIG_CHECK_FAIL) {
                AppLogger.warn(true, TAG, "cloud config check fail");
                manager.notifyFailure(FAIL_CODE);
            }
        }
    }

    /**
     * Hands the proxy's registration steps to the add page's callback.
     */
    public static class RegisterResultCallback implements DeviceRegisterCallback {
        private final BleRegisterManager manager;

        public RegisterResultCallback(BleRegisterManager manager) {
            this.manager = manager;
        }

        @Override
        public void onGetVerifyCodeSuccess(GetVerifyCodeEntity verifyCodeEntity) {
            AppLogger.info(true, TAG, "speaker verify code received");
        }

        @Override
        public void onStatus(int status) {
            if (manager.callback != null) {
                manager.callback.onStatus(status);
            }
        }

        @Override
        public void onCreateSessionSuccess() {
            if (manager.callback != null) {
                manager.callback.onCreateSessionSuccess();
            }
        }

        @Override
        public void onWriteVerifyCodeSuccess() {
            if (manager.callback != null) {
                manager.callback.onWriteVerifyCodeSuccess();
            }
        }

        @Override
        public void onData(String data) {
            if (manager.callback != null) {
                manager.callback.onDataReceived(data);
            }
            manager.callbackRegistry.dispatch(data);
        }

        @Override
        public void onSuccess(DeviceRegisterResult result) {
            manager.isPending = false;
            if (manager.callback != null) {
                manager.callback.onSuccess(result);
            }
        }

        @Override
        public void onFailure(int errorCode) {
            manager.isPending = false;
            manager.notifyFailure(errorCode);
        }
    }
}
