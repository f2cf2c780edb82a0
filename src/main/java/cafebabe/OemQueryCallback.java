package cafebabe;

import com.huawei.app.devicecontrol.activity.oem.OemDeviceManageActivity;

import java.util.List;

/**
 * Result of the query of the sub devices a gateway manages: they become the page's selected and
 * synced devices; both lists edit the page's selection, whatever the result; then the page rebuilds
 * its lists (handler message 1; 0 after a failure).
 */
public class OemQueryCallback implements BaseResultCallback<List<String>> {
    public final OemDeviceManageActivity activity;

    public OemQueryCallback(OemDeviceManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, List<String> deviceIds) {
        AppLogger.info(true, OemDeviceManageActivity.TAG, "query sub devices result ", errorCode);
        boolean isSuccess = errorCode == 0 && deviceIds != null;
        if (isSuccess) {
            activity.selectedDeviceIds.clear();
            activity.selectedDeviceIds.addAll(deviceIds);
            activity.syncedDeviceIds.clear();
            activity.syncedDeviceIds.addAll(deviceIds);
        }
        // The lists' add and remove buttons change the page's selection itself, after a failure
        // too.
        if (activity.roomDeviceFragment != null) {
            activity.roomDeviceFragment.setData(activity.selectedDeviceIds);
        }
        if (activity.allDeviceFragment != null) {
            activity.allDeviceFragment.setData(activity.selectedDeviceIds);
        }
        activity.handler.sendEmptyMessage(isSuccess ? 1 : 0);
    }
}
