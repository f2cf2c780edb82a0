/*
 * Forwards changes on the hour-minute dialog's minute picker to the builder's time listener. Each
 * new minute is paired with the hour picker's current value.
 */
package cafebabe;

import com.huawei.app.devicecontrol.dialog.DeviceHourMinuteDialogNew;
import com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

/**
 * Passes a new minute, together with the hour picker's current value, to the builder's time
 * listener as (hour, minute).
 */
public class MinutePickerValueListener implements HwAdvancedNumberPicker.OnValueChangeListener {
    public final DeviceHourMinuteDialogNew.Builder builder;
    public final com.huawei.uikit.phone.hwadvancednumberpicker.widget.HwAdvancedNumberPicker hourPicker;

    public MinutePickerValueListener(DeviceHourMinuteDialogNew.Builder builder,
            com.huawei.uikit.phone.hwadvancednumberpicker.widget.HwAdvancedNumberPicker hourPicker) {
        this.builder = builder;
        this.hourPicker = hourPicker;
    }

    @Override
    public void onValueChange(HwAdvancedNumberPicker picker, int oldVal, int newVal) {
        // The listener is read from the builder on each change, so one set after this object was
        // made is still used; with none set, the change is dropped.
        DeviceHourMinuteDialogNew.TimeValueListener timeValueListener = builder.timeValueListener;
        if (timeValueListener != null) {
            // Example: with the hour picker at 7 and the minute moved to 30, the call is
            // onValueSelected(7, 30).
            timeValueListener.onValueSelected(hourPicker.getValue(), newVal);
        }
    }
}
