/*
 * Dialog button listener for the device info screen; it dismisses the dialog whichever button was
 * pressed and ignores a null dialog.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.devices.DeviceInfoActivity;

/**
 * 设备详情页面对话框按钮点击事件，关闭对话框
 */
public class DeviceInfoDialogListener implements DialogInterface.OnClickListener {
    public final DeviceInfoActivity activity;

    public DeviceInfoDialogListener(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
