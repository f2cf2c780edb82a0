/*
 * Angles in degrees drive everything: colorAt maps an angle to a colour by blending neighbouring
 * entries of mColors, and onDraw paints the same colours as a sweep gradient so the thumb sits on
 * its own colour. Touches become an angle, update red, green and blue, and call the listeners;
 * setColor goes the other way, searching the ring for the nearest colour. red, green and blue
 * follow the thumb, while the selected fields keep the colour committed on finger lift or by
 * setColor.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour ring of a light: the ring shows the colours of setColors around the circle, and a thumb
 * marks the chosen one. While the thumb moves the selected listener hears the colour; when the
 * finger lifts the changed listener gets its red, green and blue.
 */
public class ColorPickerView extends View {
    /**
     * First and last are both red so the ring has no seam.
     */
    private static final int[] DEFAULT_COLORS = {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN,
        Color.YELLOW, Color.RED};

    /**
     * Colour under the thumb, starting at red, which matches angle 0 on the default ring.
     */
    public int red = 255;

    public int green;

    public int blue;

    /**
     * Last committed colour, changed only on finger lift and by setColor, not while dragging.
     */
    public int selectedRed = 255;

    public int selectedGreen;

    public int selectedBlue;

    private int[] mColors = DEFAULT_COLORS;

    /**
     * Degrees from the right of the centre, growing clockwise because screen y points down.
     */
    private float mAngle;

    private ColorChangedListener mChangedListener;

    private OnColorSelectedListener mSelectedListener;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mThumbPaint.setStyle(Paint.Style.STROKE);
        mThumbPaint.setColor(Color.WHITE);
    }

    /**
     * Told the colour when the user lets go of the ring.
     */
    public interface ColorChangedListener {
        void onColorChanged(int red, int green, int blue);
    }

    /**
     * Told the colour under the thumb while it moves.
     */
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public void setColorChangedListener(ColorChangedListener listener) {
        mChangedListener = listener;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        mSelectedListener = listener;
    }

    /**
     * Sets the colours around the ring, clockwise from the right; the first and last are usually
     * the same so the ring closes.
     */
    public void setColors(int[] colors) {
        if (colors == null || colors.length < 2) {
            return;
        }
        // A copy, so later changes to the caller's array don't alter the ring.
        mColors = colors.clone();
        // Clearing the shader makes onDraw build a new gradient from the new colours.
        mRingPaint.setShader(null);
        // The thumb keeps its angle and takes the new ring's colour there; the selected fields are
        // not changed.
        applyColor(colorAt(mAngle));
        invalidate();
    }

    public int getColor() {
        return Color.rgb(red, green, blue);
    }

    /**
     * Moves the thumb to the ring colour nearest the given one and takes that colour.
     */
    public void setColor(int color) {
        float bestAngle = 0.0f;
        long bestDistance = Long.MAX_VALUE;
        // Checks whole degrees only; with strict less-than the lowest angle wins a tie.
        for (int degree = 0; degree < 360; degree++) {
            int candidate = colorAt(degree);
            long dr = Color.red(candidate) - Color.red(color);
            long dg = Color.green(candidate) - Color.green(color);
            long db = Color.blue(candidate) - Color.blue(color);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                bestAngle = degree;
            }
        }
        mAngle = bestAngle;
        // The given colour is kept as is, so red, green and blue may differ slightly from the ring
        // colour under the thumb.
        applyColor(color);
        selectedRed = red;
        selectedGreen = green;
        selectedBlue = blue;
        invalidate();
    }

    private void applyColor(int color) {
        red = Color.red(color);
        green = Color.green(color);
        blue = Color.blue(color);
    }

    private int colorAt(float angle) {
        // Example with the seven default colours: 90 degrees gives position 1.5, so index 1 and
        // fraction 0.5, halfway from magenta to blue, which mix rounds to (128, 0, 255). Negative
        // angles wrap first: -90 becomes 270.
        float position = ((angle % 360.0f + 360.0f) % 360.0f) / 360.0f * (mColors.length - 1);
        // Keeps index + 1 inside the array should the position reach the last index; there the
        // fraction is 1 and the last colour results.
        int index = Math.min((int) position, mColors.length - 2);
        float fraction = position - index;
        int from = mColors[index];
        int to = mColors[index + 1];
        return Color.rgb(mix(Color.red(from), Color.red(to), fraction),
            mix(Color.green(from), Color.green(to), fraction), mix(Color.blue(from), Color.blue(to), fraction));
    }

    private static int mix(int from, int to, float fraction) {
        // Linear blend of one channel, rounded to the nearest int.
        return Math.round(from + (to - from) * fraction);
    }

    private float ringWidth() {
        // The ring's stroke is one eighth of the shorter side.
        return Math.min(getWidth(), getHeight()) / 8.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        float width = ringWidth();
        // The stroke is centred on radius; for a 400 by 400 view, width 50 and radius 150 put the
        // ring between 125 and 175, and a thumb of radius 25 reaches at most 175, inside the 200
        // half-size.
        float radius = Math.min(centerX, centerY) - width;
        // A view too small for the ring draws nothing.
        if (radius <= 0) {
            return;
        }
        if (mRingPaint.getShader() == null) {
            // Null positions space the colours evenly, and the sweep starts at the right going
            // clockwise, the same layout colorAt assumes.
            mRingPaint.setShader(new SweepGradient(centerX, centerY, mColors, null));
        }
        mRingPaint.setStrokeWidth(width);
        canvas.drawCircle(centerX, centerY, radius, mRingPaint);
        // The thumb is a white outline one sixth of the ring width thick, centred on the ring's
        // centre line at mAngle.
        double radians = Math.toRadians(mAngle);
        mThumbPaint.setStrokeWidth(width / 6.0f);
        canvas.drawCircle(centerX + (float) (radius * Math.cos(radians)),
            centerY + (float) (radius * Math.sin(radians)), width / 2.0f, mThumbPaint);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A size change moves the centre, so the gradient is built again at the next draw.
        mRingPaint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled view takes no touches, leaving them to its parent.
            return false;
        }
        // atan2 on screen coordinates gives -180 to 180 degrees clockwise: a touch straight below
        // the centre gives 90, straight above gives -90, normalised below to 270.
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2.0f,
            event.getX() - getWidth() / 2.0f));
        mAngle = (angle + 360.0f) % 360.0f;
        // Each event, cancel included, moves the thumb and the current colour before the action is
        // checked.
        applyColor(colorAt(mAngle));
        invalidate();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mSelectedListener != null) {
                    mSelectedListener.onColorSelected(getColor());
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Lifting the finger commits the colour and tells both listeners.
                selectedRed = red;
                selectedGreen = green;
                selectedBlue = blue;
                if (mSelectedListener != null) {
                    mSelectedListener.onColorSelected(getColor());
                }
                if (mChangedListener != null) {
                    mChangedListener.onColorChanged(red, green, blue);
                }
                return true;
            default:
                // Other actions such as cancel leave the selected fields unchanged and call no
                // listener.
                return true;
        }
    }
}
