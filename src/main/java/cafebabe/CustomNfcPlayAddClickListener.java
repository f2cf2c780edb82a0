package cafebabe;

import android.view.View;

import com.huawei.smarthome.nfc.activity.CustomNfcPlayAddDialogActivity;

/**
 * The add-play button of the custom NFC tag dialog: the tag's smart play page opens for the
 * dialog's device.
 */
public class CustomNfcPlayAddClickListener implements View.OnClickListener {
    private final CustomNfcPlayAddDialogActivity activity;

    public CustomNfcPlayAddClickListener(CustomNfcPlayAddDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openNfcSmartPlayActivity(activity, activity.deviceId);
    }
}
