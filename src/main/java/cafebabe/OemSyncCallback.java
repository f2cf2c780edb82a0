package cafebabe;

import com.huawei.app.devicecontrol.activity.oem.OemDeviceManageActivity;

/**
 * Result of syncing the selected sub devices to the gateway: stops the timeout and posts the
 * page's success (3) or failure (2) message.
 */
public class OemSyncCallback implements BaseResultCallback<Object> {
    public final OemDeviceManageActivity activity;

    public OemSyncCallback(OemDeviceManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        activity.loadingTimer.cancel();
        activity.handler.sendEmptyMessage(errorCode == 0 ? 3 : 2);
    }
}
