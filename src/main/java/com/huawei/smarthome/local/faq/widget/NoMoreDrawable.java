/*
 * Draws one line of hint text centred in whatever bounds it is given, in black at alpha 0x66 (102
 * of 255). Alpha and colour filter both go to the same paint, so a fade from the host acts on the
 * text.
 */
package com.huawei.smarthome.local.faq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.huawei.smarthome.homecommon.R;

/**
 * Overscroll footer of a FAQ list with nothing more to load: the "no more data" line, centred.
 */
public class NoMoreDrawable extends Drawable {
    private static final float TEXT_SIZE_SP = 12.0f;
    private static final int TEXT_COLOR = 0x66000000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mText;

    public NoMoreDrawable(Context context) {
        mText = context.getString(R.string.pull_listview_footer_hint_no_more_data);
        mPaint.setColor(TEXT_COLOR);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The size follows the user's font scale: with a scaledDensity of 3.0 the 12 sp text is 36
        // px.
        mPaint.setTextSize(TEXT_SIZE_SP * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean centres the glyphs
        // vertically: with ascent -28 and descent 8, the baseline lands 10 px below the centre.
        float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(mText, bounds.exactCenterX(), baseline, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        // Asks the host view to redraw so the new alpha shows.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The text covers only part of the bounds and its colour has alpha, so the drawable is
        // never opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
