/*
 * Tab label that draws its title through a ReplacementSpan instead of its own text. setTabLayout
 * installs a one-character placeholder spanned by TabTextSpan. The span measures and draws the
 * string resource in textResId at textSizePx. It centres the text vertically using the owning
 * ScenarioTabLayout's textHeight and baselineOffset. Before the span measures or draws, textResId
 * must hold a valid string id and mTabLayout must be set.
 */
package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ScenarioTabLayout;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @see ScenarioTabLayout
 */
public class MyTabItem extends HwTextView {
    @SuppressWarnings("unused")
    private static final Logger LOG = LoggerFactory.getLogger(MyTabItem.class);

    /**
     * Pixel size cached for the span. It defaults to 18 dp and is updated by setTextSize.
     */
    public float textSizePx = ScenarioUtils.dpToPx(18);

    public int textResId = 0;

    public ScenarioTabLayout mTabLayout;

    public MyTabItem(Context context) {
        this(context, null, android.R.attr.textViewStyle);
    }

    public MyTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MyTabItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTabLayout(ScenarioTabLayout hwTabLayout) {
        mTabLayout = hwTabLayout;
        // An underscore plus a left-to-right mark. Only the underscore is covered by the span, so
        // the replacement title sets the tab's visible width.
        String str = "_\u200e";
        SpannableString sb = new SpannableString(str);
        sb.setSpan(new TabTextSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(sb);
    }

    public void setTextResId(int textResId) {
        this.textResId = textResId;
    }

    @Override
    public void setTextSize(float size) {
        // Stores the value converted with dpToPx, so the span draws at the size set here.
        textSizePx = ScenarioUtils.dpToPx(size);
        super.setTextSize(size);
    }

    public class TabTextSpan extends ReplacementSpan {
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // A copy of the paint leaves the text view's own paint size unchanged. The returned
            // width is the measured title width, truncated to int.
            TextPaint tp = new TextPaint(paint);
            tp.setTextSize(getStoredTextSize(MyTabItem.this));
            float measureText = tp.measureText(getContext().getResources().getString(getTextResId(MyTabItem.this)));
            return (int) measureText;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // The y baseline passed in is ignored. For example, a view 100 px high with textHeight
            // 40 and baselineOffset 30 gives y2 = 30 + 30 = 60.
            int y2 = (getHeight() - getTabLayout(MyTabItem.this).textHeight) / 2 + getTabLayout(MyTabItem.this).baselineOffset;
            TextPaint tp = new TextPaint(paint);
            tp.setTextSize(getStoredTextSize(MyTabItem.this));
            // Drawing at x makes the title start where the placeholder character would.
            canvas.drawText(getContext().getResources().getString(getTextResId(MyTabItem.this)), x, y2, tp);
        }
    }

    /**
     * These static accessors let the inner span read the outer item's fields.
     */
    public static int getTextResId(MyTabItem myTabItem) {
        return myTabItem.textResId;
    }

    public static ScenarioTabLayout getTabLayout(MyTabItem myTabItem) {
        return myTabItem.mTabLayout;
    }

    public static float getStoredTextSize(MyTabItem myTabItem) {
        return myTabItem.textSizePx;
    }
}
