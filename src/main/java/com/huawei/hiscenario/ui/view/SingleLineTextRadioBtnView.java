package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * One option row of a choice list: its text with a radio button.
 */
public class SingleLineTextRadioBtnView extends RadioButton {
    public SingleLineTextRadioBtnView(Context context) {
        super(context);
    }

    public SingleLineTextRadioBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
