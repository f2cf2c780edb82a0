package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.huawei.hiscenario.ScenarioUtils;

/**
 * Text view whose text size can be animated in dp, as the card transitions do.
 */
public class ExtTextView extends TextView {
    public ExtTextView(Context context) {
        super(context);
    }

    public ExtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the text size.
     *
     * @param sizeDp text size in dp
     */
    public void updateTextSize(float sizeDp) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ScenarioUtils.dpToPx(sizeDp));
    }
}
