// Stand-in for AndroidX RoundedBitmapDrawable (not served as a jar): draws a bitmap with rounded corners.
package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class RoundedBitmapDrawable extends Drawable {
    private final Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF mDstRect = new RectF();
    private final int mDensity;
    private float mCornerRadius;

    RoundedBitmapDrawable(Resources res, Bitmap bitmap) {
        mBitmap = bitmap;
        mDensity = res != null ? res.getDisplayMetrics().densityDpi : 160;
        if (bitmap != null) {
            mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    public void setCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        mDstRect.set(getBounds());
        Matrix matrix = new Matrix();
        // Always stretches the bitmap over the bounds, while AndroidX places it by a settable
        // gravity, FILL by default.
        matrix.setScale(mDstRect.width() / mBitmap.getWidth(), mDstRect.height() / mBitmap.getHeight());
        matrix.postTranslate(mDstRect.left, mDstRect.top);
        mPaint.getShader().setLocalMatrix(matrix);
        canvas.drawRoundRect(mDstRect, mCornerRadius, mCornerRadius, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap == null ? -1 : mBitmap.getScaledWidth(mDensity);
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap == null ? -1 : mBitmap.getScaledHeight(mDensity);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always translucent, while AndroidX reports opaque for a bitmap without alpha, full paint
        // alpha and no corner radius.
        return PixelFormat.TRANSLUCENT;
    }
}
