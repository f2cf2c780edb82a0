/*
 * The card is drawn into the bitmap once, in the constructor, so later changes to the card do not
 * show. draw scales that bitmap to the drawable's bounds and, when highlighted, paints the
 * translucent layer on top.
 */
package com.huawei.hiscenario;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Picture of a card taken when its drag starts, shown by the floating drag overlay. A highlighted
 * picture gets a light layer over it, so the lifted card stands out from the list.
 */
public class HighlightDrawable extends Drawable {
    /**
     * ARGB white with alpha 0x1A, which is 26 of 255, or about 10 percent opacity.
     */
    private static final int HIGHLIGHT_COLOR = 0x1AFFFFFF;

    public final Bitmap snapshot;

    public final boolean highlighted;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public final Paint highlightPaint = new Paint();

    public HighlightDrawable(View view, boolean highlighted) {
        this.highlighted = highlighted;
        highlightPaint.setColor(HIGHLIGHT_COLOR);
        // Math.max keeps each side at least 1, because createBitmap rejects a zero width or
        // height. A view not yet laid out gives a blank 1x1 picture.
        snapshot = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
            Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(snapshot));
    }

    @Override
    public void draw(Canvas canvas) {
        // A null source rectangle draws the whole bitmap, scaled into the bounds.
        canvas.drawBitmap(snapshot, null, getBounds(), paint);
        if (highlighted) {
            canvas.drawRect(getBounds(), highlightPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return snapshot.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return snapshot.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter act only on the bitmap paint; the highlight layer keeps its
        // own alpha.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
