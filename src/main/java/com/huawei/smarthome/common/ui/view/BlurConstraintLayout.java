/*
 * A ConstraintLayout whose drawing is done by BlurOutlineHelper.drawBlurBackgroundIfSupported, and
 * which gets a rounded outline from the same helper once inflation finishes.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import cafebabe.BlurOutlineHelper;

/**
 * 模糊约束布局
 */
public class BlurConstraintLayout extends ConstraintLayout
{
    public BlurConstraintLayout(Context context)
    {
        super(context);
    }

    public BlurConstraintLayout(Context context, AttributeSet attrs)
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
        // Runs after the children are inflated.
        BlurOutlineHelper.enableRoundOutline(this);
    }
}
