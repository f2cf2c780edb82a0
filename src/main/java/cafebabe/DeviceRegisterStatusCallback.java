/*
 * Handles the cloud's answer to a device activation-status check and updates the NanConfigHandler
 * that asked for it. A non-zero code, or a result of the wrong type, is only logged. Otherwise the
 * handler may switch to a device id the cloud already holds. Only when the device is reported
 * activated is that id pushed to nanDevice and message 3 posted to the handler's mainHandler.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.deviceadd.entity.GetDeviceActiveStatusEntity;

public class DeviceRegisterStatusCallback implements BaseCallback<Object> {

    /**
     * Shared with the handler that issued the check; this callback writes its deviceId and reads
     * its nanDevice and mainHandler.
     */
    public final NanConfigHandler configHandler;

    @Override // com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback
    public void onResult(int i, String str, Object obj) {
        if (i != 0) {
            Log.warn(true, "h", "checkDeviceRegisterStatusByDeviceId failed, errorCode: ", Integer.valueOf(i));
        } else if (!(obj instanceof GetDeviceActiveStatusEntity)) {
            Log.warn(true, "h", "checkDeviceRegisterStatusByDeviceId deviceEntity is error");
        } else {
            GetDeviceActiveStatusEntity getDeviceActiveStatusEntity = (GetDeviceActiveStatusEntity) obj;
            // Ids reach the log only after masking through fuzzyHalfData.
            Log.debug(true, "h", "checkDeviceRegisterStatusByDeviceId mAddDeviceInfo device id: ", CommonLibUtil.fuzzyHalfData(this.configHandler.deviceId), " verify code device id: ", CommonLibUtil.fuzzyHalfData(getDeviceActiveStatusEntity.getVerifyCodeDeviceId()), " old device id: ", CommonLibUtil.fuzzyHalfData(getDeviceActiveStatusEntity.getDeviceId()));
            // The old id is adopted only if one exists and the cloud's verify-code id equals the
            // handler's current id. For example, current A, verify-code A and old B switch the
            // handler to B.
            if (!TextUtils.isEmpty(getDeviceActiveStatusEntity.getDeviceId()) && TextUtils.equals(this.configHandler.deviceId, getDeviceActiveStatusEntity.getVerifyCodeDeviceId())) {
                Log.info(true, "h", "checkDeviceRegisterStatusByDeviceId use old device id");
                this.configHandler.deviceId = getDeviceActiveStatusEntity.getDeviceId();
            }
            // The id swap above has already happened, so it stays in place even when activation
            // failed and the method returns here.
            if (!getDeviceActiveStatusEntity.isActivated()) {
                Log.info(true, "h", "checkDeviceRegisterStatusByDeviceId register device fail");
                return;
            }
            // nanDevice may be absent; the message is sent either way.
            if (this.configHandler.nanDevice != null) {
                Log.info(true, "h", "checkDeviceRegisterStatusByDeviceId update Nan Device");
                this.configHandler.nanDevice.setDeviceId(this.configHandler.deviceId);
            }
            this.configHandler.mainHandler.sendEmptyMessage(3);
            Log.info(true, "h", "checkDeviceRegisterStatusByDeviceId register device success");
        }
    }

    public DeviceRegisterStatusCallback(NanConfigHandler nanConfigHandler) {
        this.configHandler = nanConfigHandler;
    }
}
