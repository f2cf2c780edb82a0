/*
 * Draws a thin grey ring as a track and, over it, a blue arc that starts at the top and sweeps
 * clockwise in proportion to progress / max.
 */
package com.huawei.wisescenario.dialog.record.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max.
 */
public class RoundProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mOval = new RectF();

    private int mMax;

    private int mProgress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke width so the stroke stays inside the view and is not clipped.
        float inset = mPaint.getStrokeWidth() / 2;
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mPaint.setColor(0x1A000000);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        // A max of 0 or less draws only the track, which also avoids dividing by zero.
        if (mMax > 0) {
            mPaint.setColor(0xFF007DFF);
            // Progress above max is capped at a full ring. For example, progress 30 of max 120
            // sweeps 360 * 30 / 120 = 90 degrees, starting from -90, the top.
            canvas.drawArc(mOval, -90, 360f * Math.min(mProgress, mMax) / mMax, false, mPaint);
        }
    }
}
