package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Shows the found-router prompt as the main page's common dialog, unless the page is closing, and
 * marks the router dialog as shown (cleared again when Wi-Fi drops or the app exits).
 */
public class RouterAddDialogShowTask implements Runnable {
    public final AuthorizingState holder;

    public final CustomDialog.Builder builder;

    public final AddDeviceInfo deviceInfo;

    public RouterAddDialogShowTask(AuthorizingState holder, CustomDialog.Builder builder, AddDeviceInfo deviceInfo) {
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
        holder.commDialog.show();
        holder.isRouterDialogShown = true;
        LogUtil.warn(true, "t05", "showRouterAddDialog: show ", SecurityHelper.maskSensitive(deviceInfo.getProductId()));
    }
}
