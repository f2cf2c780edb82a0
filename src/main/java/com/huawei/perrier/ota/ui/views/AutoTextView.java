/*
 * A TextView that shrinks its text size step by step until the text fits on one line of the
 * available width, never below a minimum size. When a multi-line layout is too tall, it may also
 * lower the maximum line count. The constructor reads the minimum and step from the Auto_TextView
 * attributes, falling back to the platform autosize values on API 26+, and records the declared
 * text size as the upper bound. setAutoSizeMinAndStep can replace the minimum and step. All
 * resizing happens in onMeasure, and only when the font scale is at most 1.0.
 */
package com.huawei.perrier.ota.ui.views;

import android.annotation.SuppressLint;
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
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.huawei.perrier.R;

@SuppressLint("AppCompatCustomView")
public class AutoTextView extends TextView {
    /**
     * A copy of the view's paint, used only to measure candidate sizes, so trying sizes leaves the
     * drawn paint alone.
     */
    public TextPaint measurePaint;
    /**
     * The starting size for every shrink pass. It is set only in the constructor, so each
     * onMeasure restarts from the declared size, not from the last shrunk one.
     */
    public float maxTextSize;
    public float minTextSize;
    public float stepGranularity;
    /**
     * Rebuilt on every multi-line height check and kept only as this field.
     */
    public StaticLayout staticLayout;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AutoTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.Auto_TextView, defStyleAttr, 0);
        this.minTextSize = a.getDimension(R.styleable.Auto_TextView_AutoSizeMinTextSize, 0.0f);
        this.stepGranularity = a.getDimension(R.styleable.Auto_TextView_AutoSizeStepGranularity, 0.0f);
        a.recycle();
        // When neither attribute is given, on API 26+ the platform autosize minimum and step are
        // taken over. Platform autosizing is then switched off (type 0, none), which leaves
        // onMeasure as the only thing resizing the text.
        if (this.minTextSize == 0.0f && this.stepGranularity == 0.0f && Build.VERSION.SDK_INT >= 26) {
            this.minTextSize = getAutoSizeMinTextSize();
            this.stepGranularity = getAutoSizeStepGranularity();
            setAutoSizeTextTypeWithDefaults(0);
        }
        this.measurePaint = new TextPaint();
        this.measurePaint.set(getPaint());
        // Read after super has applied the XML attributes, so it is the declared text size.
        this.maxTextSize = getTextSize();
    }

    /**
     * Replaces the minimum and step with dp values converted to pixels: minSize 10 and step 2 at
     * density 2.0 give 20 px and 4 px. It does not request a new measure; the values take effect
     * on the next onMeasure. Without a context, the system resources supply the density.
     */
    public void setAutoSizeMinAndStep(int minSize, int step) {
        Resources res;
        Context context = getContext();
        if (context == null) {
            res = Resources.getSystem();
        } else {
            res = context.getResources();
        }
        this.minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) minSize, res.getDisplayMetrics());
        this.stepGranularity = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) step, res.getDisplayMetrics());
    }

    @RequiresApi(api = 16)
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth;
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // At a font scale above 1.0 all resizing is skipped and the text keeps its current size.
        if (getResources().getConfiguration().fontScale <= 1.0f) {
            int configuredMaxWidth = getMaxWidth();
            int maxHeight = getMaxHeight();
            // getMaxWidth and getMaxHeight return -1 when no pixel limit is set. In that case the
            // spec size is the bound; otherwise the smaller of the two is used.
            if (configuredMaxWidth == -1 || configuredMaxWidth >= widthSize) {
                maxWidth = widthSize;
            } else {
                maxWidth = configuredMaxWidth;
            }
            if (!(maxHeight == -1 || maxHeight >= heightSize)) {
                heightSize = maxHeight;
            }
            // This is the width left for text after compound padding on both sides. If the padding
            // is wider than the spec, the value is negative and resizing is skipped.
            int freeWidth = maxWidth - getTotalPaddingLeft();
            int availableWidth = freeWidth - getTotalPaddingRight();
            if (availableWidth >= 0) {
                if (this.measurePaint == null) {
                    this.measurePaint = new TextPaint();
                }
                this.measurePaint.set(getPaint());
                // Without a positive minimum and step there is nothing to step through, so the
                // view measures normally at its current size.
                if (this.minTextSize <= 0.0f || this.stepGranularity <= 0.0f) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    return;
                }
                float textSize = this.maxTextSize;
                CharSequence text = getText();
                // The transformed text, such as all caps or password dots, is what gets drawn, so
                // it is what must fit.
                TransformationMethod method = getTransformationMethod();
                if (method != null) {
                    text = method.getTransformation(text, this);
                }
                // Shrink the text step by step until it fits the width or reaches the minimum size
                while (true) {
                    // With max 48 px, step 4 and min 24, the sizes 48, 44, 40 and so on are tried
                    // until the single-line width fits. If the text still overflows at or below
                    // 24, the loop stops there.
                    this.measurePaint.setTextSize(textSize);
                    if (this.measurePaint.measureText(text.toString()) <= ((float) availableWidth) || textSize <= this.minTextSize) {
                        break;
                    }
                    textSize -= this.stepGranularity;
                }
                // A step can overshoot: from 26 with step 4 the loop ends at 22, which is clamped
                // back up to the minimum of 24.
                if (textSize < this.minTextSize) {
                    textSize = this.minTextSize;
                }
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel value is applied unchanged.
                setTextSize(0, textSize);
                int maxLines = getMaxLines();
                // For multi-line text, the wrapped layout at the new size is compared with the
                // height left after vertical padding. The padding is subtracted only on API 26+.
                if (maxLines > 1) {
                    // This recomputes the same available width as above, used as the wrap width of
                    // the layout.
                    int height = maxWidth - getTotalPaddingLeft();
                    int width = height - getTotalPaddingRight();
                    int remainingSpace = Build.VERSION.SDK_INT >= 26 ? (heightSize - getExtendedPaddingBottom()) - getExtendedPaddingTop() : heightSize;
                    if (remainingSpace > 0) {
                        this.staticLayout = new StaticLayout(getText(), getPaint(), width, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
                        int lines = this.staticLayout.getLineCount();
                        // If the layout is too tall and has between 2 and maxLines + 1 lines, the
                        // limit drops to lines − 1. With maxLines 3, a 4-line layout sets 3 and a
                        // 3-line layout sets 2. The limit is a view property, so it persists, and
                        // each overflowing measure can lower it again.
                        if (this.staticLayout.getHeight() > remainingSpace && lines > 1 && lines <= maxLines + 1) {
                            setMaxLines(lines - 1);
                        }
                    }
                }
            }
        }
        // Reached on every path except the early return, so the view is measured at the size
        // chosen above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
