/*
 * Draws a percentage as two round-capped arcs in one square: a light grey full track, then a blue
 * arc over it whose sweep is the clamped value's share of the track; setCurrentValue stores the
 * value and invalidates the view so onDraw runs again.
 */
package com.huawei.app.devicecontrol.view.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆弧进度条：以 270 度的圆弧显示 0 到 100 的百分比
 */
public class ColorArcProgressBar extends View {
    /**
     * Android measures angles clockwise from three o'clock, so 135 starts at lower left and a 270
     * degree sweep ends at lower right, leaving the bottom open.
     */
    private static final float START_ANGLE = 135.0F;
    private static final float SWEEP_ANGLE = 270.0F;
    private static final int MAX_VALUE = 100;

    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();
    public int currentValue;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 8 dp wide.
        float strokeWidth = 8.0F * context.getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.rgb(0, 125, 255));
    }

    /**
     * 设置当前百分比，超出 0 到 100 的值取边界值
     *
     * @param value 百分比
     */
    public void setCurrentValue(int value) {
        currentValue = Math.max(0, Math.min(MAX_VALUE, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke inside the view; the square takes the
        // shorter side, starting from the top-left corner.
        float inset = progressPaint.getStrokeWidth() / 2.0F;
        float size = Math.min(getWidth(), getHeight());
        arcRect.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, backgroundPaint);
        // A value of 40 sweeps 270 * 40 / 100 = 108 degrees.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * currentValue / MAX_VALUE, false, progressPaint);
    }
}
