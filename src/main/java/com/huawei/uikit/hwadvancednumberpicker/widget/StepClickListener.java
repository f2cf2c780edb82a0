/*
 * Routes clicks on the decrement and increment views to stepDown or stepUp, each preceded by
 * re-applying the picker's click state; any other view, a null view or a disabled picker ends in
 * reportInvalidClick.
 */
package com.huawei.uikit.hwadvancednumberpicker.widget;

import android.view.View;

import com.huawei.uikit.hwadvancednumberpicker.R;

/**
 * This class used to handle onclick event.
 */
public class StepClickListener implements View.OnClickListener {
    public final HwAdvancedNumberPicker picker;

    /**
     * The Constructor of StepClickListener.
     *
     * @param advancedNumberPicker The parameter of type HwAdvancedNumberPicker.
     */
    public StepClickListener(HwAdvancedNumberPicker advancedNumberPicker) {
        picker = advancedNumberPicker;
    }

    @Override
    public void onClick(View view) {
        // A null view or a disabled picker skips both buttons and falls through to the final
        // invalid-click report.
        if ((view != null) && (picker.isEnabled())) {
            if (view.getId() == R.id.hwadvancednumberpicker_decrement) {
                HwAdvancedNumberPicker.applyClickState(picker, HwAdvancedNumberPicker.getClickState(picker));
                picker.stepDown();
            } else if (view.getId() == R.id.hwadvancednumberpicker_increment) {
                HwAdvancedNumberPicker.applyClickState(picker, HwAdvancedNumberPicker.getClickState(picker));
                picker.stepUp();
            } else {
                HwAdvancedNumberPicker.reportInvalidClick();
            }
            // Returning here keeps a click from being reported twice.
            return;
        }
        HwAdvancedNumberPicker.reportInvalidClick();
    }
}
