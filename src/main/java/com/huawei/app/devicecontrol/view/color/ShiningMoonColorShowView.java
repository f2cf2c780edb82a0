/*
 * Draws a colored disc with a 3-pixel border, centered and sized to the shorter side of the view.
 * Both paints start transparent, so nothing shows until setFillColor gives a color.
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
 * The color brush display view of the luminous moon color lamp
 *
 */
public class ShiningMoonColorShowView extends View {
    public static final String TAG = ShiningMoonColorShowView.class.getSimpleName();

    /**
     * Inner color brush
     */
    public Paint colorPaint = createPaint();

    /**
     * Drawn at full radius under the color disc, so only its outer 3 px show as a border.
     */
    public Paint borderPaint = createPaint();

    public ShiningMoonColorShowView(Context context) {
        super(context);
    }

    public ShiningMoonColorShowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShiningMoonColorShowView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs during field initialization, before any constructor body, which works because it reads
     * no fields; each call returns a new transparent fill paint.
     */
    public final Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
            Math.min(getWidth(), getHeight()) / 2f, borderPaint);
        // 3 px less than the border circle's radius.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
            Math.min(getWidth(), getHeight()) / 2f - 3, colorPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A transparent color also hides the border, so the view draws nothing; any other color gets a
     * black rim.
     */
    public void setFillColor(int color) {
        colorPaint.setColor(color);
        if (color == Color.TRANSPARENT) {
            borderPaint.setColor(Color.TRANSPARENT);
        } else {
            borderPaint.setColor(Color.BLACK);
        }
        invalidate();
    }
}
