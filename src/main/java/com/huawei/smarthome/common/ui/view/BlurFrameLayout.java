/*
 * A FrameLayout drawn through BlurOutlineHelper.drawBlurBackgroundIfSupported, and given the
 * helper's rounded outline once inflation finishes.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cafebabe.BlurOutlineHelper;

/**
 * view帧布局
 */
public class BlurFrameLayout extends FrameLayout
{
    public BlurFrameLayout(Context context)
    {
        super(context);
    }

    public BlurFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // super.onDraw is not called, so the helper alone paints this layout.
        BlurOutlineHelper.drawBlurBackgroundIfSupported(this, canvas);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        BlurOutlineHelper.enableRoundOutline(this);
    }
}
