/*
 * Handles a tap on the bind choice of the auto-scan prompt. It first closes the prompt through the
 * holding state, then starts the add flow for the found device from that state's activity.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;

/**
 * 自动发现：用户选择绑定时的监听，关闭弹框并进入该设备的添加流程
 */
public class AutoScanBindListener implements DialogInterface.OnClickListener {
    /**
     * The holding state supplies both the prompt to close and the activity the add flow starts
     * from.
     */
    public final AuthorizingState callback;

    public final AddDeviceInfo deviceInfo;

    public AutoScanBindListener(AuthorizingState authorizingState, AddDeviceInfo addDeviceInfo) {
        this.callback = authorizingState;
        this.deviceInfo = addDeviceInfo;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        callback.dismissCommDialog();
        AddDeviceHelper.startAddDevice(callback.activity, deviceInfo);
    }
}
