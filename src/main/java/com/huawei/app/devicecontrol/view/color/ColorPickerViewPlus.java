/*
 * A colour wheel: onSizeChanged builds a hue sweep and a white-to-clear radial wash for the view's
 * size, onDraw paints both plus a ring marker at suckColor's hue and saturation, and onTouchEvent
 * turns the touch point back into a colour. radius stays 0 until the first size change, and
 * touches are refused until then.
 */
package com.huawei.app.devicecontrol.view.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 取色盘：色相随角度变化、饱和度随半径变化，拖动选取颜色
 */
public class ColorPickerViewPlus extends View {
    /**
     * Seven stops, spaced evenly 60 degrees apart because the positions passed are null, with red
     * at both ends so the wheel has no seam at 0 degrees.
     */
    private static final int[] HUE_COLORS = {
        Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED
    };

    public final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnColorChangedListener colorChangedListener;
    public int suckColor = Color.WHITE;
    public float radius;

    /**
     * 取色回调
     */
    public interface OnColorChangedListener {
        void onStartTracking(int color);

        void onStopTracking(int color);
    }

    public ColorPickerViewPlus(Context context) {
        this(context, null);
    }

    public ColorPickerViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3.0F * context.getResources().getDisplayMetrics().density);
        markerPaint.setColor(Color.WHITE);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        colorChangedListener = listener;
    }

    public int getSuckColor() {
        return suckColor;
    }

    public void setSuckColor(int color) {
        suckColor = color;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        radius = Math.min(width, height) / 2.0F;
        float centerX = width / 2.0F;
        float centerY = height / 2.0F;
        wheelPaint.setShader(new SweepGradient(centerX, centerY, HUE_COLORS, null));
        // RadialGradient throws for a radius of zero or less, so an empty view keeps whatever
        // saturation shader it had.
        if (radius > 0) {
            saturationPaint.setShader(new RadialGradient(centerX, centerY, radius, Color.WHITE,
                Color.TRANSPARENT, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2.0F;
        float centerY = getHeight() / 2.0F;
        canvas.drawCircle(centerX, centerY, radius, wheelPaint);
        canvas.drawCircle(centerX, centerY, radius, saturationPaint);
        // The marker sits where the current colour's hue and saturation put it on the wheel.
        float[] hsv = new float[3];
        Color.colorToHSV(suckColor, hsv);
        // SweepGradient and these cos/sin offsets both run clockwise from three o'clock on screen,
        // so the marker lands on its hue; saturation 0 puts it at the centre.
        double angle = Math.toRadians(hsv[0]);
        float distance = hsv[1] * radius;
        // The marker radius is three stroke widths, which is 9 dp with the 3 dp stroke.
        canvas.drawCircle(centerX + (float) (Math.cos(angle) * distance),
            centerY + (float) (Math.sin(angle) * distance), markerPaint.getStrokeWidth() * 3.0F, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (radius <= 0) {
            return false;
        }
        float dx = event.getX() - getWidth() / 2.0F;
        float dy = event.getY() - getHeight() / 2.0F;
        // Hue follows the angle (0 degrees to the right, clockwise on screen) and saturation the
        // distance from the centre; a touch outside the wheel takes the edge colour.
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360.0) % 360.0);
        // A touch straight above the centre gives atan2 -90, hence hue 270; a touch at half the
        // radius gives saturation 0.5.
        float saturation = Math.min(1.0F, (float) Math.hypot(dx, dy) / radius);
        // Brightness is always 1, so touches yield only fully bright colours.
        suckColor = Color.HSVToColor(new float[] {hue, saturation, 1.0F});
        invalidate();
        // Only the down and up of a gesture reach the listener; moves just update suckColor and
        // redraw.
        if (colorChangedListener != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                colorChangedListener.onStartTracking(suckColor);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                colorChangedListener.onStopTracking(suckColor);
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
