/*
 * A horizontal row, centred vertically, that owns one text view showing a settable indicator
 * string.
 */
package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row that opens more settings: its title, and at the end the value chosen there (the
 * indicator).
 */
public class SingleLineTextMoreView extends LinearLayout {
    private final TextView indicatorView;

    public SingleLineTextMoreView(Context context) {
        this(context, null);
    }

    public SingleLineTextMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        indicatorView = new TextView(context);
        indicatorView.setGravity(Gravity.END);
        // Zero width with weight 1 makes the indicator take the row's leftover width, and END
        // gravity pushes its text to the far edge.
        addView(indicatorView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
    }

    public String getIndicator() {
        // Returns the shown text, which is an empty string when none has been set.
        return indicatorView.getText().toString();
    }

    public void setIndicator(String indicator) {
        indicatorView.setText(indicator);
    }
}
