/*
 * Draws one anti-aliased filled circle in the centre of the view, with a diameter equal to the
 * view's shorter side. The colour comes from setCircleColor; until it is called, the paint keeps
 * its default black.
 */
package com.huawei.smarthome.laboratory.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle as large as the view, in the colour set (a legend dot of the motion charts).
 */
public class CircleView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCircleColor(int color) {
        mPaint.setColor(color);
        // Redraws at once so the new colour shows.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 40×24 view the radius is 12 and the centre is (20, 12), so the circle touches only
        // the top and bottom edges.
        float radius = Math.min(getWidth(), getHeight()) / 2.0f;
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, radius, mPaint);
    }
}
