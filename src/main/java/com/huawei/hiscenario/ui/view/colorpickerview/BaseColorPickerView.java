/*
 * Draws a circular hue and saturation wheel and lets the user drag a selector over it to pick a
 * colour. Layout fixes the wheel radius, the selector radius and the centre. The first draw
 * renders the wheel into a cached bitmap, and each draw then paints that bitmap with the selector
 * on top. Touch moves update selectorPoint and suckColor through pointToColor, and only a finger
 * release reports the RGB channels to the listener. setSuckColor works the other way, through
 * colorToPoint, which uses the same angle convention, so a colour set from code lands where
 * dragging would have produced it.
 */
package com.huawei.hiscenario.ui.view.colorpickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cafebabe.SharedHelpers;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;

public class BaseColorPickerView extends View {

    public Paint selectorPaint;

    public Paint wheelPaint;

    public Paint bitmapPaint;

    /**
     * 色盘半径
     */
    public float mRadius;

    /**
     * 色盘选区半径.
     */
    public float selectorRadius;

    public OnColorChangedListener colorChangedListener;

    /**
     * Wheel centre in view coordinates, set in onLayout and read by pointToColor and the wheel
     * drawing; colorToPoint works out its own middle from the view size instead.
     */
    public final PointF center = new PointF();

    /**
     * Null until onLayout or setSuckColor assigns it, yet onDraw and the touch handler dereference
     * it.
     */
    public PointF selectorPoint;

    /**
     * Wheel image cached after the first draw; it is dropped on detach so that the next draw
     * rebuilds it.
     */
    public Bitmap colorBitmap;

    /**
     * Currently selected colour; it is updated live while dragging and placed on the wheel again
     * at every layout.
     */
    public int suckColor = Color.WHITE;

    /**
     * Two stops of the radial gradient, laid from the wheel centre to its rim over the hue sweep.
     */
    public int[] gradientColors = {ContextCompat.getColor(getContext(), R.color.hiscenario_gradient_color_high),
        ContextCompat.getColor(getContext(), R.color.hiscenario_gradient_color_low),};

    /**
     * Time of the last finger release; touches within 200 ms of it are swallowed.
     */
    public long lastTouchTime;

    public BaseColorPickerView(Context context) {
        this(context, null, 0);
    }

    public BaseColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        selectorPaint = new Paint();
        selectorPaint.setColor(Color.WHITE);
        selectorPaint.setAntiAlias(true);
        selectorPaint.setStrokeWidth(2);

        wheelPaint = SharedHelpers.styleAndCreatePaint(selectorPaint, Paint.Style.FILL_AND_STROKE);
        wheelPaint.setAntiAlias(true);
        wheelPaint.setStrokeWidth(2);

        bitmapPaint = SharedHelpers.styleAndCreatePaint(wheelPaint, Paint.Style.FILL_AND_STROKE);
    }

    /**
     * 设置吸取的颜色.
     *
     * @param color 颜色.
     */
    public void setSuckColor(int color) {
        this.suckColor = color;
        // Before the first layout mRadius is still 0, so this point sits at the view's middle;
        // onLayout recomputes it from suckColor once the radius is known.
        this.selectorPoint = colorToPoint(color);
        invalidate();
    }

    /**
     * 获取吸取的颜色.
     *
     * @return 吸取的颜色.
     */
    public int getSuckColor() {
        return suckColor;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps an enclosing parent from intercepting the drag once a finger lands on the
                // wheel, and lets it intercept again on lift.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The wheel radius is a fixed 120 dp, whatever the view's size.
        mRadius = ScenarioUtils.dpToPx(120);
        selectorRadius = ScenarioUtils.dpToPx(18);
        // Re-derived here because colorToPoint scales by mRadius, which is only set on the line
        // above.
        selectorPoint = colorToPoint(suckColor);
        center.x = getWidth() / 2.0f;
        center.y = getHeight() / 2.0f;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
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

        if (colorBitmap == null) {
            // Built once with the size and centre in effect at this draw; later draws reuse it
            // until detach.
            colorBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(colorBitmap);

            RadialGradient radialGradient = new RadialGradient(center.x,
                center.y,
                mRadius,
                gradientColors,
                null,
                Shader.TileMode.CLAMP);
            // Seven stops spread every 60° clockwise from the 3 o'clock direction on screen.
            // Straight below the centre lies halfway between 300 and 240, which gives hue 270, the
            // same hue pointToColor returns there.
            SweepGradient sweepGradient = new SweepGradient(center.x,
                center.y,
                new int[]{hsvToColor(0, 1), hsvToColor(300, 1), hsvToColor(240, 1), hsvToColor(180, 1),
                    hsvToColor(120, 1), hsvToColor(60, 1), hsvToColor(0, 1)},
                null);
            // SRC_OVER lays the radial gradient over the hue sweep.
            ComposeShader composeShader = new ComposeShader(sweepGradient, radialGradient, PorterDuff.Mode.SRC_OVER);
            wheelPaint.setShader(composeShader);
            canvas1.drawCircle(center.x, center.y, mRadius, wheelPaint);
        }
        canvas.drawBitmap(colorBitmap, 0, 0, bitmapPaint);

        // A white disc at full selector radius, then the chosen colour at 90% of it, leaves a
        // white rim.
        selectorPaint.setColor(Color.WHITE);
        canvas.drawCircle(selectorPoint.x, selectorPoint.y, selectorRadius, selectorPaint);
        selectorPaint.setColor(suckColor);
        canvas.drawCircle(selectorPoint.x, selectorPoint.y, selectorRadius * 0.9f, selectorPaint);
    }

    //滑动渐渐，只取color
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // A touch arriving within 200 ms of the previous release is consumed without moving the
        // selector.
        if (currentTimeMillis - lastTouchTime < 200) {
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
                // Inside the wheel the raw touch point is kept; beyond mRadius the point is
                // recomputed from the offsets, radius and distance by SharedHelpers.scaleAndShift.
                if (sqrt > mRadius && sqrt != 0) {
                    x = SharedHelpers.scaleAndShift(v1, mRadius, sqrt, center.x);
                    y = SharedHelpers.scaleAndShift(mRadius, v2, sqrt, center.y);
                }
                selectorPoint.x = x;
                selectorPoint.y = y;
                suckColor = pointToColor(selectorPoint);
                selectorPaint.setColor(suckColor);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                lastTouchTime = currentTimeMillis;
                // The reported colour is recomputed from where the selector last rested, not from
                // the release coordinates, and is sent as separate channels.
                int color = pointToColor(selectorPoint);
                int blue = Color.blue(color);
                int red = Color.red(color);
                int green = Color.green(color);
                if (colorChangedListener != null) {
                    colorChangedListener.onColorChanged(red, green, blue);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Maps a point to a fully bright HSV colour whose saturation is the distance from the centre
     * over mRadius, capped at 1, and whose hue is the screen angle. A point directly right of the
     * centre gives atan2(dx, 0) = 90°, minus 90, which is hue 0; a point directly above gives
     * atan2(0, -d) = 180°, which is hue 90.
     */
    public final int pointToColor(PointF sPoint) {
        float[] result = {0, 0, 0};
        double v1 = Math.pow(sPoint.x - center.x, 2);
        float distance = (float) SharedHelpers.sqrtOfPowSum(sPoint.y - center.y, 2, v1);
        float mRadius = this.mRadius;
        // With a zero radius any off-centre point gets full saturation, and the centre itself
        // never reaches the division.
        if (distance > mRadius) {
            result[1] = 1;
        } else if (mRadius != 0) {
            result[1] = distance / mRadius;
        }
        float angle = (float) ((float) Math.atan2(sPoint.x - center.x, sPoint.y - center.y) * (180 / Math.PI) - 90);
        // Negative angles wrap into 0–360; straight below the centre gives -90, which is stored as
        // 270.
        result[0] = angle < 0 ? 360 + angle : angle;
        result[2] = 1;
        return Color.HSVToColor(result);
    }

    /**
     * Fully bright colour for a hue in degrees; it supplies the wheel's sweep stops.
     */
    public final int hsvToColor(float hue, float saturation) {
        float[] hsv = new float[] {hue, saturation, 1};
        return Color.HSVToColor(hsv);
    }

    /**
     * Inverse of pointToColor: hue h becomes the angle 360 − h and saturation times mRadius
     * becomes the distance. Hue 90 gives 270°, so cos 0 and sin −1 put the point straight above
     * the middle. Brightness is discarded.
     */
    public final PointF colorToPoint(int color) {
        float[] result = {0, 0, 0};
        Color.colorToHSV(color, result);
        float rad = (float) ((360 - result[0]) / 360 * 2 * Math.PI);
        double r = mRadius * result[1];
        float x = (float) (r * Math.cos(rad));
        float y = (float) (r * Math.sin(rad));
        return new PointF(getWidth() / 2f + x, getHeight() / 2f + y);
    }

    public void setOnColorChangedListener(OnColorChangedListener l) {
        colorChangedListener = l;
    }

    /**
     * 颜色变化回调接口.
     */
    public interface OnColorChangedListener {
        /**
         * 颜色变化回调方法.
         *
         * @param red   红色颜色值
         * @param green 绿色颜色值
         * @param blue  蓝色颜色值
         */
        void onColorChanged(int red, int green, int blue);
    }
}
