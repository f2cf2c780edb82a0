package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that breaks its lines at the last character that fits instead of at word ends, so a
 * long run without spaces (such as a link or a Latin word in Chinese text) fills each line.
 */
public class AutoWrapTextView extends TextView {
    // Not initialised here: TextView's constructor already sets it through setText.
    private CharSequence mRawText;
    private boolean mIsWrapping;

    public AutoWrapTextView(Context context) {
        super(context);
    }

    public AutoWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mIsWrapping) {
            mRawText = text == null ? "" : text;
        }
        super.setText(text, type);
        if (!mIsWrapping) {
            wrap(getWidth() - getPaddingLeft() - getPaddingRight());
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (width != oldWidth) {
            wrap(width - getPaddingLeft() - getPaddingRight());
        }
    }

    private void wrap(int available) {
        if (available <= 0 || mRawText == null || mRawText.length() == 0) {
            return;
        }
        Paint paint = getPaint();
        StringBuilder wrapped = new StringBuilder(mRawText.length() + 16);
        float lineWidth = 0;
        for (int i = 0; i < mRawText.length(); i++) {
            char ch = mRawText.charAt(i);
            if (ch == '\n') {
                lineWidth = 0;
                wrapped.append(ch);
                continue;
            }
            float charWidth = paint.measureText(String.valueOf(ch));
            if (lineWidth + charWidth > available) {
                wrapped.append('\n');
                lineWidth = 0;
            }
            wrapped.append(ch);
            lineWidth += charWidth;
        }
        mIsWrapping = true;
        setText(wrapped);
        mIsWrapping = false;
    }
}
