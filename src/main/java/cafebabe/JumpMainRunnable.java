package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.entity.startup.BootAction;
import com.huawei.smarthome.nfc.activity.CustomNfcPlayAddDialogActivity;

public class JumpMainRunnable implements Runnable {
    public final CustomNfcPlayAddDialogActivity activity;

    public JumpMainRunnable(CustomNfcPlayAddDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Leaves the page only when the device record is still in the local database.
        if (DataBaseApiBase.getSingleDevice(this.activity.deviceId) == null) {
            AppLogger.warn(true, CustomNfcPlayAddDialogActivity.TAG, "jumpMainPageForDeviceInfo: deviceInfo null");
            return;
        }
        // Clears the pending boot action before opening the play page, as startNfcSmartPlay does
        // at once when the device is already stored.
        BootAction.clear();
        this.activity.openNfcSmartPlayActivity(this.activity, this.activity.deviceId);
    }
}
