/*
 * Draws the image normally, then paints over it a square cut from the right edge of a wide bitmap,
 * scaled to the view's measured height. The overlay is skipped when there is no drawable, when the
 * view has zero size, when the drawable is not a BitmapDrawable, or when its bitmap is null.
 */
package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Image view that draws the right-most square of wide bitmaps.
 */
public class MyClipImageView extends RoundCornerImageView {
    public MyClipImageView(@NonNull Context context) {
        super(context, null, -1);
    }

    public MyClipImageView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, -1);
    }

    public MyClipImageView(@NonNull Context context, AttributeSet attrs, int tlTr) {
        super(context, attrs, tlTr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (bitmap == null) {
            return;
        }
        // Only bitmaps at least 1000 px wide and no taller than they are wide are cropped.
        if (bitmap.getWidth() < 1000 || bitmap.getHeight() > bitmap.getWidth()) {
            return;
        }

        // Clip into a square according to its height, and clip the right most.
        int bitmapHeight = bitmap.getHeight();
        // The mutable ARGB_8888 copy has the same size as the source, so bitmapHeight still
        // matches it.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // scale maps the bitmap height onto the measured height. For example, a 1200x400 bitmap in
        // a view 200 px high gives scale 0.5.
        float scale = (float) (getMeasuredHeight() * 1.0) / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(scale, scale);
        // The source square starts at x = width - height. For 1200x400 that is the 400x400 block
        // from x 800 to 1200, which the matrix turns into a 200x200 bitmap drawn at the top-left.
        bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - bitmapHeight), 0,
            bitmapHeight, bitmapHeight, matrix, false);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // Sets FIT_XY for the image the parent draws on later passes.
        setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
