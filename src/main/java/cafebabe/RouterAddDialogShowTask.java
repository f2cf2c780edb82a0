package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Shows the found-router prompt as the main page's common dialog, unless the page is closing, and
 * marks the router dialog as shown (cleared again when Wi-Fi drops or the app exits).
 */
public class RouterAddDialogShowTask extends HomeMbbDialogShowTask {
    public final AddDeviceInfo deviceInfo;

    public RouterAddDialogShowTask(AuthorizingState holder, CustomDialog.Builder builder, AddDeviceInfo deviceInfo) {
        super(holder, builder);
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void run() {
        if (!show()) {
            return;
        }
        holder.isRouterDialogShown = true;
        LogUtil.warn(true, "t05", "showRouterAddDialog: show ", SecurityHelper.maskSensitive(deviceInfo.getProductId()));
    }
}
