package cafebabe;

import android.content.DialogInterface;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.activity.MainActivity;

/**
 * Register (or local management) of the found-router prompt: closes it and starts the router
 * configuration flow of the current region for the found router, on the phone's current Wi-Fi.
 */
public class RouterAddConfirmListener implements DialogInterface.OnClickListener {
    public final AuthorizingState callback;

    public final AddDeviceInfo deviceInfo;

    public RouterAddConfirmListener(AuthorizingState authorizingState, AddDeviceInfo addDeviceInfo) {
        this.callback = authorizingState;
        this.deviceInfo = addDeviceInfo;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        LogUtil.warn(true, "t05", "showRouterAddDialog: go to configure the router");
        callback.dismissCommDialog();
        MainActivity activity = callback.activity;
        if (activity == null) {
            return;
        }
        AddDeviceHelper.clickToConfigRouter(1, WifiInfoProvider.getWifiSsid(activity), deviceInfo, activity,
            activity.h5PreloadManager);
    }
}
