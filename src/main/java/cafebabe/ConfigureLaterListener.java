package cafebabe;

import android.content.DialogInterface;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.deviceadd.manager.AutoScanDeviceService;

/**
 * "Later" of the found-router dialog: the dialog closes and the found device is remembered as
 * declined, so the automatic scan does not offer it again.
 */
public class ConfigureLaterListener implements DialogInterface.OnClickListener {
    private final AddDeviceInfo deviceInfo;

    public ConfigureLaterListener(DeviceAddDialogManager manager, AddDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        AutoScanDeviceService.addRejectedDevice(deviceInfo);
    }
}
