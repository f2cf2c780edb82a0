package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Shows the auto-scan prompt that the builder describes as the main page's common dialog, unless the
 * page is closing, and remembers the found device's id so a later report for it can close the prompt.
 */
public class AutoScanDialogShowTask implements Runnable {
    public final AuthorizingState holder;

    public final CustomDialog.Builder builder;

    public final AddDeviceInfo deviceInfo;

    public AutoScanDialogShowTask(AuthorizingState holder, CustomDialog.Builder builder, AddDeviceInfo deviceInfo) {
        this.holder = holder;
        this.builder = builder;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void run() {
        MainActivity activity = holder.activity;
        if (activity == null || activity.hasDestroyed || activity.isFinishing()) {
            return;
        }
        holder.commDialog = builder.create();
        holder.lastDeviceId = deviceInfo.getDeviceId();
        holder.commDialog.show();
    }
}
