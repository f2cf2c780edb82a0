package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Shows the unconfigured/new router prompt as the main page's common dialog, unless the page is
 * closing.
 */
public class UnconfigRouterDialogShowTask extends HomeMbbDialogShowTask {
    public final AddDeviceInfo info;

    public UnconfigRouterDialogShowTask(AuthorizingState holder, CustomDialog.Builder builder, AddDeviceInfo info) {
        super(holder, builder);
        this.info = info;
    }
}
