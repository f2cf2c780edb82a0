package cafebabe;

import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedDataTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.IotLoginInfoManager;
import com.huawei.smarthome.login.LauncherActivity;

/**
 * Loads the stored devices, IoT logins and feed data into their caches while the launcher shows,
 * so the main page reads them from memory.
 */
public class InitTask implements Runnable {
    /**
     * The activity argument is accepted but not kept.
     */
    public InitTask(LauncherActivity activity) {
    }

    @Override
    public void run() {
        DeviceInfoManager.initDeviceInfo();
        IotLoginInfoManager.initIotLoginInfoMap();
        FeedDataTableManager.initFeedDataTable();
    }
}
