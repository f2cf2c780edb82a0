/*
 * Plain ImageView whose type alone marks a BackgroundView child as the close button, which
 * onLayout pins to a top corner instead of placing it beside the target.
 */
package com.huawei.smarthome.homecommon.ui.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class CloseGuideImgView extends ImageView {
    public CloseGuideImgView(Context context) {
        super(context);
    }

    public CloseGuideImgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CloseGuideImgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
