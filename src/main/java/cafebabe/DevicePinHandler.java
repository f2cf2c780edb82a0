/*
 * Runs when the device-add scan finishes: it picks the device PIN for the found device and then
 * reports either PIN readiness or failure. The found device goes into the shared DeviceAddContext
 * first. The PIN rule comes from the MainHelpEntity stored for productId. Type 1 takes the
 * caller's pinCode, type 2 the preset PIN, and any other type an empty PIN.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.openapi.callback.NetworkConfigCallback;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;

public class DevicePinHandler implements AddDeviceScanManager.ScanCallback {

    public final NetworkConfigCallback networkConfigCallback;

    public final BaseCallback callback;

    public final DeviceAddContext deviceAddContext;

    public final String productId;

    public final String pinCode;

    public DevicePinHandler(DeviceAddContext deviceAddContext, BaseCallback baseCallback, String productId, String pinCode, NetworkConfigCallback networkConfigCallback) {
        this.deviceAddContext = deviceAddContext;
        this.callback = baseCallback;
        this.productId = productId;
        this.pinCode = pinCode;
        this.networkConfigCallback = networkConfigCallback;
    }

    @Override // cafebabe.AddDeviceScanManager.ScanCallback
    public void onDeviceFound(AddDeviceInfo addDeviceInfo) {
        // This is stored before the null check, so a failed scan leaves null in the context's
        // deviceInfo.
        this.deviceAddContext.deviceInfo = addDeviceInfo;
        if (addDeviceInfo == null) {
            this.callback.onResult(-1, "can not find device", null);
            return;
        }
        String pinCode = this.pinCode;
        MainHelpEntity entity = MainHelpStore.getInstance().get(this.productId);
        boolean prepareDevicePin = true;
        if (entity != null) {
            if (entity.getDevicePin() == 1) {
                // Type 1 needs the caller's code, so an empty or null pinCode fails the whole step
                // with "devicePin prepare fail".
                if (TextUtils.isEmpty(pinCode)) {
                    prepareDevicePin = false;
                } else {
                    // Only a partly masked PIN is logged, through fuzzyHalfData.
                    Log.info("k", "pinType ", Integer.valueOf(entity.getDevicePin()), ", pinCode ",
                            CommonLibUtil.fuzzyHalfData(pinCode));
                    addDeviceInfo.setDevicePin(pinCode);
                }
            } else {
                // pin type 2 uses the preset device PIN, any other type an empty one
                if (entity.getDevicePin() == 2) {
                    pinCode = SecurityHelper.getPresetDevicePin();
                } else {
                    pinCode = "";
                }
                Log.info("k", "pinType ", Integer.valueOf(entity.getDevicePin()), ", pinCode ",
                        CommonLibUtil.fuzzyHalfData(pinCode));
                addDeviceInfo.setDevicePin(pinCode);
            }
        } else {
            // Without stored product data there is no PIN rule, so the step fails.
            Log.error("k", "ssidProduct is null");
            prepareDevicePin = false;
        }
        if (prepareDevicePin) {
            // Status 40000 is sent on every successful path. The result callback is called only
            // when notifyResult is set; otherwise this method reports nothing more.
            this.networkConfigCallback.onStatus(40000);
            DeviceAddContext deviceAddContext = this.deviceAddContext;
            if (deviceAddContext.notifyResult) {
                this.callback.onResult(0, "ok", deviceAddContext.deviceInfo);
                return;
            }
            return;
        }
        this.callback.onResult(-1, "devicePin prepare fail", null);
    }
}
