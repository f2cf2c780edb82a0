package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * A menu button of the app bar, handed to {@link HwAppBarListener#onMenuClicked}.
 */
public class HwAppBarMenuButton extends ImageButton {
    public HwAppBarMenuButton(Context context) {
        super(context);
    }

    public HwAppBarMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
