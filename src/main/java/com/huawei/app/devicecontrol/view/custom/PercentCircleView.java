/*
 * Draws a percentage as a ring with the number in its middle, and animates the ring from empty up
 * to the target. setTargetPercent stores the target, picks a ring color from the percent band and
 * triggers a redraw. Each onDraw pass then adds 2 percent (7.2 degrees) and schedules the next
 * frame 10 ms later until the target is reached. onMeasure and onLayout size the view from the
 * radius and shrink the radius when it does not fit; the paint strokes are derived from the
 * radius, so they are recomputed together with it.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cafebabe.AppLogger;
import cafebabe.WindowUtils;

import com.huawei.smarthome.devicecontrol.R;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * PercentCircleView
 *
 */
public class PercentCircleView extends View {

    public static final String TAG = PercentCircleView.class.getSimpleName();

    public Paint backgroundPaint;

    public Paint ringPaint;

    public Paint textPaint;

    /**
     * Square bounds of the ring, built in onLayout around the view center; null until the first
     * layout.
     */
    public RectF ringBounds;

    /**
     * -90 makes the arc begin at the top, because Canvas angle 0 points right and angles grow
     * clockwise.
     */
    public float startAngle;

    public float sweepAngle;

    /**
     * Animated progress that trails targetPercent until the frames in onDraw catch up.
     */
    public float currentPercent;

    public float targetPercent;

    public int ringColor;

    public int textColor;

    public int textSize;

    public int centerX;

    public int centerY;

    /**
     * Ring radius in pixels; the paint widths and the text size are scaled from it.
     */
    public int radius;

    /**
     * PercentCircleView构造函数
     *
     * @param context context
     */
    public PercentCircleView(Context context) {
        this(context, null, 0);
    }

    public PercentCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With a null context nothing is read and the paints stay null.
        if (context != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentCircleView);
            try {
                // radius is read as an int attribute and falls back to 35 dp converted to pixels.
                radius = typedArray.getInt(R.styleable.PercentCircleView_mRadius,
                    WindowUtils.dpToPxWithContext(getContext(), 35.0f));
                textColor = typedArray.getColor(R.styleable.PercentCircleView_text_color,
                    ContextCompat.getColor(context, R.color.percent_circle_view_default_text_color));
                ringColor = typedArray.getColor(R.styleable.PercentCircleView_ring_color,
                    ContextCompat.getColor(context, R.color.percent_circle_view_default_ring_color));
            } catch (UnsupportedOperationException | Resources.NotFoundException exception) {
                AppLogger.error(true, TAG, "UnsupportedOperationException or NotFoundException");
            } finally {
                typedArray.recycle();
            }
            initPaints(context);
        }
    }

    public PercentCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the default colors are applied here; no styled attributes are read.
        textColor = ContextCompat.getColor(getContext(), R.color.percent_circle_view_default_text_color);
        ringColor = ContextCompat.getColor(getContext(), R.color.percent_circle_view_default_ring_color);
        initPaints(context);
    }

    /**
     * Stroke widths are fractions of the current radius, so radius must be set before this runs.
     * For example, radius 100 gives a 2.5 px text stroke and 8 px rings.
     */
    public final void initPaints(Context context) {
        startAngle = -90.0f;
        sweepAngle = 0.0f;
        currentPercent = 0.0f;

        // 初始化百分比数字
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(WindowUtils.dpToPx(15.0f));
        textPaint.setStrokeWidth(0.025f * radius);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 初始化圆环
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(0.08f * radius);

        // 初始化背景圆环
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.black));
        // Alpha 25 out of 255 turns the black track into a faint ring behind the colored arc.
        backgroundPaint.setAlpha(25);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(0.08f * radius);
        // textSize caches the paint's size as an int for the baseline offset in onDraw.
        textSize = (int) textPaint.getTextSize();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        // The label shows the target right away, truncated to an int, while only the arc animates.
        String percentText = ((int) (targetPercent)) + "%";
        // CENTER alignment centers the text horizontally, and shifting the baseline down by a
        // third of the text size brings the digits near the ring's middle.
        canvas.drawText(percentText, centerX, centerY + textSize / 3, textPaint);
        canvas.drawArc(ringBounds, 0, 360, false, backgroundPaint);
        canvas.drawArc(ringBounds, startAngle, sweepAngle, false, ringPaint);
        // Each frame adds 2 percent and 7.2 degrees (3.6 degrees per percent), so the arc stops at
        // the first even step at or above the target. Target 50 stops after 25 steps at 180
        // degrees; target 5 stops at 6 percent and 21.6 degrees.
        if (currentPercent < targetPercent) {
            currentPercent += 2;
            sweepAngle += 7.2f;
            postInvalidateDelayed(10);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;

        // Example: a view width of 100 gives centerX 50. A radius of 70 first becomes 50, then 50
        // minus 7.5 percent (46.25), converted to int, so the ring and its stroke fit inside the
        // width. The text size and the ring stroke are then rescaled from the new radius.
        if (radius > centerX) {
            // 半径超过可用宽度时缩小圆环
            radius = centerX;
            radius = ObjectConvertUtil.floatToInt(radius - radius * 0.075f);
            textPaint.setStrokeWidth(0.025f * radius);
            textPaint.setTextSize(radius / 2.0f);
            ringPaint.setStrokeWidth(0.075f * radius);
            textSize = (int) textPaint.getTextSize();
        }
        ringBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 重写onMeasure方法，确保自定义View高宽相等
        int width = measureDimension(widthMeasureSpec);
        // The height is also measured from the width spec, so the parent's height constraint is
        // not used.
        int height = measureDimension(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY takes the given size. Otherwise the result is the diameter plus the ring stroke on
     * both sides: radius 100 with an 8 px stroke gives 216, which AT_MOST then caps at the
     * parent's limit.
     */
    public final int measureDimension(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = 2 * radius;
            result = (int) (result + ringPaint.getStrokeWidth() * 2);
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    public void setTargetPercent(float percent) {
        targetPercent = percent;

        // Bands: above 0 up to 30 uses the low color, above 30 up to 60 the middle color, and
        // everything else, including 0 and negative values, the high color.
        if (percent > 0 && percent <= 30) {
            setRingColor(ContextCompat.getColor(getContext(), R.color.percent_circle_view_low_percent));
        } else if (percent > 30 && percent <= 60) {
            setRingColor(ContextCompat.getColor(getContext(), R.color.percent_circle_view_middle_percent));
        } else {
            setRingColor(ContextCompat.getColor(getContext(), R.color.percent_circle_view_high_percent));
        }
        // When the target is lowered, currentPercent and sweepAngle are reset, so the ring is
        // animated again from the start up to the new target.
        if (percent < currentPercent) {
            currentPercent = 0.0f;
            sweepAngle = 0.0f;
        }
        invalidate();
    }

    private void setRingColor(int color) {
        ringColor = color;
        ringPaint.setColor(ringColor);
    }
}
