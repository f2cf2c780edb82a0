/*
 * Confirm button of the device settings page's delete dialog: it closes the dialog, then has the
 * page delete the device.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;

/**
 * 删除设备弹框确认按钮监听: 关闭弹框并删除设备
 */
public class DeleteDeviceClickListener implements DialogInterface.OnClickListener {
    public final DeviceSettingActivity activity;

    public DeleteDeviceClickListener(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null dialog is skipped, but the device is deleted anyway.
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.deleteDevice();
    }
}
