/*
 * Stores the minute chosen on the dialog's minute wheel in the fragment's endMinute field, parsed
 * from the picker's shown text.
 */
package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.Pickers;
import com.huawei.smarthome.homecommon.ui.view.dialog.TimeHourMinDialogFragment;
import com.huawei.smarthome.homecommon.ui.view.wheel.PickerScrollView;

/**
 * Minute wheel of the hour-minute dialog: keeps the chosen minute.
 */
public class MinuteSelectListener implements PickerScrollView.OnSelectListener {
    public final TimeHourMinDialogFragment fragment;

    public MinuteSelectListener(TimeHourMinDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(Pickers pickers) {
        // A null picker or null text leaves endMinute unchanged.
        if (pickers == null || pickers.getShowContent() == null) {
            return;
        }
        try {
            // Surrounding spaces are trimmed, so " 05 " stores 5. Non-numeric text is logged, and
            // endMinute keeps its previous value.
            fragment.endMinute = Integer.parseInt(pickers.getShowContent().trim());
        } catch (NumberFormatException exception) {
            AppLogger.warn(true, "MinuteSelectListener", "minute not a number");
        }
    }
}
