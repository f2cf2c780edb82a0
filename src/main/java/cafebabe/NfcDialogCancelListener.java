/*
 * Click handler that closes the NFC device-add dialog activity by passing its root view and the
 * activity itself to finishWithoutBackground.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.nfc.activity.NfcDeviceAddDialogActivity;

/**
 * 点击后关闭NFC添加设备弹框
 */
public class NfcDialogCancelListener implements View.OnClickListener {
    public final NfcDeviceAddDialogActivity activity;

    public NfcDialogCancelListener(NfcDeviceAddDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishWithoutBackground(activity.rootView, activity);
    }
}
