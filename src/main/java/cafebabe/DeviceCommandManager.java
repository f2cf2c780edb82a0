package cafebabe;

import android.content.Context;

import com.huawei.hilink.framework.kit.callback.BaseCallback;

/**
 * Family-care requests to the selected home hub: the JSON commands FamilyCareManager builds and
 * the alarm messages of the home. The hub the user selects becomes the hub the family-care pages
 * query (DeviceListRepository).
 */
public class DeviceCommandManager {
    public static final DeviceCommandManager INSTANCE = new DeviceCommandManager();

    private static final String TAG = "DeviceCommandManager";
    private static final int FAILURE = -1;

    private DeviceCommandManager() {
    }

    public void setSelectedHubId(String hubId) {
        DeviceListRepository.INSTANCE.currentHomeHub = hubId;
        DeviceListRepository.INSTANCE.hubDeviceId = hubId;
    }

    /**
     * Sends one family-care command to the hub; the callback gets the hub's JSON reply.
     */
    @SuppressWarnings("unchecked")
    public void sendCommand(String deviceId, String command, BaseCallback callback) {
        // The channel that carries family-care commands to the hub is not in the tree.
        fail(callback, "sendCommand");
    }

    /**
     * Reads the family-care alarm messages of the home.
     */
    @SuppressWarnings("unchecked")
    public void queryAlarmMessages(Context context, BaseCallback callback) {
        // The endpoint of the family-care alarm messages is not in the tree.
        fail(callback, "queryAlarmMessages");
    }

    @SuppressWarnings("unchecked")
    private static void fail(BaseCallback callback, String action) {
        AppLogger.warn(true, TAG, action, " not available");
        if (callback != null) {
            callback.onResult(FAILURE, "not available", null);
        }
    }
}
