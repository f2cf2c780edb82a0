/*
 * Shows a column of five stacked circles as a vertical brightness slider for values 0 to 255,
 * index 0 at the bottom and index 4 at the top. Touches map the finger's height in the view to a
 * value. setProgress turns the value into a level line measured from the top, finds the circle
 * that line falls in, and stores its index, center and radius and how deep the line reaches into
 * it. onDraw paints all circles faintly, fills the circles below the active one fully, and fills
 * the part of the active circle below the line. The listener gets a value only when the finger
 * lifts.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.HomeAppUtils;
import cafebabe.AppLogger;

import com.huawei.app.devicecontrol.activity.devices.DeviceDimmingPanelActivity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * Adjustable brightness.
 *
 */
public class BrightnessRegulatorView extends View {
    /**
     * Brightness adjustment interface;
     */
    public interface OnBrightnessSelectedListener {
        void applyBrightness(int brightness);
    }

    public static final String TAG = BrightnessRegulatorView.class.getSimpleName();

    /**
     * Last selected brightness.
     */
    public int progress = 0;
    /**
     * View width, the diameter of the last circle plus a small margin.
     */
    public int viewWidth = 0;

    /**
     * View height, the sum of the diameters of all circles plus the sum of each interval.
     */
    public int viewHeight = 0;

    /**
     * Radius of 5 circles.
     */
    public float[] circleRadii;

    /**
     * Radius of 1 arc.
     */
    public float arcRadius;
    /**
     * Depth of the level line below the top of the active circle, in pixels; 0 is empty and twice
     * arcRadius is full.
     */
    public float arcProgress = 0;

    /**
     * Center of the active circle; x is half the view width and y is measured from the top of the
     * view.
     */
    public float centerX;
    public float centerY;

    /**
     * Distance between 5 circles.
     */
    public int circleInterval = 24;

    /**
     * Brightness adjustment listener.
     */
    public OnBrightnessSelectedListener brightnessListener;

    /**
     * Set the color of the selected circle, number of it.
     */
    public int activeIndex = 0;

    /**
     * Brush.
     */
    public Paint selectedPaint;

    /**
     * Brush for defalut.
     */
    public Paint defaultPaint;

    /**
     * Adjustable brightness.
     *
     * @param context context.
     */
    public BrightnessRegulatorView(Context context) {
        this(context, null);
    }

    /**
     * Adjustable brightness.
     *
     * @param context context.
     * @param attrs attrs.
     */
    public BrightnessRegulatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Adjustable brightness.
     *
     * @param context context.
     * @param attrs attrs.
     * @param defStyle defstyle.
     */
    public BrightnessRegulatorView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array =
                getContext().obtainStyledAttributes(attrs, R.styleable.BrightnessRegulate, defStyle, 0);
        // Attributes fall back to dimension resources. If a lookup throws, the error is logged,
        // radii not yet read stay 0 and circleInterval keeps 24, and the typed array is still
        // recycled.
        try {
            Resources resources = getContext().getResources();
            circleRadii = new float[5];
            circleRadii[0] = array.getDimensionPixelSize(R.styleable.BrightnessRegulate_first_circle_radius,
                resources.getDimensionPixelSize(R.dimen.defalute_first_circle_radius));
            circleRadii[1] = array.getDimensionPixelSize(R.styleable.BrightnessRegulate_second_circle_radius,
                resources.getDimensionPixelSize(R.dimen.defalute_second_circle_radius));
            circleRadii[2] = array.getDimensionPixelSize(R.styleable.BrightnessRegulate_third_circle_radius,
                resources.getDimensionPixelSize(R.dimen.defalute_third_circle_radius));
            circleRadii[3] = array.getDimensionPixelSize(R.styleable.BrightnessRegulate_fourth_circle_radius,
                resources.getDimensionPixelSize(R.dimen.defalute_fourth_circle_radius));
            circleRadii[4] = array.getDimensionPixelSize(R.styleable.BrightnessRegulate_fifth_circle_radius,
                resources.getDimensionPixelSize(R.dimen.defalute_fifth_circle_radius));
            circleInterval = array.getDimensionPixelSize(R.styleable.BrightnessRegulate_interval,
                resources.getDimensionPixelSize(R.dimen.defalute_interval));
        } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            AppLogger.error(true, TAG, "UnsupportedOperationException or NotFoundException");
        } finally {
            array.recycle();
        }
        // Width is the top circle's diameter plus 2 dp; height is all five diameters plus four
        // gaps. Radii 10, 15, 20, 25, 30 with gap 24 give a height of 200 + 96 = 296.
        viewWidth = ObjectConvertUtil.floatToInt(
            circleRadii[4] * 2.0f + HomeAppUtils.dpToPx(getContext(), 2));
        float total = 0;
        for (int i = 0; i < 5; i++) {
            total += circleRadii[i] * 2.0f;
        }
        viewHeight = (int) (total + circleInterval * 4);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.circle_selected));
        // Alpha 0x0E (14 of 255) makes the backdrop circles faint; setPaintAlpha can change it.
        selectedPaint.setAlpha(0x0E);
        defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        defaultPaint.setColor(ContextCompat.getColor(context, R.color.circle_defalut));
    }

    /**
     * get last selected brightness.
     */
    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // First all five circles with the faint paint, then circles 0 up to activeIndex - 1 with
        // the solid paint; activeIndex 0 draws none of them.
        drawCircles(canvas, 5, true);
        drawCircles(canvas, activeIndex, false);
        // arcRadius stays 0 until setProgress first picks a circle, so nothing is partly filled
        // before that.
        if (arcRadius != 0) {
            // Moving the origin to the active circle's center keeps the arc bounds symmetric.
            canvas.translate(centerX, centerY);
            RectF arcRectF =
                new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);
            int startAngle = 0;
            int sweepAngle = 0;
            // drawArc with useCenter false and the paint's default fill style fills the segment
            // cut off by the chord at the level line (0 degrees is the right edge, angles run
            // clockwise). Above the center the chord meets the circle at 270 plus and minus angle
            // and the fill goes the long way through the bottom; below it, the short way around
            // 90. Example: radius 20 and depth 10 give acos(0.5) = 60, start 330, sweep 240; depth
            // 30 gives 60, start 30, sweep 120.
            if (arcProgress < arcRadius) {
                int angle = ObjectConvertUtil.doubleToInt(Math.toDegrees(Math.acos((arcRadius - arcProgress) / arcRadius)));
                startAngle = angle + 270;
                sweepAngle = 360 - angle * 2;
            } else {
                int angle = ObjectConvertUtil.doubleToInt(Math.toDegrees(Math.acos((arcProgress - arcRadius) / arcRadius)));
                startAngle = 90 - angle;
                sweepAngle = angle * 2;
            }
            canvas.drawArc(arcRectF, startAngle, sweepAngle, false, defaultPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Exact specs win, at-most specs cap the computed size, and unspecified specs use it
        // unchanged.
        int w = viewWidth;
        int h = viewHeight;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                w = widthSize;
                break;

            case MeasureSpec.AT_MOST:
                w = Math.min(w, widthSize);
                break;

            case MeasureSpec.UNSPECIFIED: // fall through
            default:
                break;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                h = heightSize;
                break;

            case MeasureSpec.AT_MOST:
                h = Math.min(h, heightSize);
                break;

            case MeasureSpec.UNSPECIFIED: // fall through
            default:
                break;
        }

        setMeasuredDimension(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero viewHeight would divide by zero below, so such a view does not take touches.
        if (event == null || viewHeight == 0) {
            return false;
        }
        // Keeps the parent from taking over the gesture, for example to scroll, while dragging.
        getParent().requestDisallowInterceptTouchEvent(true);
        float eventY = event.getY();
        centerX = viewWidth * 0.5f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Height from the bottom as a fraction of viewHeight, scaled to 255: with
                // viewHeight 296, y 74 gives 222 / 296 * 255 = 191.25 before conversion.
                // Out-of-range values from touches beyond the view are clamped by setProgress.
                setProgress(ObjectConvertUtil.floatToInt((viewHeight - eventY) / viewHeight * 255.0f));
                return true;
            case MotionEvent.ACTION_UP:
                // The listener gets a value clamped to 0 to 255; setProgress clamps again for the
                // display.
                int selected = ObjectConvertUtil.floatToInt((viewHeight - eventY) / viewHeight * 255.0f);
                if (brightnessListener != null) {
                    if (selected < 0) {
                        selected = 0;
                    } else if (selected > 255) {
                        selected = 255;
                    }
                    brightnessListener.applyBrightness(selected);
                }
                setProgress(selected);
                return true;
            default:
                return true;
        }
    }

    /**
     * Set brightness adjustment listener.
     *
     * @param listener Brightness adjustment listener.
     */
    public void setOnBrightnessSelectedListener(OnBrightnessSelectedListener listener) {
        this.brightnessListener = listener;
    }

    /**
     * Set transparency.
     *
     * @param alpha transparency.
     */
    public void setPaintAlpha(int alpha) {
        // Affects only the faint backdrop paint.
        selectedPaint.setAlpha(alpha);
        invalidate();
    }

    /**
     * Directly set brightness and refresh display.
     *
     * @param progress progress.
     */
    public void setProgress(int progress) {
        // Equal values return before clamping, so a first call with 0 changes nothing and leaves
        // arcRadius 0.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        if (this.progress < 0) {
            this.progress = 0;
        }
        if (this.progress > 255) {
            this.progress = 255;
        }
        // posY is the level line's distance from the top: 255 gives 0, the top of circle 4, and 0
        // gives viewHeight, the bottom of circle 0.
        float y = ObjectConvertUtil.intToFloat(this.progress) / 255.0f * viewHeight;
        centerX = viewWidth * 0.5f;
        float posY = viewHeight - y;
        if (circleRadii.length >= 5) {
            // Bands are tested from the top; each band after the first also covers the gap above
            // its circle. centerY is that circle's center from the top, the same place drawCircles
            // draws it.
            if (posY <= (circleRadii[4] * 2.0f)) {
                activeIndex = 4;
                centerY = circleRadii[4];
                arcRadius = circleRadii[4];
            } else if (posY < (circleRadii[4] + circleRadii[3]) * 2.0f
                + circleInterval) {
                activeIndex = 3;
                centerY = circleRadii[4] * 2.0f + circleRadii[3] + circleInterval;
                arcRadius = circleRadii[3];
            } else if (posY < (circleRadii[4] + circleRadii[3] + circleRadii[2]) * 2.0f
                + circleInterval * 2) {
                activeIndex = 2;
                centerY = circleRadii[4] * 2.0f + circleRadii[3] * 2.0f
                    + circleRadii[2] + circleInterval * 2;
                arcRadius = circleRadii[2];
            } else if (posY < (circleRadii[4] + circleRadii[3] + circleRadii[2] + circleRadii[1]) * 2.0f
                + circleInterval * 3) {
                activeIndex = 1;
                centerY = circleRadii[4] * 2.0f + circleRadii[3] * 2.0f + circleRadii[2] * 2.0f
                    + circleRadii[1] + circleInterval * 3;
                arcRadius = circleRadii[1];
            } else {
                activeIndex = 0;
                centerY = circleRadii[4] * 2.0f + circleRadii[3] * 2.0f + circleRadii[2] * 2.0f
                    + circleRadii[1] * 2.0f + circleRadii[0] + circleInterval * 4;
                arcRadius = circleRadii[0];
            }
            // Depth of the line below the circle's top edge, which onDraw turns into an arc.
            arcProgress = posY - (centerY - arcRadius);
        }
        invalidate();
    }

    /**
     * Places circle i at its radius plus i gaps plus the diameters of all circles below it,
     * measured up from the bottom, then converts that to a y from the top. With the radii and gap
     * above, circle 4 sits at 30 + 96 + 140 = 266 from the bottom, y 30. Counts outside 1 to 5
     * draw nothing, and isWithoutSelected true picks the faint selectedPaint.
     */
    public final void drawCircles(Canvas canvas, int number, boolean isWithoutSelected) {
        if (number <= 0 || number > 5) {
            return;
        }
        Paint paint = isWithoutSelected ? selectedPaint : defaultPaint;
        float x = 0.5f * viewWidth;
        float y;
        for (int i = 0; i < number; i++) {
            y = circleRadii[i] + circleInterval * i;
            for (int j = 0; j < i; j++) {
                y += circleRadii[j] * 2.0f;
            }
            y = viewHeight - y;
            canvas.drawCircle(x, y, circleRadii[i], paint);
        }
    }
}
