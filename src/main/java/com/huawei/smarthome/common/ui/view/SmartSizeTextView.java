/*
 * Shrinks its own text at draw time so the whole string, measured as one run, fits the width left
 * after padding and compound drawables. onDraw copies the view paint, measures through
 * getTextLength, lowers the size 1 px per step until it fits, then applies it in px. Each draw
 * starts from the current size, so shrunk text never grows back.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.Logger;

/**
 * 根据可用宽度自动缩小文字大小的TextView
 **/
public class SmartSizeTextView extends TextView {
    public static final String TAG = SmartSizeTextView.class.getSimpleName();

    public float originalTextSize;
    public Paint paint;

    public SmartSizeTextView(@NonNull Context context) {
        super(context);
    }

    public SmartSizeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartSizeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        String testString = getText().toString();
        int needWidth = getWidth();
        if (needWidth > 0) {
            originalTextSize = getTextSize();
            paint = new Paint();
            // A copy, so trial sizes set in getTextLength leave the view's own paint untouched.
            paint.set(getPaint());
            float textLength = getTextLength(originalTextSize, testString);
            int drawsLength = 0;
            Drawable[] drawables = getCompoundDrawables();
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    drawsLength += drawable.getBounds().width();
                }
            }
            // E.g. width 300, paddings 10 and 10, drawable padding 8 and one 24 px drawable leave
            // 248 px; the drawable padding is subtracted once regardless of drawable count.
            int measureLength = needWidth - getPaddingLeft() - getPaddingRight()
                - getCompoundDrawablePadding() - drawsLength;
            // Shrinks 1px per step until the text fits. With no width left for text (measureLength
            // zero or negative) nothing can fit, so the size is kept.
            while (measureLength > 0 && textLength > measureLength) {
                originalTextSize = originalTextSize - 1.0f;
                textLength = getTextLength(originalTextSize, testString);
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
        super.onDraw(canvas);
    }

    public final float getTextLength(float textSize, String text) {
        // A null paint yields 0, which in the onDraw loop ends shrinking.
        if (paint == null) {
            Logger.error(true, TAG, "getTextLength mPaint is null");
            return 0;
        }
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }
}
