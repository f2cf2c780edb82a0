package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Keeps the core's device cache in step with the cloud: after a login or token refresh the
 * devices of the owner's home are loaded again, and before the message channel connects the
 * cloud router is selected.
 */
public class DeviceSyncManager3 {
    private static final String TAG = "DeviceSyncManager3";

    private static final DeviceSyncManager3 INSTANCE = new DeviceSyncManager3();

    private DeviceSyncManager3() {
    }

    public static DeviceSyncManager3 getInstance() {
        return INSTANCE;
    }

    /**
     * Reloads the devices of the owner's home from the cloud (looking the home up first when it
     * is not known yet).
     */
    public void refreshDevices() {
        String homeId = AppContextHolder.ownerHomeId;
        if (!TextUtils.isEmpty(homeId)) {
            CloudSync.updateDevicesFromCloud(homeId);
            return;
        }
        CloudSync.getOwnerHomeId((status, msg, obj) -> {
            // getOwnerHomeId hands the home id in msg.
            if (status == 0 && !TextUtils.isEmpty(msg)) {
                CloudSync.updateDevicesFromCloud(msg);
            } else {
                Log.warn(true, TAG, "refreshDevices: no owner home, status ", status);
            }
        });
    }

    /**
     * Selects the cloud router the message channel connects to. The router selection endpoint is
     * not in the tree, so no router is selected (the caller connects with the current hosts).
     */
    public boolean selectAppRouter() {
        Log.warn(true, TAG, "app router endpoint not available");
        return false;
    }
}
