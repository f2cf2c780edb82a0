/*
 * Draws a number as a badge: a translucent white oval, a slightly smaller red oval on top, and the
 * number centred on it in bold white text. The badge height is textSize in dp converted to pixels,
 * and the badge widens by half that height for each character past the first. onDraw computes this
 * extra width and onMeasure reads it, so the measured size reflects the last draw rather than the
 * current number. setNumber stores the value without requesting a redraw.
 */
package com.huawei.smarthome.homecommon.ui.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.SharedHelpers;
import cafebabe.DeviceLayoutUtils;

import com.huawei.smarthome.common.ui.R;

public class DeviceTextImageButton extends View {
    /**
     * Badge height, and the base badge width, in pixels: textSize dp converted with the view's
     * context.
     */
    public int unitPx = 0;

    public int number = 0;

    public Paint paint;

    public RectF rect;

    /**
     * Extra width in pixels for numbers with more than one character; recomputed on each draw and
     * read by onMeasure.
     */
    public int extraWidth = 0;

    public int textSize = 0;

    public DeviceTextImageButton(@NonNull Context context, int textSize) {
        super(context);
        init(context, textSize);
    }

    public DeviceTextImageButton(@NonNull Context context, AttributeSet attrs, int textSize) {
        super(context, attrs);
        init(context, textSize);
    }

    public final void init(Context context, int textSize) {
        unitPx = DeviceLayoutUtils.dpToPxWithContext(context, (float) textSize);
        paint = new Paint();
        rect = new RectF();
        this.textSize = textSize;
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        extraWidth = 0;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white_85alpha));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        String text = SharedHelpers.concat(new StringBuilder(), number, "");
        // Example: with unitPx 40 and number 123, the three characters give extraWidth 40*2/2 =
        // 40, so the oval is 80 by 40 px; a single digit gives 0 and a circle.
        extraWidth = unitPx * (text.length() - 1) / 2;
        rect.top = 0;
        rect.left = 0;
        rect.right = unitPx + extraWidth;
        rect.bottom = unitPx;
        canvas.drawOval(rect, paint);
        int backgroundColor = Color.rgb(223, 38, 37);
        paint.setColor(backgroundColor);
        // Inset by half a pixel on every side so the white oval shows as a thin rim around the red
        // fill.
        rect.top = 0.5f;
        rect.left = 0.5f;
        rect.right = unitPx + extraWidth - 0.5f;
        rect.bottom = unitPx - 0.5f;
        canvas.drawOval(rect, paint);
        // 绘制数字文字
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // The text is sized one dp below textSize.
        paint.setTextSize(DeviceLayoutUtils.dpToPxWithContext(getContext(), (float) (textSize - 1)));
        int textWidth = 0;
        int textHeight = 0;
        if (paint != null && text.length() > 0) {
            int length = text.length();
            float[] widths = new float[length];
            paint.getTextWidths(text, widths);
            // Each glyph width is rounded up before summing, so textWidth can slightly exceed the
            // string's real width.
            for (int index = 0; index < length; index++) {
                textWidth += (int) Math.ceil(widths[index]);
            }
        }
        if (paint != null) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        }
        // Horizontal start that centres the text across the badge width.
        float textBaseWidth = (unitPx + extraWidth - textWidth) / 2.0f;
        float textOffset = 0.0f;
        // The baseline is the badge middle plus half the text height, raised by the gap between
        // the text height and a size one dp (textSize up to 10) or two dp (above 10) below
        // textSize.
        if (textSize <= 10) {
            textOffset = unitPx / 2.0f + textHeight / 2.0f
                    - (textHeight - DeviceLayoutUtils.dpToPxWithContext(getContext(), (float) (textSize - 1)));
        } else {
            textOffset = unitPx / 2.0f + textHeight / 2.0f
                    - (textHeight - DeviceLayoutUtils.dpToPxWithContext(getContext(), (float) (textSize - 2)));
        }
        canvas.drawText(text, textBaseWidth, textOffset, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both dimensions are unitPx + extraWidth + 7, so the view is square and larger than the
        // oval; extraWidth is still 0 before the first draw.
        setMeasuredDimension(unitPx + extraWidth + 7, unitPx + extraWidth + 7);
    }
}
