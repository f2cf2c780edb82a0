/*
 * Forwards value changes of one number picker in the hour-minute dialog to the builder's
 * TimeValueListener, paired with the current value of the second picker it holds.
 */
package cafebabe;

import com.huawei.app.devicecontrol.dialog.DeviceHourMinuteDialogNew;
import com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

public class PickerValueListener implements HwAdvancedNumberPicker.OnValueChangeListener {
    public final DeviceHourMinuteDialogNew.Builder builder;
    public final com.huawei.uikit.phone.hwadvancednumberpicker.widget.HwAdvancedNumberPicker picker;

    public PickerValueListener(DeviceHourMinuteDialogNew.Builder builder,
            com.huawei.uikit.phone.hwadvancednumberpicker.widget.HwAdvancedNumberPicker picker) {
        this.builder = builder;
        this.picker = picker;
    }

    @Override // com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker.OnValueChangeListener
    public void onValueChange(HwAdvancedNumberPicker mtNumberPicker, int oldVal, int newVal) {
        DeviceHourMinuteDialogNew.TimeValueListener timeValueListener = builder.timeValueListener;
        if (timeValueListener != null) {
            timeValueListener.onValueSelected(newVal, picker.getValue());
        }
    }
}
