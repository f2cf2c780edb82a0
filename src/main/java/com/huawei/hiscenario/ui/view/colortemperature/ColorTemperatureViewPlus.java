/*
 * Draws a colour-temperature ring with a selector that moves along a fixed circle inside it,
 * mapping the selector's angle to a temperature between mMin and mMax. The mapping is symmetric
 * about the horizontal axis: the point right of the centre is mMin, the point on the left is mMax,
 * and both the top and the bottom half run between them. The mirrored flag records which half the
 * last mapped point used, so temperatureToPoint returns to that half. A drag updates the stored
 * temperature and the show listener continuously, a release reports to the change listener, and
 * setTemperature places the selector from code. The ring image is cached as a bitmap on first
 * draw, while its sweep shader is rebuilt at each layout from mColors.
 */
package com.huawei.hiscenario.ui.view.colortemperature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cafebabe.SharedHelpers;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ColorTemperatureViewPlus extends View {
    public static final Logger LOG = LoggerFactory.getLogger(ColorTemperatureViewPlus.class);

    public Paint selectorPaint;

    public Paint ringPaint;

    public Paint bitmapPaint;

    public Paint centerPaint;

    public float mRadius;

    public float selectorRadius;

    public OnTemperatureChangedListener temperatureListener;

    public TemperatureShowListener temperatureShowListener;

    public PointF center;

    /**
     * Null until the first layout or setTemperature assigns it, yet onDraw and touch handling
     * dereference it.
     */
    public PointF selectorPoint;

    public Bitmap colorBitmap;

    /**
     * Last temperature shown, either raw from a drag or as set; it tints the selector.
     */
    public int temperature = 6500;

    /**
     * Sweep stops at 0°, 180° and 360° clockwise from 3 o'clock, so the ring shows the first
     * colour on the right and the second on the left.
     */
    public int[] mColors;

    public int mMin = 2000;

    public int mMax = 6500;

    /**
     * Time of the last finger release; touches within 500 ms of it are swallowed.
     */
    public long lastTouchTime;

    /**
     * Lets only the first layout place the selector from temperature; later layouts leave its
     * position alone.
     */
    public boolean needsInitialPosition = true;

    /**
     * True when the last mapped point lay in the lower half; pointToTemperature writes it and
     * temperatureToPoint reads it.
     */
    public boolean mirrored = false;

    public ColorTemperatureViewPlus(Context context) {
        this(context, null, 0);
    }

    public ColorTemperatureViewPlus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorTemperatureViewPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        center = new PointF();
        // Low, high, low: the sweep returns to its starting colour at 360°, so both halves run
        // from low on the right to high on the left.
        mColors = new int[3];
        mColors[0] = ContextCompat.getColor(getContext(), R.color.hiscenario_temperature_color_low);
        mColors[1] = ContextCompat.getColor(getContext(), R.color.hiscenario_temperature_color_high);
        mColors[2] = ContextCompat.getColor(getContext(), R.color.hiscenario_temperature_color_low);
        selectorPaint = new Paint();
        selectorPaint.setColor(Color.WHITE);
        selectorPaint.setAntiAlias(true);
        selectorPaint.setStrokeWidth(2);
        ringPaint = SharedHelpers.styleAndCreatePaint(selectorPaint, Paint.Style.FILL_AND_STROKE);
        ringPaint.setAntiAlias(true);
        ringPaint.setStrokeWidth(2);
        centerPaint = SharedHelpers.styleAndCreatePaint(ringPaint, Paint.Style.FILL);
        centerPaint.setColor(Color.WHITE);
        centerPaint.setAntiAlias(true);
        centerPaint.setStrokeWidth(2);
        bitmapPaint = SharedHelpers.styleAndCreatePaint(centerPaint, Paint.Style.FILL);
    }

    // 这里是把每个点转换到温度
    public final int pointToTemperature(PointF sPoint) {
        // atan2(dx, dy) minus 90 gives the screen angle from 3 o'clock, and angles past 180 are
        // folded back and flag the lower half. With 2000–6500, right of centre gives 0 and 2000,
        // left gives 180 and 6500, and straight up gives 90 and 4250. Straight down gives 270,
        // which folds to 90 and also 4250, with mirrored set.
        float angle = (float) ((float) Math.atan2(sPoint.x - center.x,
                sPoint.y - center.y) * (180 / Math.PI) - 90);
        if (angle < 0) {
            angle = 360 + angle;
        }
        if (angle > 180) {
            mirrored = true;
            angle = 360 - angle;
        } else {
            mirrored = false;
        }

        if (angle > 180) {
            angle = 360 - angle;
        }
        angle = angle / 180;

        // The cast truncates the fractional temperature toward zero.
        int temperature = (int) (mMin + (mMax - mMin) * angle);

        return temperature;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // A touch within 500 ms of the last release is consumed without effect.
        if (currentTimeMillis - lastTouchTime < 500) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float v1 = x - center.x;
                float v2 = y - center.y;
                float sqrt = (float) Math.sqrt(v1 * v1 + v2 * v2);
                // Every touch, near or far, is projected along its direction onto the circle at
                // 75% of mRadius, midway across the band between the white centre at 50% and the
                // rim.
                float selectionRadius = mRadius * 0.75f;
                x = v1 / sqrt * selectionRadius + center.x;
                y = selectionRadius * (v2 / sqrt) + center.y;
                selectorPoint.x = x;
                selectorPoint.y = y;
                int temp = pointToTemperature(selectorPoint);
                // The raw value is stored and shown while dragging; no snapping happens in this
                // view.
                temperature = temp;
                selectorPaint.setColor(temperatureToColor(temp));
                if (temperatureShowListener != null) {
                    temperatureShowListener.onTemperatureShown(temp);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                lastTouchTime = currentTimeMillis;
                // Recomputed from the selector's resting point, which also refreshes mirrored.
                int newTemp = pointToTemperature(selectorPoint);
                LOG.debug("Current color temperature is:{}", newTemp);
                if (temperatureListener != null) {
                    temperatureListener.onTemperatureChanged(newTemp);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Keeps the hue and brightness of mColors[0] and sets saturation to (6500 − t) / 4500, fixed
     * to 2000–6500 whatever mMin and mMax are, so 6500 gives 0, 4250 gives 0.5 and 2000 gives 1.
     */
    public final int temperatureToColor(int t) {
        float[] result = {0, 0, 0};
        Color.colorToHSV(mColors[0], result);
        result[1] = (6500 - t) / (6500 - 2000f);
        return Color.HSVToColor(result);
    }

    /**
     * Inverse of pointToTemperature on the selector circle, placed in the upper half unless
     * mirrored. With 2000–6500, 4250 maps to π/2, which puts the point 0.75 × mRadius straight
     * above the middle, or below it when mirrored. The middle comes from the view size, not from
     * center.
     */
    public final PointF temperatureToPoint(int t) {
        // 首先拿到角度，范围是0-PI的角度
        float rad = (float) ((t - mMin) / (float) (mMax - mMin) * Math.PI);
        double r = mRadius * 0.75f;
        float x = (float) (r * Math.cos(rad));
        // y轴是反着的，所以加一个负号
        float y = -(float) (r * Math.sin(rad));

        if (mirrored) {
            y = -y;
        }

        return new PointF(getWidth() / 2f + x, getHeight() / 2f + y);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the bitmap makes the next onDraw rebuild it.
        if (colorBitmap != null) {
            colorBitmap.recycle();
            colorBitmap = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }

        // Built once: the ring fills a disc of mRadius with the sweep shader, then a white disc of
        // half that radius covers its centre. Whatever colours and shader are in effect at this
        // draw stay in the bitmap until detach.
        if (colorBitmap == null) {
            colorBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(colorBitmap);
            int color = getResources().getColor(R.color.hiscenario_white);
            centerPaint.setColor(color);

            canvas1.drawCircle(center.x, center.y, mRadius, ringPaint);
            canvas1.drawCircle(center.x, center.y, mRadius * 0.5f, centerPaint);
        }
        canvas.drawBitmap(colorBitmap, 0, 0, bitmapPaint);

        // A white disc, then the temperature's tint at 90% radius, leaves a white rim.
        selectorPaint.setColor(Color.WHITE);
        canvas.drawCircle(selectorPoint.x, selectorPoint.y, selectorRadius, selectorPaint);
        selectorPaint.setColor(temperatureToColor(temperature));
        canvas.drawCircle(selectorPoint.x, selectorPoint.y, selectorRadius * 0.9f, selectorPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int miniSize = Math.min(getWidth(), getHeight());

        mRadius = ScenarioUtils.dpToPx(120);
        // Selector size follows the smaller view side, so a 144 px side gives 12 px, while the
        // ring radius stays a fixed 120 dp.
        selectorRadius = (float) miniSize / 12;
        if (needsInitialPosition) {
            // Runs before center is assigned; this still works because temperatureToPoint takes
            // the middle from the view size.
            selectorPoint = temperatureToPoint(temperature);
            needsInitialPosition = false;
            if (temperatureShowListener != null) {
                temperatureShowListener.onTemperatureShown(temperature);
            }
        }
        center.x = getWidth() / 2.0f;
        center.y = getHeight() / 2.0f;

        // Rebuilt at every layout so that colours set by updateRange reach the ring paint.
        SweepGradient shader = new SweepGradient(center.x, center.y, mColors, null);
        ringPaint.setShader(shader);
    }

    /**
     * Stores the range and recolours both gradient ends through temperatureToColor. Both colours
     * are computed from the old first stop before it is overwritten, so min 2700 gets saturation
     * (6500 − 2700) / 4500 ≈ 0.84. Neither the selector nor temperature changes, and forceLayout
     * marks the view so that the next layout pass rebuilds the shader.
     */
    public void updateRange(int min, int max) {
        mMin = min;
        mMax = max;
        int minColor = temperatureToColor(min);
        int maxColor = temperatureToColor(max);
        mColors[0] = minColor;
        mColors[1] = maxColor;
        mColors[2] = minColor;
        forceLayout();
    }

    public void setOnTemperatureChangedListener(OnTemperatureChangedListener l) {
        temperatureListener = l;
    }

    public void setTemperature(int t) {
        LOG.debug("receive color temperature:{}", t);
        // Out-of-range values are dropped, not clamped: with 2000–6500, 7000 leaves everything as
        // it was.
        if (t < mMin || t > mMax) {
            return;
        }
        // An equal value skips repositioning and the show callback.
        if (t == this.temperature) {
            return;
        }
        // Uses the mirrored flag from the last mapped point, so the selector stays in the half
        // that was last used.
        selectorPoint = temperatureToPoint(t);
        this.temperature = t;
        if (temperatureShowListener != null) {
            temperatureShowListener.onTemperatureShown(t);
        }
        invalidate();
    }

    public void setTemperatureShowListener(TemperatureShowListener l) {
        temperatureShowListener = l;
    }

    /**
     * 温度改变通知接口.
     */
    public interface OnTemperatureChangedListener {
        /**
         * 温度改变时的回调方法
         *
         * @param change 改变的温度
         */
        void onTemperatureChanged(int change);
    }

    /**
     * 温度展示通知接口.
     */
    public interface TemperatureShowListener {
        /**
         * 温度展示的回调方法.
         *
         * @param cm 色温
         */
        void onTemperatureShown(int cm);
    }
}
