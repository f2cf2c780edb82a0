/*
 * Relays configuration progress for a device being added to a BaseCallback as "onStatus" results
 * with fixed codes, and chooses how to finish on success. Smart speakers release BindRegisterGuard
 * and report success directly. Devices whose source type is neither "softap" nor "coap" start
 * device registration on a NetworkConfigResult and report success on a DeviceRegisterResult.
 * Softap and coap devices go to processLocalConfigSuccess.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceRegisterResult;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.NetworkConfigResult;
import com.huawei.smarthome.common.db.utils.ProductUtils;

public class NetworkConfigCallback extends BindCallback {
    public String deviceId;
    public boolean isSpeaker;

    public NetworkConfigCallback(String deviceId, AddDeviceInfo addDeviceInfo, BaseCallback<String> baseCallback) {
        super(deviceId, addDeviceInfo, false, baseCallback);
        // Whether the device is a speaker is decided once, from the product id at construction.
        this.isSpeaker = ProductUtils.isSmartSpeaker(addDeviceInfo.getProductId());
        this.deviceId = deviceId;
    }

    /**
     * Each status event is sent with code 0 and dropped when no callback is set: 231 connecting,
     * 230 found, 232 timeout.
     */
    @Override
    public void onConnecting() {
        if (this.callback == null) {
            return;
        }
        this.callback.onResult(0, "onStatus", JsonUtil.toJsonString(231));
    }

    @Override
    public void onDeviceFound(Object device) {
        if (this.callback == null) {
            return;
        }
        this.callback.onResult(0, "onStatus", JsonUtil.toJsonString(230));
    }

    @Override
    public void onTimeout() {
        if (this.callback == null) {
            return;
        }
        this.callback.onResult(0, "onStatus", JsonUtil.toJsonString(232));
    }

    @Override
    public void onSuccess(Object result) {
        if (this.callback == null) {
            Log.info(true, "e", "DeviceBindCallback is null");
        } else if (this.isSpeaker) {
            Log.info(true, "e", "processSpeakerSuccess");
            BindRegisterGuard.release();
            if (this.callback != null) {
                this.callback.onResult(0, "onSuccess", buildResultJson(result));
            }
        } else {
            if (!"softap".equals(this.deviceInfo.getSourceType()) && !"coap".equals(this.deviceInfo.getSourceType())) {
                Log.info(true, "e", "processStandardMulitcastSuccess");
                // Any other result type only logs a warning: the callback hears nothing and the
                // guard is not released.
                if (!(result instanceof NetworkConfigResult) && !(result instanceof DeviceRegisterResult)) {
                    Log.warn(true, "e", "processStandardMulitcastSuccess OtherDevice input error");
                    return;
                } else if (result instanceof NetworkConfigResult) {
                    Log.info(true, "e", "OtherDevice start Device register");
                    NetworkConfigResult networkConfigResult = (NetworkConfigResult) result;
                    this.callback.onResult(0, "onStatus", JsonUtil.getJsonString(229));
                    // The device's IP address and broadcast flag from the configuration result are
                    // copied into the device info before registration.
                    this.deviceInfo.setBaseUrl(networkConfigResult.getIpAddress());
                    this.deviceInfo.setBoardcastEnable(networkConfigResult.isBroadcastEnable());
                    // This object is passed as the registration callback; a DeviceRegisterResult
                    // that reaches onSuccess takes the branch below.
                    registerDevice(this.deviceId, this.deviceInfo, this);
                    return;
                } else {
                    Log.info(true, "e", "OtherDevice's Device register stop");
                    BindRegisterGuard.release();
                    this.callback.onResult(0, "onSuccess", buildResultJson(result));
                    return;
                }
            }
            processLocalConfigSuccess(result);
        }
    }
}
