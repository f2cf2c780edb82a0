/*
 * Reacts to the one-key registration of a device added from the NFC dialog. An error code or a
 * missing result hands off to the activity's failure handling. A success records the new device id
 * on the activity, opens the home and room selection screen with that id and the originating home
 * id, and then closes the dialog activity.
 */
package cafebabe;

import android.content.Intent;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.BleDeviceRegisterCallbackEntity;
import com.huawei.smarthome.nfc.activity.HomeAndRoomSelectDialogActivity;
import com.huawei.smarthome.nfc.activity.NfcDeviceAddDialogActivity;

public class NfcOneKeyRegisterCallback implements BaseCallback {
    public final NfcDeviceAddDialogActivity activity;
    public final String homeId;

    public NfcOneKeyRegisterCallback(NfcDeviceAddDialogActivity nfcDeviceAddDialogActivity, String homeId) {
        this.activity = nfcDeviceAddDialogActivity;
        this.homeId = homeId;
    }

    @Override
    public void onResult(int errorCode, String message, Object result) {
        // result must be a BleDeviceRegisterCallbackEntity or null; any other type makes this cast
        // throw.
        BleDeviceRegisterCallbackEntity bleDeviceRegisterCallbackEntity = (BleDeviceRegisterCallbackEntity) result;
        if (errorCode != 0 || bleDeviceRegisterCallbackEntity == null) {
            NfcDeviceAddDialogActivity.handleFailure(this.activity);
            AppLogger.info(true, NfcDeviceAddDialogActivity.TAG, "errCode = ", Integer.valueOf(errorCode), "msg = ", message);
            return;
        }
        AppLogger.info(true, NfcDeviceAddDialogActivity.TAG, "onekeyregister success ");
        // This assignment must come before the intent is built, because the deviceId extra reads
        // the field back.
        this.activity.deviceName = bleDeviceRegisterCallbackEntity.getDeviceId();
        NfcDeviceAddDialogActivity dialogActivity = this.activity;
        String fromHomeId = this.homeId;
        AppLogger.info(true, NfcDeviceAddDialogActivity.TAG, " gotoRoomAndHomeSelectActivity started");
        Intent intent = new Intent();
        intent.setClass(dialogActivity, HomeAndRoomSelectDialogActivity.class);
        intent.putExtra("deviceId", dialogActivity.deviceName);
        intent.putExtra("fromHomeId", fromHomeId);
        dialogActivity.startActivity(intent);
        // The dialog closes only after the selection screen has been started.
        dialogActivity.finishWithoutBackground(dialogActivity.rootView, dialogActivity);
    }
}
