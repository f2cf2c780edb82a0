package cafebabe;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.deviceadd.entity.RegisterInfoResponseEntity;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapRegisterEntityModel;

import java.nio.charset.StandardCharsets;

/**
 * Hands the register info to a soft AP device that takes it unencrypted (the devices without a PIN
 * in SoftApNetworkConfigurator): once the phone is on the device's hotspot and has its gateway
 * address, the register info with the router's SSID and password is posted to the device over
 * CoAP, in the register message layout of DeviceSpekeConfigNetworkTask ({"data": {...}}) without
 * its encryption. The callback hears status 1 when the hotspot is reached, then success (0) or the
 * failure: 104 no valid answer, 105 hotspot reached but not configured within 15 s, 100 hotspot not
 * reached.
 */
public class SoftApConfigNetworkTask implements ConfigNetworkTask {
    private static final String TAG = "SoftApConfigNetworkTask";

    private static final int MESSAGE_START_CONFIG = 1;

    private static final int MESSAGE_STOP_CONFIG = 2;

    private static final int MESSAGE_TASK_SUCCESS = 3;

    private static final int MESSAGE_TASK_FAILURE = 4;

    private static final int MESSAGE_CHECK_NETWORK = 5;

    private static final int CONNECT_DELAY = 100;

    /**
     * The standard unsecured CoAP port the device takes the register message on.
     */
    private static final int COAP_PORT = 5683;

    public final String deviceMac;

    public final MulticastInfo configParam;

    public final String registerMessage;

    public final AddDeviceCallback callback;

    public final CoapClient2 coapClient = new CoapClient2();

    /**
     * The device's address: the gateway of its hotspot once the phone is on it.
     */
    public volatile String deviceIp;

    /**
     * 0 stopped, 1 running; a run is started only from 0.
     */
    public volatile int state;

    public volatile boolean connected;

    public Context context;

    public WifiManager wifiManager;

    public ConfigNetworkThread workerThread;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            Log.info(true, TAG, "handleMessage: ", msg.what);
            switch (msg.what) {
                case MESSAGE_START_CONFIG:
                    workerThread = new ConfigNetworkThread();
                    ThreadPoolUtil.execute(workerThread);
                    break;
                case MESSAGE_STOP_CONFIG:
                    stopTasks();
                    break;
                case MESSAGE_TASK_SUCCESS:
                    stopTasks();
                    if (callback != null) {
                        callback.onSuccess(0);
                    }
                    break;
                case MESSAGE_TASK_FAILURE:
                    onTaskFailed(104);
                    break;
                case MESSAGE_CHECK_NETWORK:
                    onTaskFailed(connected ? 105 : 100);
                    break;
                default:
                    break;
            }
        }
    };

    public SoftApConfigNetworkTask(String deviceMac, MulticastInfo configParam, String deviceIp,
        String registerMessage, AddDeviceCallback callback) {
        this.deviceMac = deviceMac;
        this.configParam = configParam;
        this.deviceIp = deviceIp;
        this.registerMessage = registerMessage;
        this.callback = callback;
        Log.info(true, TAG, "SoftApConfigNetworkTask ", configParam);
    }

    @Override
    public void startConfigNetworkTask(Context theContext) {
        this.context = theContext;
        if (theContext == null) {
            Log.warn(true, TAG, "startConfigNetworkTask context is null");
            return;
        }
        if (wifiManager == null) {
            wifiManager = WifiNetworkUtil.getWifiManager();
        }
        if (state != 0) {
            Log.warn(true, TAG, "startConfigNetworkTask already working");
            return;
        }
        connected = false;
        state = 1;
        handler.sendEmptyMessage(MESSAGE_START_CONFIG);
        // The device must be configured within 15 s of the start.
        handler.sendEmptyMessageDelayed(MESSAGE_CHECK_NETWORK, 15 * 1000);
    }

    @Override
    public void stopConfigNetworkTask() {
        handler.removeMessages(MESSAGE_CHECK_NETWORK);
        handler.sendEmptyMessage(MESSAGE_STOP_CONFIG);
    }

    public final void onTaskFailed(int failCode) {
        stopTasks();
        if (callback != null) {
            callback.onFailure(failCode);
        }
    }

    public final void stopTasks() {
        if (workerThread != null) {
            workerThread.stopRequested = true;
            workerThread = null;
        }
        handler.removeCallbacksAndMessages(null);
        state = 0;
    }

    /**
     * The register info the device gets: the register message with the router's SSID and
     * password, under "data"; "" when the register message is not JSON.
     */
    private String buildRegisterPayload() {
        JSONObject registerInfo;
        try {
            registerInfo = JSONObject.parseObject(registerMessage);
        } catch (JSONException e) {
            Log.error(true, TAG, "register message is not json");
            return "";
        }
        if (registerInfo == null) {
            return "";
        }
        if (configParam != null) {
            registerInfo.put("ssid", configParam.ssid);
            registerInfo.put("password",
                configParam.key == null ? "" : new String(configParam.key, StandardCharsets.UTF_8));
        }
        JSONObject payload = new JSONObject();
        payload.put("data", registerInfo);
        return payload.toJSONString();
    }

    private boolean sendRegisterInfo() {
        String payload = buildRegisterPayload();
        if (TextUtils.isEmpty(payload)) {
            return false;
        }
        coapClient.sendRegisterRequest(deviceIp, payload, COAP_PORT, response -> {
            if (state == 0) {
                Log.warn(true, TAG, "config task has stopped");
                return;
            }
            handler.sendEmptyMessage(getErrorCode(response) == 0 ? MESSAGE_TASK_SUCCESS : MESSAGE_TASK_FAILURE);
        });
        return true;
    }

    /**
     * The device's error code in its answer (0 is success), -1 without a valid answer.
     */
    private static int getErrorCode(BaseEntityModel response) {
        if (!(response instanceof CoapRegisterEntityModel)) {
            Log.warn(true, TAG, "register response is invalid");
            return -1;
        }
        String body = ((CoapRegisterEntityModel) response).getResponseBody();
        RegisterInfoResponseEntity entity = TextUtils.isEmpty(body)
            ? null : JsonUtil.parseObject(body, RegisterInfoResponseEntity.class);
        return entity == null ? -1 : entity.getErrorCode();
    }

    /**
     * Waits in 100 ms steps until the phone is on the device's hotspot with a gateway address,
     * then sends the register info.
     */
    public class ConfigNetworkThread implements Runnable {
        public volatile boolean stopRequested = false;

        @Override
        public void run() {
            try {
                while (!stopRequested) {
                    String deviceSsid = configParam == null ? "" : configParam.deviceSsid;
                    if (!CloudConfigUtil.isConnectedToDeviceWifi(wifiManager, deviceSsid, deviceMac)) {
                        Thread.sleep(CONNECT_DELAY);
                        continue;
                    }
                    String ip = WifiUtil.getGatewayIp(context);
                    if (TextUtils.isEmpty(ip) || "0.0.0.0".equals(ip)) {
                        Thread.sleep(CONNECT_DELAY);
                        continue;
                    }
                    deviceIp = ip;
                    connected = true;
                    if (callback != null) {
                        callback.onStatus(1);
                    }
                    Log.info(true, TAG, "device hotspot reached, ip ", CommonLibUtil.fuzzyData(ip));
                    break;
                }
                if (connected && !stopRequested && !sendRegisterInfo()) {
                    handler.sendEmptyMessage(MESSAGE_TASK_FAILURE);
                }
            } catch (InterruptedException e) {
                Log.error(true, TAG, "config network thread interrupted");
            }
        }
    }
}
