package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * An option row whose text may take two lines (a title and a detail), with a radio button.
 */
public class DoubleLineTextRadioBtnView extends RadioButton {
    public DoubleLineTextRadioBtnView(Context context) {
        super(context);
    }

    public DoubleLineTextRadioBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(2);
    }
}
