package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.smarthome.mine.securityguard.SecurityGuardDeviceResultActivity;

/**
 * Result of the security guard result page's authorization request. Only failures arrive here (the
 * consent goes to DeleteRequestListener); the share manager has already shown the failure toast, so
 * the device stays protected and the failure is logged.
 */
public class DeleteRequestResultCallback implements BaseCallback<Object> {
    private final String deviceId;

    /**
     * The listener is the adapter's page listener; nothing on the page changes on a failure, so
     * only the device id is kept.
     */
    public DeleteRequestResultCallback(SecurityGuardItemClickListener deleteListener, String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, Object data) {
        Logger2.warn(true, SecurityGuardDeviceResultActivity.TAG, "request authorization result = ", errorCode,
            " ", errorMessage, ", device not deleted: ", LogMasker.mask(deviceId));
    }
}
