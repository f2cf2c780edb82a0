/*
 * Reads the month from the month wheel's picked item into the dialog fragment's selectedMonth,
 * then has the fragment refresh its day wheel; a pick with no text or with non-numeric text leaves
 * both as they were.
 */
package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.Pickers;
import com.huawei.smarthome.homecommon.ui.view.dialog.DateDialogFragment;
import com.huawei.smarthome.homecommon.ui.view.wheel.PickerScrollView;

/**
 * Month wheel of the date dialog: keeps the chosen month and limits the day wheel to its days.
 */
public class MonthSelectListener implements PickerScrollView.OnSelectListener {
    public final DateDialogFragment fragment;

    public MonthSelectListener(DateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(Pickers pickers) {
        // A pick with no shown text carries no month, so nothing changes.
        if (pickers == null || pickers.getShowContent() == null) {
            return;
        }
        try {
            // The text is trimmed first, so " 2 " is read as 2.
            fragment.selectedMonth = Integer.parseInt(pickers.getShowContent().trim());
        } catch (NumberFormatException exception) {
            AppLogger.warn(true, "MonthSelectListener", "month not a number");
            // Returning here skips refreshDayWheel, so the day wheel is not refreshed for text
            // that is no month.
            return;
        }
        fragment.refreshDayWheel();
    }
}
