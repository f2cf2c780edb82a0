package cafebabe;

import android.view.View;

import com.huawei.smarthome.nfc.activity.CustomNfcPlayAddDialogActivity;

/**
 * The cancel button of the custom NFC tag dialog: the dialog page closes.
 */
public class CustomNfcPlayDialogClickListener implements View.OnClickListener {
    private final CustomNfcPlayAddDialogActivity activity;

    public CustomNfcPlayDialogClickListener(CustomNfcPlayAddDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
