package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.smarthome.mine.securityguard.SecurityGuardAddDeviceActivity;

/**
 * Result of the security guard add page's authorization request. Only failures arrive here (the
 * consent goes to AddRequestListener); the share manager has already shown the failure toast, so
 * the device stays unadded and the failure is logged.
 */
public class AddRequestResultCallback implements BaseCallback<Object> {
    private final SecurityGuardAddDeviceActivity.DeviceAddClickListener addListener;

    public AddRequestResultCallback(SecurityGuardAddDeviceActivity.DeviceAddClickListener addListener) {
        this.addListener = addListener;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, Object data) {
        Logger2.warn(true, SecurityGuardAddDeviceActivity.TAG, "request authorization result = ", errorCode,
            " ", errorMessage, ", device not added: ",
            addListener.activity.selectedDevice == null ? "" : LogMasker.mask(addListener.activity.selectedDevice.getDeviceId()));
    }
}
