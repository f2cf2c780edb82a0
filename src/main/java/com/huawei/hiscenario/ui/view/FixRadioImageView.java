package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.uikit.hwimageview.widget.HwImageView;

/**
 * Base image view of the scenario cards' rounded images.
 */
public class FixRadioImageView extends HwImageView {
    public FixRadioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
