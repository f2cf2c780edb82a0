/*
 * Handles the outcome of deleting a Bluetooth device. On code 0 it drops the device from the
 * shared cache by id and runs the delete-success handling; on any other code it shows a
 * delete-failure toast. The message and data are ignored.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homeservice.R;

public final class BluetoothDeviceDeleteCallback implements BaseResultCallback {
    public final AiLifeDeviceEntity device;

    public BluetoothDeviceDeleteCallback(AiLifeDeviceEntity aiLifeDeviceEntity) {
        this.device = aiLifeDeviceEntity;
    }

    @Override // cafebabe.BaseResultCallback
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        AppLogger.info(true, "jg3", "deleteDevice errCode=", Integer.valueOf(errorCode));
        if (errorCode == 0) {
            // The cache entry is removed before the success handler runs.
            DeviceCache.instance.deleteBluetoothDevice(this.device.getDeviceId());
            DeviceNameHelper.handleDeleteSuccess(this.device);
            return;
        }
        ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.hw_otherdevices_setting_delete_device_fail);
    }
}
