package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.deviceadd.utils.HandAddNfcDeviceHelper;

/**
 * "Register" button of the NFC device's "register the card found in the wallet" dialog: the card
 * chosen by the wallet query (helper.walletEntity) would be sent to the cloud, but the wallet
 * registration endpoint is not in the tree, so the dialog only closes and nothing is registered.
 */
public class NfcRegisterListener implements DialogInterface.OnClickListener {
    public final HandAddNfcDeviceHelper helper;

    public final String model;

    public NfcRegisterListener(HandAddNfcDeviceHelper helper, String model) {
        this.helper = helper;
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppLogger.warn(true, "NfcRegisterListener", "wallet register endpoint not available, model ", model);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
