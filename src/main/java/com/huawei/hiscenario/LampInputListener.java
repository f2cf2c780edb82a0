package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.view.lightbrightnessview.LampPullBackgroundView;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;

/**
 * Takes the brightness typed in the input dialog of the lamp view: a whole number within the
 * view's range becomes its progress and closes the dialog; anything else shows the allowed range
 * as the error.
 */
public class LampInputListener implements DialogCallback<EditDlg> {
    public final LampPullBackgroundView view;

    public final String valueRange;

    public LampInputListener(LampPullBackgroundView view, String valueRange) {
        this.view = view;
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
        if (value < LampPullBackgroundView.minOf(view) || value > LampPullBackgroundView.maxOf(view)) {
            dialog.showErrorNotice(valueRange);
            return;
        }
        view.setProgress(value);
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
