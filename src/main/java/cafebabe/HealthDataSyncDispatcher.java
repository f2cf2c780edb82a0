package cafebabe;

import com.huawei.smarthome.common.db.manager.DataProcessManager;

/**
 * Loads the watches' battery and connection data that the health app holds into
 * DataProcessManager, where the device list filter reads it. The health app's data service is a
 * device service that this build does not reach: every load ends as "not loaded", which keeps the
 * wearable devices visible.
 */
public enum HealthDataSyncDispatcher {
    INSTANCE;

    private static final String TAG = "HealthDataSyncDispatcher";

    public void loadHealthDataFromHealthServer() {
        AppLogger.info(true, TAG, "loadHealthDataFromHealthServer: health data service not available");
        DataProcessManager manager = DataProcessManager.getInstance();
        manager.clearData();
        manager.setGetDataSucceed(false);
    }
}
