package cafebabe;

import androidx.annotation.Nullable;

/**
 * Answer of storing "healthkitstatus" = "bound" in the cloud after the user agreed in the health-kit
 * dialog: on success the helper keeps the bound status, so the dialog is not offered again.
 */
public class HealthKitBindCallback implements BaseResultCallback {

    public final DeviceStateHelper helper;

    public HealthKitBindCallback(DeviceStateHelper deviceControlHelper2) {
        this.helper = deviceControlHelper2;
    }

    @Override // cafebabe.BaseResultCallback
    public void onResult(int errorCode, String message, @Nullable Object result) {
        AppLogger.info(true, "t90", "bind healthKit errorCode = ", Integer.valueOf(errorCode));
        if (errorCode == 0) {
            DeviceStateHelper.setHealthKitStatus(this.helper, "bound");
        }
    }
}
