// Stand-in for the uikit HwFloatingBubbleRadialDrawable (not served as a jar): only what this app calls.
package com.huawei.uikit.animations.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A round bubble background that fades toward its rim and toward the sides of the list.
 */
public class HwFloatingBubbleRadialDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int mColor;

    private float mBgAlphaScale = 1.0f;

    public HwFloatingBubbleRadialDrawable(int color) {
        mColor = color;
    }

    /**
     * How opaque the bubble is (0..1), from where it sits in the list.
     */
    public float getBgAlphaScale() {
        return mBgAlphaScale;
    }

    /**
     * Places the bubble: the list width, the item's left and top, and its scale.
     */
    public void setParams(int viewWidth, int left, int top, float scale) {
        Rect bounds = getBounds();
        float center = left + bounds.width() / 2.0f;
        float half = viewWidth / 2.0f;
        float offset = half <= 0 ? 0 : Math.abs(center - half) / half;
        mBgAlphaScale = Math.max(0f, Math.min(1f, scale * (1f - offset / 2f)));
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2.0f;
        if (radius <= 0) {
            return;
        }
        int alpha = (int) (0xFF * mBgAlphaScale);
        int centerColor = (mColor & 0x00FFFFFF) | (alpha << 24);
        mPaint.setShader(new RadialGradient(bounds.exactCenterX(), bounds.exactCenterY(), radius, centerColor,
                mColor & 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, mPaint);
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
