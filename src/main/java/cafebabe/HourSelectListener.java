package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.Pickers;
import com.huawei.smarthome.homecommon.ui.view.dialog.TimeHourMinDialogFragment;
import com.huawei.smarthome.homecommon.ui.view.wheel.PickerScrollView;

/**
 * Hour wheel of the hour-minute dialog: keeps the chosen hour and, when the range is limited,
 * bounds the minute wheel to it.
 */
public class HourSelectListener implements PickerScrollView.OnSelectListener {
    public final TimeHourMinDialogFragment fragment;

    public HourSelectListener(TimeHourMinDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(Pickers pickers) {
        if (pickers == null || pickers.getShowContent() == null) {
            return;
        }
        try {
            fragment.endHour = Integer.parseInt(pickers.getShowContent().trim());
        } catch (NumberFormatException exception) {
            AppLogger.warn(true, "HourSelectListener", "hour not a number");
            return;
        }
        if (fragment.isRangeLimited) {
            TimeHourMinDialogFragment.updateMinuteRange(fragment);
        }
    }
}
