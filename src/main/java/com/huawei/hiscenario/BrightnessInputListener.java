package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.view.lightbrightnessview.BrightnessView;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;

/**
 * Takes the brightness typed in the input dialog: a whole number within [min, max] moves the
 * seek bar there and closes the dialog; anything else shows the allowed range as the error.
 */
public class BrightnessInputListener implements DialogCallback<EditDlg> {
    public final BrightnessView view;

    public final int min;

    public final int max;

    public final String valueRange;

    public BrightnessInputListener(BrightnessView view, int min, int max, String valueRange) {
        this.view = view;
        this.min = min;
        this.max = max;
        this.valueRange = valueRange;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onConfirm(EditDlg dialog) {
        int value;
        try {
            value = Integer.parseInt(dialog.editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            dialog.showErrorNotice(valueRange);
            return;
        }
        if (value < min || value > max) {
            dialog.showErrorNotice(valueRange);
            return;
        }
        BrightnessView.seekBarOf(view).setProgress(value - min);
        view.setTextValue(value);
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onCancel(EditDlg dialog) {
        dialog.dismiss();
    }
}
