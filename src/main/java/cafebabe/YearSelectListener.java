package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.Pickers;
import com.huawei.smarthome.homecommon.ui.view.dialog.DateDialogFragment;
import com.huawei.smarthome.homecommon.ui.view.wheel.PickerScrollView;

/**
 * Year wheel of the date dialog: keeps the chosen year and limits the month and day wheels to it
 * (in the initial year no later than the initial month).
 */
public class YearSelectListener implements PickerScrollView.OnSelectListener {
    public final DateDialogFragment fragment;

    public YearSelectListener(DateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(Pickers pickers) {
        if (pickers == null || pickers.getShowContent() == null) {
            return;
        }
        int year;
        try {
            year = Integer.parseInt(pickers.getShowContent().trim());
        } catch (NumberFormatException exception) {
            AppLogger.warn(true, "YearSelectListener", "year not a number");
            return;
        }
        fragment.selectedYear = year;
        if (year == fragment.initYear && fragment.selectedMonth > fragment.initMonth) {
            fragment.selectedMonth = fragment.initMonth;
        }
        DateDialogFragment.refreshMonthWheel(fragment);
    }
}
