package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.deviceadd.utils.HandAddNfcDeviceHelper;

/**
 * Cancel of the NFC device's "register the card found in the wallet" dialog: closes the dialog.
 */
public class NfcCancelListener implements DialogInterface.OnClickListener {
    public final HandAddNfcDeviceHelper helper;

    public NfcCancelListener(HandAddNfcDeviceHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppLogger.info(true, "NfcCancelListener", "cancel register from wallet");
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
