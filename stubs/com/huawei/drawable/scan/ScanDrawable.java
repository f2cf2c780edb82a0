// Stand-in for the scan animation ScanDrawable (not served as a jar): only what this app calls.
package com.huawei.drawable.scan;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A scan line that sweeps over the bounds as the level (0..10000) goes up, and back when
 * reversed.
 */
public class ScanDrawable extends Drawable {
    private static final float MAX_LEVEL = 10000f;

    /**
     * Whether the line now sweeps from the bottom up.
     */
    public boolean isReversed;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanDrawable(int color) {
        mPaint.setColor(color);
        mPaint.setStrokeWidth(2f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float fraction = getLevel() / MAX_LEVEL;
        float y = bounds.top + bounds.height() * (isReversed ? 1f - fraction : fraction);
        canvas.drawLine(bounds.left, y, bounds.right, y, mPaint);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
