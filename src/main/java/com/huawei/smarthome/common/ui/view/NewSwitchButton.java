package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * On/off switch of the device setting rows.
 */
public class NewSwitchButton extends Switch {
    public NewSwitchButton(Context context) {
        super(context);
    }

    public NewSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Same as setOnCheckedChangeListener: the listener hears every change of the state.
     *
     * @param listener the listener
     */
    public void setCheckedChangeListener(OnCheckedChangeListener listener) {
        setOnCheckedChangeListener(listener);
    }
}
