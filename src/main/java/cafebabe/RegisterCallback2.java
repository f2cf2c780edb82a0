package cafebabe;

import android.content.Intent;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.BleDeviceRegisterCallbackEntity;
import com.huawei.smarthome.nfc.activity.HomeAndRoomSelectDialogActivity;
import com.huawei.smarthome.nfc.activity.NfcDeviceAddDialogActivity;

public class RegisterCallback2 implements BaseCallback {
    public final NfcDeviceAddDialogActivity activity;
    public final String homeId;

    public RegisterCallback2(NfcDeviceAddDialogActivity nfcDeviceAddDialogActivity, String str) {
        this.activity = nfcDeviceAddDialogActivity;
        this.homeId = str;
    }

    @Override
    public void onResult(int i, String str, Object obj) {
        BleDeviceRegisterCallbackEntity bleDeviceRegisterCallbackEntity = (BleDeviceRegisterCallbackEntity) obj;
        // A non-zero code or a missing entity sends the activity down its failure path and stops
        // here.
        if (i != 0 || bleDeviceRegisterCallbackEntity == null) {
            NfcDeviceAddDialogActivity.handleFailure(this.activity);
            Logger3.info(true, NfcDeviceAddDialogActivity.TAG, "errCode = ", Integer.valueOf(i), "msg = ", str);
            return;
        }
        Logger3.info(true, NfcDeviceAddDialogActivity.TAG, "onekeyregister success ");
        // The activity's deviceName field receives the registered device id. That same value is
        // passed on as the "deviceId" extra.
        this.activity.deviceName = bleDeviceRegisterCallbackEntity.getDeviceId();
        NfcDeviceAddDialogActivity dialogActivity = this.activity;
        String fromHomeId = this.homeId;
        Logger3.info(true, NfcDeviceAddDialogActivity.TAG, " gotoRoomAndHomeSelectActivity started");
        Intent intent = new Intent();
        intent.setClass(dialogActivity, HomeAndRoomSelectDialogActivity.class);
        intent.putExtra("deviceId", dialogActivity.deviceName);
        intent.putExtra("fromHomeId", fromHomeId);
        // The home and room selection screen is started first. This dialog activity is closed only
        // after that.
        dialogActivity.startActivity(intent);
        dialogActivity.finishWithoutBackground(dialogActivity.rootView, dialogActivity);
    }
}
