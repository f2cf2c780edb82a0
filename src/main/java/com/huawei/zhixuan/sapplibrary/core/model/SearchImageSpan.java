/*
 * An image span that centers its drawable vertically in a line of text. getSize reports the
 * drawable's width and rewrites the line's font metrics so the line is tall enough for the image.
 * draw then shifts the canvas to a vertical offset from SharedHelpers.divideOffset before
 * painting.
 */
package com.huawei.zhixuan.sapplibrary.core.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import cafebabe.SharedHelpers;

public class SearchImageSpan extends ImageSpan {
    public static final int DRAWABLE_LENGTH_DIVISION_RATIO = 2;
    public static final int FONT_LENGTH_DIVISION_RATIO = 4;

    public SearchImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float xVaule, int top,
        int containersbottom, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        if (drawable != null && canvas != null) {
            // Saving and restoring keeps the translate from moving whatever is drawn on this
            // canvas afterwards.
            canvas.save();

            // 整个控件的高度
            int heightRect = bottom - top;
            // The bounds' bottom is used as the image height, which equals its height when the
            // bounds start at 0.
            int heightImg = drawable.getBounds().bottom;
            int y = SharedHelpers.divideOffset(heightRect, heightImg, DRAWABLE_LENGTH_DIVISION_RATIO, top);
            canvas.translate(xVaule, y);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return 0;
        }

        Rect rect = drawable.getBounds();
        if (fontMetricsInt != null && paint != null) {
            FontMetricsInt defaultPaintFontMetrics = paint.getFontMetricsInt();
            // 字体总高度
            int textHeight = defaultPaintFontMetrics.bottom - defaultPaintFontMetrics.top;

            // 图片高度
            int drawableHeight = rect.bottom - rect.top;

            // 基线对齐方案
            int drawableBottom = drawableHeight / DRAWABLE_LENGTH_DIVISION_RATIO
                    - textHeight / FONT_LENGTH_DIVISION_RATIO;

            // Example: a drawable height of 40 and a text height of 20 give ascent -(20 + 5) = -25
            // and descent 20 - 5 = 15, so the line spans exactly 40.
            fontMetricsInt.top = fontMetricsInt.ascent = -(drawableHeight / DRAWABLE_LENGTH_DIVISION_RATIO
                    + textHeight / FONT_LENGTH_DIVISION_RATIO);
            fontMetricsInt.bottom = fontMetricsInt.descent = drawableBottom;
        }

        // The span's width is the bounds' right edge; with no drawable the method returns 0 above.
        return rect.right;
    }
}
