package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.view.colortemperature.ColorTemperaturePickerView;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;

/**
 * Takes the colour temperature typed in the input dialog: a whole number within the view's
 * range, snapped to its step, becomes the temperature and closes the dialog; anything else shows
 * the allowed range as the error.
 */
public class EditDlgClickListener implements DialogCallback<EditDlg> {
    public final ColorTemperaturePickerView view;

    public final String valueRange;

    public EditDlgClickListener(ColorTemperaturePickerView view, String valueRange) {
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
        if (value < ColorTemperaturePickerView.accessMin(view) || value > ColorTemperaturePickerView.accessMax(view)) {
            dialog.showErrorNotice(valueRange);
            return;
        }
        view.setColorTemperature(ColorTemperaturePickerView.accessSnapToStep(view, value));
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
