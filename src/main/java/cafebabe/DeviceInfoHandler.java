package cafebabe;

import android.content.Intent;
import android.os.Message;

import com.huawei.app.devicecontrol.activity.devices.DeviceInfoActivity;

/**
 * The device information page's upgrade messages: 1 hands an upgrade state report (an Intent) to
 * the page, 2 is the fallback refresh of the upgrade state when no version report came in time.
 * A download progress timeout (3) is only logged: the page keeps its last state.
 */
public class DeviceInfoHandler extends WeakHandler<DeviceInfoActivity> {
    private static final int REFRESH_UPGRADE_DOWNLOAD = 1;

    private static final int REFRESH_UPGRADE = 2;

    private static final int PROGRESS_TIMEOUT = 3;

    public DeviceInfoHandler(DeviceInfoActivity activity) {
        super(activity);
    }

    @Override
    public void handleMessage(DeviceInfoActivity activity, Message message) {
        if (activity == null || message == null) {
            return;
        }
        switch (message.what) {
            case REFRESH_UPGRADE_DOWNLOAD:
                if (message.obj instanceof Intent) {
                    activity.handleUpgradeIntent((Intent) message.obj);
                }
                break;
            case REFRESH_UPGRADE:
                activity.onGetVersionsDone2();
                break;
            case PROGRESS_TIMEOUT:
                AppLogger.warn(true, DeviceInfoActivity.TAG, "upgrade progress timeout");
                break;
            default:
                break;
        }
    }
}
