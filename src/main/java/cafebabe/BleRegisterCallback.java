/*
 * Receives the result of a one-key BLE registration request and reports it to the owning
 * AccessoryAddController. Success sends message 9 and keeps the returned entity on the controller
 * in registerCallbackEntity; failure sends message 10.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.BleDeviceRegisterCallbackEntity;

/**
 * Handles the result of a BLE device one-key registration.
 */
public class BleRegisterCallback implements BaseCallback {
    public final AccessoryAddController owner;

    public BleRegisterCallback(AccessoryAddController owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        // A null payload passes this cast but fails the instanceof check below, which ends in
        // message 10.
        BleDeviceRegisterCallbackEntity bleDeviceRegisterCallbackEntity = (BleDeviceRegisterCallbackEntity) data;
        // Any nonzero code counts as failure, whatever the payload holds.
        if (errorCode != 0) {
            AppLogger.error(true, "jv2", "errorCode ", Integer.valueOf(errorCode));
            this.owner.sendDelayedMessage(10, 0);
            return;
        }
        AccessoryAddController controller = this.owner;
        if (bleDeviceRegisterCallbackEntity instanceof BleDeviceRegisterCallbackEntity) {
            controller.registerCallbackEntity = bleDeviceRegisterCallbackEntity;
            AppLogger.info(true, "jv2", "requestOneKeyRegisterSuccess");
            this.owner.sendDelayedMessage(9, 0);
            return;
        }
        controller.sendDelayedMessage(10, 0);
    }
}
