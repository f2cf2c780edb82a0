package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Helpers for putting an icon into switching status text: a bitmap loader and an image span
 * that sits centred on the text line.
 */
public class TextSwitchView {
    private TextSwitchView() {
    }

    /**
     * Loads a drawable resource as a bitmap.
     *
     * @param context context
     * @param resId drawable resource id
     * @return the bitmap, or null when it cannot be decoded
     */
    public static Bitmap decodeBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Image span drawn centred vertically on the line rather than on the baseline.
     */
    public static class CenteredImageSpan extends ImageSpan {
        public CenteredImageSpan(Context context, Bitmap bitmap) {
            super(context, bitmap);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();
            canvas.translate(x, top + ((bottom - top) - drawable.getBounds().height()) / 2);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
