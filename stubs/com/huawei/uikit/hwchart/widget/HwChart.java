// Stand-in for the uikit HwChart (not served as a jar): only what this app calls.
package com.huawei.uikit.hwchart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring chart: each value takes its share of the circle, painted from its start to its end color.
 */
public class HwChart extends View {
    private static final float RING_WIDTH_RATIO = 0.15f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mBounds = new RectF();

    private int mTotal;

    private int[] mValues = new int[0];

    private int[] mStartColors = new int[0];

    private int[] mEndColors = new int[0];

    public HwChart(Context context) {
        this(context, null);
    }

    public HwChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setChartData(int total, int[] values, int[] startColors, int[] endColors) {
        mTotal = total;
        mValues = values == null ? new int[0] : values.clone();
        mStartColors = startColors == null ? new int[0] : startColors.clone();
        mEndColors = endColors == null ? new int[0] : endColors.clone();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float ringWidth = size * RING_WIDTH_RATIO;
        mPaint.setStrokeWidth(ringWidth);
        float left = (getWidth() - size) / 2f + ringWidth / 2f;
        float top = (getHeight() - size) / 2f + ringWidth / 2f;
        mBounds.set(left, top, left + size - ringWidth, top + size - ringWidth);
        if (mTotal <= 0) {
            return;
        }
        float startAngle = -90f;
        for (int i = 0; i < mValues.length; i++) {
            float sweep = 360f * mValues[i] / mTotal;
            if (sweep <= 0) {
                continue;
            }
            int startColor = i < mStartColors.length ? mStartColors[i] : mPaint.getColor();
            int endColor = i < mEndColors.length ? mEndColors[i] : startColor;
            mPaint.setShader(new LinearGradient(mBounds.left, mBounds.top, mBounds.right, mBounds.bottom,
                    startColor, endColor, Shader.TileMode.CLAMP));
            canvas.drawArc(mBounds, startAngle, sweep, false, mPaint);
            startAngle += sweep;
        }
    }
}
