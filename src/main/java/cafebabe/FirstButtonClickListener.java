package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.ui.dialog.HwCustomButtonAlertDialog;

/**
 * The first button of the three-button alert dialog: closes it and tells its listener.
 */
public class FirstButtonClickListener implements View.OnClickListener {
    private final HwCustomButtonAlertDialog dialog;

    public FirstButtonClickListener(HwCustomButtonAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.buttonListener != null) {
            dialog.buttonListener.onFirstButtonClick();
        }
    }
}
