package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.ui.dialog.HwCustomButtonAlertDialog;

/**
 * The third button of a three-button alert: closes the dialog and tells its listener.
 */
public class ThirdButtonClickListener implements View.OnClickListener {
    private final HwCustomButtonAlertDialog dialog;

    public ThirdButtonClickListener(HwCustomButtonAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.buttonListener != null) {
            dialog.buttonListener.onThirdButtonClick();
        }
    }
}
