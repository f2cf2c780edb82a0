package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;

/**
 * The oversea main page's found-device dialogs under the names the page and its helpers call: the
 * work is DeviceAddDialogManager's.
 */
public class PluginDialogHolder extends DeviceAddDialogManager {
    public final DeviceContext deviceContext;

    public PluginDialogHolder(OverseaMainActivity activity, DeviceContext deviceContext) {
        super(activity, new RouterConfigHelper(activity));
        this.deviceContext = deviceContext;
    }

    /**
     * Shows the dialog of a found router or device in the given show type (1 or 2).
     */
    public void showDeviceDialog(AddDeviceInfo addDeviceInfo, int showType) {
        showUnconfiguredRouterDialog(addDeviceInfo, showType);
    }

    /**
     * Whether a found-device dialog may be shown now (see isEnableCustomDialog).
     */
    public boolean isCustomDialogEnabled(boolean isIntercept) {
        return isEnableCustomDialog(isIntercept);
    }

    /**
     * The page is going away: its dialog is closed and the queued dialog messages dropped.
     */
    public void release() {
        dismissCustomDialog();
        pendingMessages.clear();
    }
}
