/*
 * Skips the whole draw when the image is a bitmap drawable whose bitmap has been recycled; any
 * other image draws as usual.
 */
package com.huawei.smarthome.common.ui.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView of the splash advertisement: a bitmap recycled while still shown is skipped instead
 * of failing the draw.
 */
public class MyImageView extends ImageView {
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Drawing a recycled bitmap makes the canvas throw, so nothing of the image is drawn
            // this frame.
            if (bitmap != null && bitmap.isRecycled()) {
                return;
            }
        }
        // Reached for drawables that are not bitmaps, for a null bitmap and for live bitmaps.
        super.onDraw(canvas);
    }
}
