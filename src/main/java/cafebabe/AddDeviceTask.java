package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.login.LauncherActivity;

/**
 * The launcher's add-device follow-up for a China Telecom deep link: once the pages above the open
 * scan page are finished, it stores the telecom marker that the scan page reads.
 */
public class AddDeviceTask implements Runnable {
    /**
     * The activity argument is accepted but not kept.
     */
    public AddDeviceTask(LauncherActivity activity) {
    }

    @Override
    public void run() {
        DataBaseApi.setInternalStorage("china_telecom_key", "china_telecom");
    }
}
