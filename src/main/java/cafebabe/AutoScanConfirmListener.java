/*
 * Dialog click listener for an auto-discovered device that closes the common dialog, records the
 * device as rejected with the auto-scan service, and then closes the check dialog.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.deviceadd.manager.AutoScanDeviceService;

/**
 * 自动发现：如果不再提示执行的监听
 *
 */
public class AutoScanConfirmListener implements DialogInterface.OnClickListener {
    public final AuthorizingState callback;
    public final AddDeviceInfo deviceInfo;

    public AutoScanConfirmListener(AuthorizingState authorizingState, AddDeviceInfo addDeviceInfo) {
        this.callback = authorizingState;
        this.deviceInfo = addDeviceInfo;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        SecurityHelper.maskSensitive(this.deviceInfo.getSsid());
        AuthorizingState authorizingState = this.callback;
        authorizingState.dismissCommDialog();
        // The button index is ignored, so any button wired to this listener takes the same path;
        // the device is rejected between the two dismissals.
        AutoScanDeviceService.addRejectedDevice(this.deviceInfo);
        authorizingState.dismissCheckDialog();
    }
}
