/*
 * Shrinks the font during drawing until the whole text fits. The text is measured as one line
 * against the usable width added up over the current layout's lines, and the size drops 1px at a
 * time, stopping once it fits or reaches about 10sp, before the normal TextView drawing runs.
 * Nothing in this class raises the size again, because each draw starts from the current
 * getTextSize().
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.AppLogger;
import cafebabe.DeviceLayoutUtils;

import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

/**
 *  能自适应长度的字体控件
 */
public class MinTextSizeTextView extends HwTextView {
    public static final String TAG = MinTextSizeTextView.class.getSimpleName();

    /**
     * A copy of the view's own paint, made fresh on each draw, so measuring at trial sizes leaves
     * the real paint unchanged.
     */
    public Paint paint;

    public float textSize;

    public MinTextSizeTextView(@NonNull Context context) {
        super(context);
    }

    public MinTextSizeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MinTextSizeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Changes the copied paint's text size as a side effect. It returns 0 before the first draw
     * creates the paint, which makes any text look as if it fits.
     */
    public final float measureTextWidth(float defaultSize, String text) {
        if (paint == null) {
            AppLogger.logWarn(true, TAG, new Object[] {"getTextLength mPaint is null"});
            return 0;
        }
        paint.setTextSize(defaultSize);
        return paint.measureText(text);
    }

    @Override
    public void onDraw(Canvas canvas) {
        String charSequence = getText().toString();

        if (getWidth() > 0) {
            Drawable[] drawables;
            textSize = getTextSize();
            paint = new Paint();
            Paint textViewPaint = getPaint();

            paint.set(textViewPaint);
            Layout layout = getLayout();

            if (layout == null) {
                AppLogger.logWarn(false, TAG, new Object[] {"layout is null"});
            } else {
                float maxWidth = 0;

                // The allowance is the inner width times the number of lines. For example, a 300px
                // view with 20px padding on each side, no drawables and two lines allows 520px.
                for (int i = 0; i < layout.getLineCount(); i++) {
                    int rawTextLineWidth = getWidth();
                    drawables = getCompoundDrawables();
                    int drawableWidth = 0;

                    for (Drawable drawable : drawables) {
                        if (drawable != null) {
                            drawableWidth += drawable.getBounds().width();
                        }
                    }

                    maxWidth = maxWidth + (rawTextLineWidth - getPaddingLeft() - getPaddingRight()
                            - getCompoundDrawablePadding() - drawableWidth);
                }

                float measureSize = measureTextWidth(textSize, charSequence);
                int minSize = DeviceLayoutUtils.spToPx(getContext(), 10);

                // 逐步缩小字号，直到文字能放下或达到最小字号
                while (measureSize > maxWidth && textSize > minSize) {
                    textSize = textSize - 1;
                    measureSize = measureTextWidth(textSize, charSequence);
                }

                // The size is set in pixels so the measured value is used exactly, with no sp
                // scaling applied on top.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }

        super.onDraw(canvas);
    }
}
