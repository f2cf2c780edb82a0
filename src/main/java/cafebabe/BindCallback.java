package cafebabe;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.deviceadd.NetworkConfigResult;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceRegisterResult;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;

/**
 * Two callbacks under one name:
 * <ul>
 * <li>the bind of a device for the device-add API: network configuration, then (unless only the
 * network is configured) registration in the home; steps, success and failure go to the API
 * caller's callback as ("onStatus" | "onSuccess" | "onFailure", JSON text);</li>
 * <li>the answer of a device plugin to a delete request, handed back to the plugin notifier.</li>
 * </ul>
 */
public class BindCallback implements AddDeviceCallback, OperationTarget {
    private static final String TAG = "BindCallback";

    public final String homeId;

    public final AddDeviceInfo deviceInfo;

    public final boolean isOnlyNetworkConfig;

    public BaseCallback<String> callback;

    /**
     * The registration started after the network configuration; stopping a bind stops it.
     */
    public DeviceNetworkConfigInterface registerManager;

    public final PluginServiceNotifier notifier;

    public final BaseResultCallback resultCallback;

    public final JSONObject request;

    public BindCallback(String homeId, AddDeviceInfo deviceInfo, boolean isOnlyNetworkConfig,
        BaseCallback<String> callback) {
        this.homeId = homeId;
        this.deviceInfo = deviceInfo;
        this.isOnlyNetworkConfig = isOnlyNetworkConfig;
        this.callback = callback;
        this.notifier = null;
        this.resultCallback = null;
        this.request = null;
    }

    public BindCallback(PluginServiceNotifier notifier, BaseResultCallback resultCallback, JSONObject request) {
        this.homeId = null;
        this.deviceInfo = null;
        this.isOnlyNetworkConfig = false;
        this.notifier = notifier;
        this.resultCallback = resultCallback;
        this.request = request;
    }

    public void onConnecting() {
        onStatus(231);
    }

    public void onDeviceFound(Object device) {
        onStatus(230);
    }

    public void onTimeout() {
        onStatus(232);
    }

    @Override // cafebabe.AddDeviceCallback
    public void onStatus(int status) {
        if (callback != null) {
            callback.onResult(0, "onStatus", JsonUtil.toJsonString(status));
        }
    }

    @Override // cafebabe.AddDeviceCallback
    public void onSuccess(Object successResult) {
        if (callback == null) {
            Log.info(true, TAG, "DeviceBindCallback is null");
            return;
        }
        processLocalConfigSuccess(successResult);
    }

    @Override // cafebabe.AddDeviceCallback
    public void onFailure(Object error) {
        BindRegisterGuard.release();
        if (callback != null) {
            callback.onResult(-1, "onFailure", JsonUtil.toJsonString(error));
        }
    }

    /**
     * A configured network goes on to the registration (or ends the bind when only the network is
     * configured); a registered device ends the bind.
     */
    public void processLocalConfigSuccess(Object successResult) {
        if (successResult instanceof NetworkConfigResult && !isOnlyNetworkConfig) {
            NetworkConfigResult result = (NetworkConfigResult) successResult;
            callback.onResult(0, "onStatus", JsonUtil.toJsonString(229));
            deviceInfo.setBaseUrl(result.getIpAddress());
            deviceInfo.setBoardcastEnable(result.isBroadcastEnable());
            registerDevice(homeId, deviceInfo, this);
            return;
        }
        if (!(successResult instanceof NetworkConfigResult) && !(successResult instanceof DeviceRegisterResult)) {
            Log.warn(true, TAG, "bind success with unknown result");
            return;
        }
        BindRegisterGuard.release();
        callback.onResult(0, "onSuccess", buildResultJson(successResult));
    }

    /**
     * Registers the configured device in the home; its result comes back to the given callback.
     */
    public void registerDevice(String homeId, AddDeviceInfo addDeviceInfo, BindCallback bindCallback) {
        DeviceRegisterManager manager = DeviceRegisterManager.createManager(AppContext2.context);
        registerManager = manager;
        if (manager == null) {
            Log.warn(true, TAG, "register manager is null");
            onFailure(-1);
            return;
        }
        manager.startRegister(homeId, addDeviceInfo, bindCallback);
    }

    public String buildResultJson(Object result) {
        return result instanceof String ? (String) result : JsonUtil.toJsonString(result);
    }

    @Override // cafebabe.RemoteCallback
    public void onSuccess(int code, String message, String data) {
        notifyPlugin(code);
    }

    @Override // cafebabe.RemoteCallback
    public void onFailure(int code, String message, String data) {
        notifyPlugin(code);
    }

    private void notifyPlugin(int code) {
        if (notifier != null) {
            notifier.handleDeleteDeviceResult(code, request, resultCallback);
        }
    }
}
