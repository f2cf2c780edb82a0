package cafebabe;

import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Shows the HMS bind failure dialog that the builder describes as the main page's common dialog, unless the
 * page is closing.
 */
public class HmsBindFailDialogTask implements Runnable {
    public final DeviceDialogManager manager;

    public final CustomDialog.Builder builder;

    public HmsBindFailDialogTask(DeviceDialogManager manager, CustomDialog.Builder builder) {
        this.manager = manager;
        this.builder = builder;
    }

    @Override
    public void run() {
        MainActivity activity = manager.activity;
        if (activity == null || activity.hasDestroyed || activity.isFinishing()) {
            return;
        }
        manager.commDialog = builder.create();
        manager.commDialog.show();
    }
}
