package com.huawei.perrier.support.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

/**
 * 按钮
 *
 */
public class HwButton extends HwTextView {
    /**
     * HwButton的构造方法
     *
     * @param context : 上下文
     */
    public HwButton(Context context) {
        this(context, null);
    }

    /**
     * HwButton的构造方法
     *
     * @param context : 上下文
     * @param attrs : 属性
     */
    public HwButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * HwButton的构造方法
     *
     * @param context : 上下文
     * @param attrs : 属性
     * @param defStyleAttr : 样式
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public HwButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        // After new text, a layout pass is requested so the auto-sizing in HwTextView.onMeasure
        // runs again for the new content.
        super.setText(text, type);
        requestLayout();
        invalidate();
    }
}
