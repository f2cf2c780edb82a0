/*
 * Draws a color-temperature picker: a ring painted with a sweep gradient around a white inner
 * disc, plus a draggable knob whose color follows the chosen temperature between 2000 and 6500.
 * Temperature and knob position are converted both ways along a half circle, from the right edge
 * (2000) over the top or bottom to the left edge (6500). The shared mirrored flag records which
 * half the last touch used, so later placements stay on that half. onLayout sizes the ring and
 * knob and places the knob once, onDraw paints a cached ring bitmap and the knob, and onTouchEvent
 * moves the knob, reporting each move to the show listener and the released value to the change
 * listener.
 */
package com.huawei.app.devicecontrol.view.color;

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

import com.huawei.app.devicecontrol.activity.devices.light.LightColorTemperatureActivity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * Color temperature setting view
 */
public class ColorTemperatureViewPlus extends View {
    /**
     * Temperature Change Listener
     */
    public interface OnTemperatureChangedListener {
        void onTemperatureChanged(int colorTemperature);
    }

    /**
     * Temperature display Listener
     */
    public interface TemperatureShowListener {
        void onTemperatureShow(int temperature);
    }

    public static final String TAG = ColorTemperatureViewPlus.class.getSimpleName();

    /**
     * Reused for both knob discs; onDraw sets its color before each of the two circles it draws.
     */
    public Paint knobPaint;
    /**
     * View center, refreshed on every layout; touch math measures from it, while
     * pointFromTemperature uses the view size directly.
     */
    public PointF center;
    /**
     * Ring and inner disc rendered at view size; null means onDraw must rebuild it, as after
     * detaching or a size change.
     */
    public Bitmap cacheBitmap;

    /**
     * Ring radius
     */
    public float ringRadius;

    /**
     * Receives the temperature only when the finger lifts.
     */
    public OnTemperatureChangedListener temperatureListener;

    /**
     * Receives the temperature after the first layout, on every accepted down or move, and on each
     * setTemperature call that changes the value.
     */
    public TemperatureShowListener showListener;

    /**
     * Knob radius
     */
    public float knobRadius;

    public Paint ringPaint;

    public Paint innerPaint;

    public Paint bitmapPaint;

    /**
     * Knob position
     */
    public PointF knobPosition;

    /**
     * Temperature
     */
    public int temperature = 6500;

    /**
     * Time of the last finger lift; events within 500 ms of it are consumed without effect.
     */
    public long lastTouchTime;

    public boolean positionPending = true;

    /**
     * Stops are low, high, low, so the sweep starts and ends on the low color at the right edge
     * and reaches the high color at the left edge, matching the temperature mapping.
     */
    public int[] gradientColors;

    /**
     * Set by temperatureFromPoint when a touch lies below the center; pointFromTemperature then
     * puts the knob on the lower half.
     */
    public boolean mirrored = false;

    public ColorTemperatureViewPlus(Context context) {
        this(context, null);
    }

    public ColorTemperatureViewPlus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorTemperatureViewPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint newKnobPaint = new Paint();

        knobPaint = newKnobPaint;
        newKnobPaint.setColor(Color.WHITE);
        knobPaint.setAntiAlias(true);
        knobPaint.setStrokeWidth(2.0f);

        Paint newRingPaint = SharedHelpers.setStyleAndCreatePaint(knobPaint, Paint.Style.FILL_AND_STROKE);

        ringPaint = newRingPaint;
        newRingPaint.setAntiAlias(true);
        ringPaint.setStrokeWidth(2.0f);

        Paint newInnerPaint = SharedHelpers.setStyleAndCreatePaint(ringPaint, Paint.Style.FILL);

        innerPaint = newInnerPaint;
        newInnerPaint.setColor(Color.WHITE);
        innerPaint.setAntiAlias(true);
        innerPaint.setStrokeWidth(2.0f);

        bitmapPaint = SharedHelpers.setStyleAndCreatePaint(innerPaint, Paint.Style.FILL);

        center = new PointF();
        gradientColors = new int[]{
            ContextCompat.getColor(getContext(), R.color.temperature_color_low),
            ContextCompat.getColor(getContext(), R.color.temperature_color_high),
            ContextCompat.getColor(getContext(), R.color.temperature_color_low)};
    }

    /**
     * Keeps the hue and value of the low gradient color and scales only saturation by (6500 -
     * temp) / 4500, so 2000 gives full saturation, 6500 none and 4250 gives 0.5; meant for
     * temperatures inside that range.
     */
    public final int colorForTemperature(int temp) {
        float[] hsvArray = new float[3];

        Color.colorToHSV(gradientColors[0], hsvArray);
        int minT = 2000;
        int maxT = 6500;
        hsvArray[1] = ObjectConvertUtil.intToFloat(maxT - temp) / (maxT - minT);
        return Color.HSVToColor(hsvArray);
    }

    /**
     * Maps the range linearly onto 0 to pi radians on a circle of 0.75 ringRadius, midway through
     * the band between the inner disc (0.5) and the outer edge (1.0). Example: 4250 gives pi/2, so
     * x0 = 0 and y0 = -0.75 ringRadius, straight above the center, or straight below when
     * mirrored. Before the first layout the size and ringRadius are zero and the result is the
     * origin.
     */
    public final PointF pointFromTemperature(int temp) {
        int minT = 2000;
        int maxT = 6500;

        float rad = (float)((temp - minT) / ObjectConvertUtil.intToFloat(maxT - minT) * Math.PI);
        double normalizedRadius = ringRadius * 0.75F;

        float x0 = (float)(normalizedRadius * Math.cos(rad));
        float y0 = (float)(-(normalizedRadius * Math.sin(rad)));
        if (mirrored) {
            y0 = -y0;
        }

        return new PointF(getWidth() / 2.0F + x0, getHeight() / 2.0F + y0);
    }

    /**
     * Passing dx first to atan2 measures from the downward axis; subtracting 90 degrees gives a
     * counterclockwise on-screen angle from the right edge. Right of center gives 0 and 2000,
     * above gives 90 and 4250, left gives 180 and 6500, below gives 270, folded to 90 with
     * mirrored set. The cast truncates. Writing mirrored is a side effect that decides where later
     * setTemperature calls place the knob.
     */
    public final int temperatureFromPoint(PointF point) {
        float norm = (float)(ObjectConvertUtil.doubleToFloat(
            Math.atan2(point.x - center.x, point.y - center.y)) *
            (180.0 / Math.PI) - 90.0);
        if (norm < 0.0f) {
            norm += 360.0f;
        }

        // Angles past 180 lie below the center; they are folded onto the upper half and the side
        // is remembered.
        if (norm > 180.0f) {
            mirrored = true;
            norm = 360.0f - norm;
        } else {
            mirrored = false;
        }

        if (norm > 180.0f) {
            norm = 360.0f - norm;
        }
        return  (int) (norm / 180.0F * (6500 - 2000) + 2000);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the ring bitmap; setting the field to null lets onDraw rebuild it if the view is
        // drawn again.
        Bitmap bitmap = cacheBitmap;
        if (bitmap != null) {
            bitmap.recycle();
            cacheBitmap = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas == null) {
            return;
        }

        // The ring is drawn once into a bitmap sized to the current view; onLayout drops it when
        // the size changes.
        if (cacheBitmap == null) {
            cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(cacheBitmap);
            bitmapCanvas.drawCircle(center.x, center.y, ringRadius, ringPaint);
            // The white disc at half radius covers the middle so only the gradient band shows.
            bitmapCanvas.drawCircle(center.x, center.y, ringRadius * 0.5f, innerPaint);
        }

        canvas.drawBitmap(cacheBitmap, 0.0F, 0.0F, bitmapPaint);
        // -1 is opaque white: the full-size disc becomes the knob's rim, and the 0.9-radius disc
        // drawn over it carries the temperature color.
        knobPaint.setColor(-1);
        canvas.drawCircle(knobPosition.x, knobPosition.y, knobRadius, knobPaint);
        knobPaint.setColor(colorForTemperature(temperature));
        canvas.drawCircle(knobPosition.x, knobPosition.y, knobRadius * 0.9f, knobPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        float min = Math.min(getWidth(), getHeight());
        // Both sizes come from the shorter side: for 300 by 400 the ring radius is 120 and the
        // knob radius 25, so even a knob dragged to the outer edge reaches 145, inside the
        // half-width of 150.
        ringRadius = 0.4000000059604645f * min;
        knobRadius = min / 12.0f;
        // The knob is placed from the temperature on the first layout and on a size change; else
        // it comes from touches or setTemperature. onDraw reads knobPosition, so it needs this
        // layout first.
        if (positionPending) {
            knobPosition = pointFromTemperature(temperature);
            positionPending = false;

            if (showListener != null) {
                showListener.onTemperatureShow(temperature);
            }
        } else if (cacheBitmap != null
            && (cacheBitmap.getWidth() != getWidth() || cacheBitmap.getHeight() != getHeight())) {
            cacheBitmap.recycle();
            cacheBitmap = null;
            knobPosition = pointFromTemperature(temperature);
        }

        // The gradient is rebuilt around the current center on every layout, so a freshly drawn
        // ring bitmap uses it.
        center.x = getWidth() / 2.0F;
        center.y = getHeight() / 2.0F;
        SweepGradient shader = new SweepGradient(center.x, center.y, gradientColors, null);

        ringPaint.setShader(shader);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        long curr = System.currentTimeMillis();
        // For 500 ms after a lift every event, including a new down, is consumed without moving
        // the knob.
        if (curr - lastTouchTime < 500L) {
            return true;
        }

        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // Actions other than down, move and up are consumed and ignored.
            default:
                return true;
            case MotionEvent.ACTION_DOWN: // fall through
            case MotionEvent.ACTION_MOVE:
                // Distance from touch point to center
                float xOffset = x - center.x;
                float yOffset = y - center.y;
                float r = ObjectConvertUtil.doubleToFloat(Math.sqrt(xOffset * xOffset + yOffset * yOffset));

                // Restricted touch points only within the ring
                if (r > ringRadius && r != 0.0F) {
                    x = SharedHelpers.multiplyDivideAdd(x - center.x, ringRadius, r, center.x);
                    y = SharedHelpers.multiplyDivideAdd(ringRadius, y - center.y, r, center.y);
                }

                // Restricted touch points outside the inner circle of the ring
                if (r < ringRadius * 0.5f && r != 0.0F) {
                    x = SharedHelpers.multiplyDivideAdd(x - center.x, ringRadius * 0.5f, r, center.x);
                    y = SharedHelpers.multiplyDivideAdd(ringRadius * 0.5f, y - center.y, r, center.y);
                }
                knobPosition.x = x;
                knobPosition.y = y;

                // temperatureFromPoint also updates mirrored, so the knob's half follows the
                // finger.
                temperature = temperatureFromPoint(knobPosition);
                knobPaint.setColor(colorForTemperature(temperature));
                if (showListener != null) {
                    showListener.onTemperatureShow(temperature);
                }
                invalidate();

                return true;
            case MotionEvent.ACTION_UP:
                // Only the lift stores the debounce time and reports to the change listener; the
                // value comes from the knob as last placed by a down or move, not from the lift
                // coordinates.
                lastTouchTime = curr;
                int pos = temperatureFromPoint(knobPosition);
                if (temperatureListener != null) {
                    temperatureListener.onTemperatureChanged(pos);
                }
                return true;
        }
    }

    /**
     * Set temperature change Listener
     *
     * @param listener
     */
    public void setOnTemperatureChangedListener(OnTemperatureChangedListener listener) {
        temperatureListener = listener;
    }

    /**
     * Set the temperature according to the color temperature value and refresh the view
     *
     * @param temper
     */
    public void setTemperature(int temper) {
        // Values outside 2000 to 6500 and the current value are ignored. Only the show listener is
        // told, not the change listener. The knob goes to the half named by mirrored from the last
        // touch. Called before the first layout, the position is provisional; onLayout recomputes
        // it because positionPending is still true.
        int minT = 2000;
        int maxT = 6500;
        if (temper >= minT && temper <= maxT) {
            if (temper == temperature) {
                return;
            }
            knobPosition = pointFromTemperature(temper);
            temperature = temper;
            if (showListener != null) {
                showListener.onTemperatureShow(temper);
            }
            invalidate();
        }
    }

    public void setTemperatureShowListener(TemperatureShowListener listener) {
        showListener = listener;
    }
}
