/*
 * Draws one horizontal line at half the view's height, running across the view between its left
 * and right padding.
 */
package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A hairline divider across the view's width, drawn at its vertical centre in a settable colour.
 */
public class HarmonyDividerView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HarmonyDividerView(Context context) {
        this(context, null);
    }

    public HarmonyDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0x33000000);
        // The stroke is half a dp wide, so at density 3 the line is 1.5 px.
        mPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density / 2);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        // Redraws so the new colour shows at once.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, mPaint);
    }
}
