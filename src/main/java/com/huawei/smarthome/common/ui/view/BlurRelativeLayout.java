/*
 * A RelativeLayout painted by BlurOutlineHelper.drawBlurBackgroundIfSupported whose outline radius
 * can be set in XML through blur_radius. The constructors chain to the three-argument one, which
 * reads the attribute. onFinishInflate then applies either the helper's default rounded outline or
 * that radius.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cafebabe.BlurOutlineHelper;

import com.huawei.smarthome.common.ui.R;

/**
 * 模糊View相对布局
 */
public class BlurRelativeLayout extends RelativeLayout
{
    /**
     * Pixel radius read from blur_radius; 0 when the attribute is absent.
     */
    public int blurRadius;

    public BlurRelativeLayout(@NonNull Context context) {
        this(context, null);
    }

    public BlurRelativeLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurRelativeLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The styled array is recycled right after the read.
        if (context != null) {
            TypedArray tempTypedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.BlurRelativeLayout, defStyleAttr, 0);
            blurRadius = tempTypedArray.getDimensionPixelSize(R.styleable.BlurRelativeLayout_blur_radius, 0);
            tempTypedArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        BlurOutlineHelper.drawBlurBackgroundIfSupported(this, canvas);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        // 0 means no radius was given, so the helper's default outline applies; any other value is
        // passed on, so 24 px gives setRoundOutline(this, 24).
        if (blurRadius == 0) {
            BlurOutlineHelper.enableRoundOutline(this);
        } else {
            BlurOutlineHelper.setRoundOutline(this, blurRadius);
        }
    }
}
