package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.ui.dialog.HwCustomButtonAlertDialog;

/**
 * The second button of a three-button alert: closes the dialog and tells its listener.
 */
public class SecondButtonClickListener implements View.OnClickListener {
    private final HwCustomButtonAlertDialog dialog;

    public SecondButtonClickListener(HwCustomButtonAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.buttonListener != null) {
            dialog.buttonListener.onSecondButtonClick();
        }
    }
}
