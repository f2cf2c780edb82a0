package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Base image view of the scenario cards' rounded images.
 */
public class FixRadioImageView extends ImageView {
    public FixRadioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
