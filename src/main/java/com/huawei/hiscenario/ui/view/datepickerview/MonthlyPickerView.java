/*
 * Picks a day of the month by passing the bounds 1 and 31 and a day label string to
 * BaseNumberPickerView.initPicker, starting on today's day of the month. The choice lives in the
 * inherited selectedValue, which getDay returns and getActualValue turns into a string.
 */
package com.huawei.hiscenario.ui.view.datepickerview;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.BaseNumberPickerView;
import com.huawei.hiscenario.core.R;

import java.util.Calendar;

public class MonthlyPickerView extends BaseNumberPickerView {
    public MonthlyPickerView(Context context) {
        this(context, null, 0);
    }

    public MonthlyPickerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MonthlyPickerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr, 0);
        setMetrics(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    public MonthlyPickerView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        setMetrics(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    public String getActualValue() {
        return StringUtils2.appendAndBuild(new StringBuilder(), selectedValue, "");
    }

    public int getDay() {
        return selectedValue;
    }

    public void setMetrics(int day) {
        // The range is fixed at 1 to 31 whatever the month, so day 31 is offered for every month.
        super.initPicker(1, 31, 1, getContext().getString(R.string.hiscenario_day_number), day);
    }
}
