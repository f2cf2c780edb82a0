package cafebabe;

import android.content.DialogInterface;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;

/**
 * Cancel of the found-router prompt: closes it and lets the next queued dialog message run; the
 * router dialog stays marked as shown, so the prompt does not come back until Wi-Fi reconnects.
 */
public class RouterAddCancelListener implements DialogInterface.OnClickListener {
    public final AuthorizingState callback;

    public final AddDeviceInfo deviceInfo;

    public RouterAddCancelListener(AuthorizingState authorizingState, AddDeviceInfo addDeviceInfo) {
        this.callback = authorizingState;
        this.deviceInfo = addDeviceInfo;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        LogUtil.warn(true, "t05", "showRouterAddDialog: cancel");
        callback.dismissCommDialog();
        callback.takeDialogMsg2();
    }
}
