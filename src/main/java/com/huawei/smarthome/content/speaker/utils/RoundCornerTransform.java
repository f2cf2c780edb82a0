/*
 * Produces a copy of a bitmap with rounded corners. A rounded rectangle of radius mRadius is drawn
 * into a new ARGB_8888 bitmap of the same size, then the source is drawn over it with SRC_ATOP, so
 * its pixels land only where that shape is opaque and the corners stay transparent.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import cafebabe.BitmapTransformation;

/**
 * 圆角图片变换工具
 *
 */
public class RoundCornerTransform implements BitmapTransformation {
    public static final String TAG = "RoundCornerTransform";
    public int mRadius;

    public RoundCornerTransform(int radius) {
        this.mRadius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        RectF rectF = new RectF(new Rect(0, 0, width, height));
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);

        Paint sourcePaint = new Paint();
        sourcePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(source, 0, 0, sourcePaint);
        return output;
    }

    @Override
    public String key() {
        // Includes the radius, so radius 8 gives RoundCornerTransform8 and transforms with
        // different radii get distinct keys.
        return TAG + mRadius;
    }
}
