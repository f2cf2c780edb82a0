package com.huawei.smarthome.common.ui.util;

import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

import java.lang.ref.SoftReference;

/**
 * Background span laid over a text with links: it paints the text background in the page colour
 * and gives the text view the same highlight colour, so a tapped link shows no pressed block.
 */
public class MyBackgroundSpan extends BackgroundColorSpan {
    private final int mColor;
    private final SoftReference<TextView> mTextView;

    public MyBackgroundSpan(int color, SoftReference<TextView> textView) {
        super(color);
        mColor = color;
        mTextView = textView;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        TextView textView = mTextView == null ? null : mTextView.get();
        if (textView != null && textView.getHighlightColor() != mColor) {
            textView.setHighlightColor(mColor);
        }
    }
}
