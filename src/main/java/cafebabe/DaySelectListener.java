/*
 * Stores the day number shown by the date dialog's day wheel into the fragment each time the wheel
 * settles on an item.
 */
package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.Pickers;
import com.huawei.smarthome.homecommon.ui.view.dialog.DateDialogFragment;
import com.huawei.smarthome.homecommon.ui.view.wheel.PickerScrollView;

/**
 * Day wheel of the date dialog: keeps the chosen day.
 */
public class DaySelectListener implements PickerScrollView.OnSelectListener {
    public final DateDialogFragment fragment;

    public DaySelectListener(DateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(Pickers pickers) {
        if (pickers == null || pickers.getShowContent() == null) {
            return;
        }
        try {
            // Blanks around the text are trimmed before parsing. Text that is not a number leaves
            // the previous day in place and is only logged.
            fragment.selectedDay = Integer.parseInt(pickers.getShowContent().trim());
        } catch (NumberFormatException exception) {
            AppLogger.warn(true, "DaySelectListener", "day not a number");
        }
    }
}
