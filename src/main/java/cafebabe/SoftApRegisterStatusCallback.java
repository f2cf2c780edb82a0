/*
 * Checks the cloud's answer to whether the device registered during SoftAP setup, and signals the
 * configurator's handler once the device is activated. The answer is taken only as a
 * GetDeviceActiveStatusEntity; a nonzero error code or any other response type is logged and
 * nothing more. Before the activation check, the configurator's shared mAddDeviceInfo may get its
 * device id rewritten, so the configurator's later steps work with the id the server reports.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.deviceadd.entity.GetDeviceActiveStatusEntity;

/**
 * Handles the register-status check during SoftAP network setup.
 */
public class SoftApRegisterStatusCallback implements BaseCallback<Object> {
    /**
     * The configurator whose mAddDeviceInfo is read and may be changed, and whose handler gets the
     * success message; it is dereferenced without a null check once a status entity arrives.
     */
    public final SoftApNetworkConfigurator softApNetworkConfigurator;

    public SoftApRegisterStatusCallback(SoftApNetworkConfigurator configurator) {
        this.softApNetworkConfigurator = configurator;
    }

    @Override
    public void onResult(int errorCode, String msg, Object response) {
        // The error code is checked first: with any nonzero code the response object is never
        // looked at.
        if (errorCode != 0) {
            Log.warn(true, "i", "checkDeviceRegisterStatusByDeviceId failed, errorCode: ", Integer.valueOf(errorCode));
        } else if (!(response instanceof GetDeviceActiveStatusEntity)) {
            Log.warn(true, "i", "checkDeviceRegisterStatusByDeviceId deviceEntity is error");
        } else {
            GetDeviceActiveStatusEntity getDeviceActiveStatusEntity = (GetDeviceActiveStatusEntity) response;
            // The three ids are logged only half-masked, and before any replacement, so the log
            // shows the local id as it was.
            Log.debug(true, "i", "checkDeviceRegisterStatusByDeviceId mAddDeviceInfo device id: ", CommonLibUtil.fuzzyHalfData(this.softApNetworkConfigurator.mAddDeviceInfo.getDeviceId()), " verify code device id: ", CommonLibUtil.fuzzyHalfData(getDeviceActiveStatusEntity.getVerifyCodeDeviceId()), " old device id: ", CommonLibUtil.fuzzyHalfData(getDeviceActiveStatusEntity.getDeviceId()));
            // When the server reports this verify code under an older non-empty device id, that
            // old id replaces the local one before the activation check.
            if (!TextUtils.isEmpty(getDeviceActiveStatusEntity.getDeviceId()) && TextUtils.equals(this.softApNetworkConfigurator.mAddDeviceInfo.getDeviceId(), getDeviceActiveStatusEntity.getVerifyCodeDeviceId())) {
                Log.warn(true, "i", "checkDeviceRegisterStatusByDeviceId use old device id");
                this.softApNetworkConfigurator.mAddDeviceInfo.setDeviceId(getDeviceActiveStatusEntity.getDeviceId());
            }
            if (getDeviceActiveStatusEntity.isActivated()) {
                // Only an activated device sends message 9; every failure path just logs and sends
                // nothing.
                this.softApNetworkConfigurator.handler.sendEmptyMessage(9);
                Log.info(true, "i", "checkDeviceRegisterStatusByDeviceId register device success");
                return;
            }
            Log.warn(true, "i", "checkDeviceRegisterStatusByDeviceId register device fail");
        }
    }
}
