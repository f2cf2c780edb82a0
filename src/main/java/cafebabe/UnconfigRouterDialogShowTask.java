package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Shows the unconfigured/new router prompt as the main page's common dialog, unless the page is
 * closing.
 */
public class UnconfigRouterDialogShowTask implements Runnable {
    public final AuthorizingState holder;

    public final CustomDialog.Builder builder;

    public final AddDeviceInfo info;

    public UnconfigRouterDialogShowTask(AuthorizingState holder, CustomDialog.Builder builder, AddDeviceInfo info) {
        this.holder = holder;
        this.builder = builder;
        this.info = info;
    }

    @Override
    public void run() {
        MainActivity activity = holder.activity;
        if (activity == null || activity.hasDestroyed || activity.isFinishing()) {
            return;
        }
        holder.commDialog = builder.create();
        holder.commDialog.show();
    }
}
