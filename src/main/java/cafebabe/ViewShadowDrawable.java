/*
 * Snapshots a view into an ARGB_8888 bitmap when built and draws that bitmap at the canvas origin;
 * if the bitmap is missing or recycled at draw time it is rebuilt, and failing that the view is
 * drawn straight onto the canvas. Intrinsic size is the view's current size, plus shadowPadding on
 * each axis when padded is true.
 */
package cafebabe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

public class ViewShadowDrawable extends Drawable {
    public static final String TAG = ViewShadowDrawable.class.getSimpleName();
    public boolean padded;
    public Paint paint;
    public Bitmap shadowBitmap;
    /**
     * 3.5 dp in pixels, truncated: density 3.0 gives 10.
     */
    public int shadowPadding;
    public View view;

    public ViewShadowDrawable(@NonNull View view) {
        // A null view leaves every field unset; the size getters then return 0 and draw logs and
        // returns.
        if (view == null) {
            return;
        }
        this.padded = false;
        this.shadowPadding = (int) (view.getContext().getResources().getDisplayMetrics().density * 3.5f);
        this.view = view;
        try {
            // createBitmap rejects a zero width or height, which a view not yet laid out reports;
            // the bitmap then stays null.
            shadowBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (IllegalArgumentException unused) {
            AppLogger.error(true, TAG, "got IllegalArgumentException");
        }
        paint = new Paint();
        if (shadowBitmap == null) {
            AppLogger.error(true, TAG, "mView.getDrawingCache = null");
            return;
        }
        Canvas canvas2 = new Canvas(shadowBitmap);
        // The snapshot is fixed from here on; later view changes show only if the bitmap is
        // rebuilt.
        view.draw(canvas2);
        Paint mPaint = this.paint;
        // Centered on the intrinsic size with a radius of the integer mean of width and height,
        // e.g. 200x100 gives center (100, 50) and radius 150.
        RadialGradient radialGradient = new RadialGradient(
            getIntrinsicWidth() / 2.0f,
            getIntrinsicHeight() / 2.0f,
            (getIntrinsicHeight() + getIntrinsicWidth()) / 2,
            new int[]{1023410176, 0},
            null,
            Shader.TileMode.CLAMP);
        mPaint.setShader(radialGradient);
    }

    @Override
    public void draw(Canvas canvas) {
        if (canvas == null || this.view == null) {
            AppLogger.error(true, TAG, "draw canvas is null");
            return;
        }
        Bitmap bitmap = this.shadowBitmap;
        // Retrying at draw time covers views that had no size when the drawable was built.
        if (bitmap == null || bitmap.isRecycled()) {
            try {
                // The bitmap is rebuilt and the view is drawn into it again.
                this.shadowBitmap = Bitmap.createBitmap(this.view.getWidth(),
                    this.view.getHeight(), Bitmap.Config.ARGB_8888);
                this.view.draw(new Canvas(this.shadowBitmap));
            } catch (IllegalArgumentException unused) {
                AppLogger.error(true, TAG, "got IllegalArgumentException");
            }
            Bitmap bitmap2 = this.shadowBitmap;
            if (bitmap2 == null || bitmap2.isRecycled()) {
                this.view.draw(canvas);
                return;
            }
        }
        canvas.drawBitmap(this.shadowBitmap, 0.0f, 0.0f, null);
    }

    @Override
    public int getIntrinsicHeight() {
        View view = this.view;
        if (view == null) {
            return 0;
        }
        return this.padded ? view.getHeight() + this.shadowPadding : view.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        View view = this.view;
        if (view == null) {
            return 0;
        }
        return this.padded ? view.getWidth() + this.shadowPadding : view.getWidth();
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
