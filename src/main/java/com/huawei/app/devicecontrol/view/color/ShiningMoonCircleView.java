/*
 * Draws a filled circle with a 3-pixel border, whose colors setFillColor chooses. The radius is
 * half the view width, taken at layout, and the circle is centered at (radius, radius), so the
 * drawing fits a square view.
 */
package com.huawei.app.devicecontrol.view.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The inner circle view of the luminous moon color lamp
 */
public class ShiningMoonCircleView extends View {
    public static final String TAG = ShiningMoonCircleView.class.getSimpleName();

    /**
     * Inner circle filler
     */
    public Paint innerPaint;

    /**
     * Outer ring filler
     */
    public Paint outerPaint;

    /**
     * View radius
     */
    public int radius;

    /**
     * The filling color of the inner circle
     */
    public int fillColor;

    public ShiningMoonCircleView(Context context) {
        this(context, null);
    }

    public ShiningMoonCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShiningMoonCircleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setStrokeWidth(2.0f);
        // -1 and -16777216 are opaque white and opaque black, the starting inner and border
        // colors.
        innerPaint.setColor(-1);
        innerPaint.setStyle(Paint.Style.FILL);
        outerPaint = new Paint();
        outerPaint.setAntiAlias(true);
        outerPaint.setStrokeWidth(2.0f);
        outerPaint.setColor(-16777216);
        outerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Returns the last color given to setFillColor, or 0 before any call, although the inner disc
     * starts out white.
     */
    public int getFillColor() {
        return fillColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas == null) {
            return;
        }
        // The full-size circle is drawn first; the inner disc 3 px smaller covers all of it but
        // the rim.
        canvas.drawCircle(radius, radius, radius, outerPaint);
        canvas.drawCircle(radius, radius, radius - 3, innerPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the width counts: a taller view leaves space below, and a wider one clips the
        // circle at the bottom.
        radius = getWidth() / 2;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Set the filling color of the inner circle
     *
     * @param color color
     */
    public void setFillColor(int color) {
        fillColor = color;
        innerPaint.setColor(fillColor);
        // A white fill gets a black border; any other color gets a blue one.
        if (color == Color.WHITE) {
            outerPaint.setColor(Color.BLACK);
        } else {
            outerPaint.setColor(Color.BLUE);
        }
        invalidate();
    }
}
