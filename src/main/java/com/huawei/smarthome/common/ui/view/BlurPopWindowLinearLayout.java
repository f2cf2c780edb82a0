/*
 * A LinearLayout for pop-up windows that paints itself with BlurOutlineHelper.drawBlurBackground
 * and takes a rounded outline after inflation.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cafebabe.BlurOutlineHelper;

/**
 * 弹窗模糊线性布局
 */
public class BlurPopWindowLinearLayout extends LinearLayout
{
    public BlurPopWindowLinearLayout(Context context)
    {
        super(context);
    }

    public BlurPopWindowLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // Uses drawBlurBackground, not the IfSupported variant the other blur layouts call.
        BlurOutlineHelper.drawBlurBackground(this, canvas);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        BlurOutlineHelper.enableRoundOutline(this);
    }
}
