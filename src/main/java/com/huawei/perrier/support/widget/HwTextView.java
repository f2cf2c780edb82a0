/*
 * Shrinks a TextView's font while measuring so the text fits in one line of the available width.
 * It steps down from a stored base size by a fixed step until the text fits or the size reaches a
 * minimum. The minimum and step come from custom XML attributes; when both are unset on API 26 and
 * later they are copied from the platform auto-size settings, and platform auto-sizing is then
 * switched off. For multi-line views, onMeasure also lowers maxLines by one when the wrapped text
 * is taller than the available height. While shrinking is active, use setAutoTextSize to change
 * the size, because a direct setTextSize is replaced on the next measure.
 */
package com.huawei.perrier.support.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.huawei.perrier.R;

/**
 * 自定义TextView
 *
 */
public class HwTextView extends TextView {
    /**
     * Scratch paint used only to measure trial sizes, so the view's own paint changes only once
     * the final size is chosen.
     */
    public TextPaint textPaint;
    /**
     * Rebuilt on each multi-line measure only to count wrapped lines and read their height.
     */
    public StaticLayout staticLayout;
    /**
     * Base size in pixels that each measure starts shrinking from; set from the initial text size
     * and by setAutoTextSize.
     */
    public float currentTextSize;
    public float autoSizeMinTextSize;
    public float autoSizeStepGranularity;

    /**
     * HwTextView的构造方法
     *
     * @param context : 上下文
     */
    public HwTextView(Context context) {
        this(context, null);
    }

    /**
     * HwTextView的构造方法
     *
     * @param context : 上下文
     * @param attrs : 属性
     */
    public HwTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * HwTextView的构造方法
     *
     * @param context : 上下文
     * @param attrs : 属性
     * @param defStyleAttr : 自定义属性
     */
    public HwTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.perrier_HwTextView,
            defStyleAttr, 0);
        autoSizeMinTextSize = a.getDimension(R.styleable.perrier_HwTextView_perrier_hwAutoSizeMinTextSize, 0);
        autoSizeStepGranularity = a.getDimension(R.styleable.perrier_HwTextView_perrier_hwAutoSizeStepGranularity, 0);
        a.recycle();
        // Zero for both means neither attribute was given.
        if (autoSizeMinTextSize == 0 && autoSizeStepGranularity == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            autoSizeMinTextSize = getAutoSizeMinTextSize();
            autoSizeStepGranularity = getAutoSizeStepGranularity();
            setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_NONE);
        }
        textPaint = new TextPaint();
        textPaint.set(getPaint());
        currentTextSize = getTextSize();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
        int maxWidth = getMaxWidth();
        int maxHeight = getMaxHeight();
        // getMaxWidth and getMaxHeight return -1 when no pixel cap is set, and then the spec size
        // is kept.
        if (maxWidth != -1 && (maxWidth < availableWidth)) {
            availableWidth = maxWidth;
        }
        if (maxHeight != -1 && (maxHeight < availableHeight)) {
            availableHeight = maxHeight;
        }
        int textWidth = availableWidth - getTotalPaddingLeft() - getTotalPaddingRight();
        // With an UNSPECIFIED spec the size can be 0, which makes textWidth negative and skips
        // shrinking.
        if (textWidth < 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (null == textPaint) {
            textPaint = new TextPaint();
        }
        textPaint.set(getPaint());
        // A zero or negative step or minimum turns shrinking off, which also keeps the loop below
        // from running forever with a step that never lowers the size.
        if (autoSizeMinTextSize <= 0 || autoSizeStepGranularity <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float textSize = currentTextSize;
        CharSequence text = getText();
        // The transformation, such as all caps, is applied so the measured string matches the
        // drawn one.
        TransformationMethod method = getTransformationMethod();
        if (null != method) {
            text = method.getTransformation(text, this);
        }
        // Each pass tries the current size and steps down while the text is too wide and the size
        // is still above the minimum.
        while (true) {
            textPaint.setTextSize(textSize);
            if (textPaint.measureText(text.toString()) > textWidth && textSize > autoSizeMinTextSize) {
                textSize = textSize - autoSizeStepGranularity;
            } else {
                break;
            }
        }
        // Stepping can overshoot: base 40, step 4 and minimum 30 go 40, 36, 32, 28, so 28 is
        // raised back to 30.
        if (textSize < autoSizeMinTextSize) {
            textSize = autoSizeMinTextSize;
        }
        // All values here are in pixels; this sets the real paint before super measures.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        int maxLines = getMaxLines();
        if (maxLines > 1) {
            int paddingLeft = getTotalPaddingLeft();
            int paddingRight = getTotalPaddingRight();
            int offset = 0;
            int childHeight = 0;
            // Below API 26 the extended vertical padding is not subtracted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                offset = getExtendedPaddingBottom();
                childHeight = getExtendedPaddingTop();
            }
            availableHeight -= (offset + childHeight);
            if (availableHeight > 0) {
                // Both locals are reused here as the wrap width, meaning the available width minus
                // the horizontal total padding.
                childHeight = availableWidth - paddingLeft - paddingRight;
                offset = childHeight;
                staticLayout = new StaticLayout(getText(), getPaint(), offset, Layout.Alignment.ALIGN_NORMAL,
                        getLineSpacingMultiplier(), getLineSpacingExtra(), false);
                int linesCount = staticLayout.getLineCount();
                // When the wrapped text is too tall and has 2 to maxLines+1 lines, the limit drops
                // to one less than the line count. For example, maxLines 3 gives 3 with 4 lines
                // and 2 with 3 lines. The new limit stays in force for later measures.
                if (staticLayout.getHeight() > availableHeight && linesCount > 1 && linesCount <= (maxLines + 1)) {
                    setMaxLines(linesCount - 1);
                }
            }
        }
        // Measures with the final size and line limit.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置字体大小
     *
     * @param textSize : 字体大小
     */
    public void setAutoTextSize(float textSize) {
        // Uses system display metrics when there is no context.
        Context context = getContext();
        Resources resources;
        if (context == null) {
            resources = Resources.getSystem();
        } else {
            resources = context.getResources();
        }
        // Stores the sp value converted to pixels so currentTextSize stays in the same units as
        // onMeasure, e.g. 16 sp with a scaled density of 2 is 32 px.
        currentTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                resources.getDisplayMetrics());
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }
}
