package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Shows the auto-scan prompt that the builder describes as the main page's common dialog, unless the
 * page is closing, and remembers the found device's id so a later report for it can close the prompt.
 */
public class AutoScanDialogShowTask extends HomeMbbDialogShowTask {
    public final AddDeviceInfo deviceInfo;

    public AutoScanDialogShowTask(AuthorizingState holder, CustomDialog.Builder builder, AddDeviceInfo deviceInfo) {
        super(holder, builder);
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void run() {
        if (show()) {
            holder.lastDeviceId = deviceInfo.getDeviceId();
        }
    }
}
