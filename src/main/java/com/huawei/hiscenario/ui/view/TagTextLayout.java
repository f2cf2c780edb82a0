/*
 * Builds one tappable text view per list element and places them left to right, starting a new row
 * when the next tag would not fit. onMeasure and onLayout use the same wrap rule and the same 8 dp
 * gap between tags and between rows, so the measured height matches the laid-out rows.
 */
package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hiscenario.ScenarioUtils;

import java.util.List;

/**
 * Tags in rows that wrap to the width; tapping a tag reports its text and position.
 */
public class TagTextLayout extends ViewGroup {
    private static final float GAP_DP = 8.0F;

    private ButtonListener buttonListener;

    public TagTextLayout(Context context) {
        super(context);
    }

    public TagTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonListener(ButtonListener listener) {
        this.buttonListener = listener;
    }

    /**
     * Replaces the tags; each element is shown with its toString().
     */
    public void setTags(List<?> tags) {
        // Old tags are removed first, so a null list leaves the layout empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            final String text = String.valueOf(tags.get(i));
            // The text and index are copied for each tag, so each click reports its own values; a
            // null element shows as "null".
            final int position = i;
            TextView tag = new TextView(getContext());
            tag.setText(text);
            tag.setOnClickListener(view -> {
                if (buttonListener != null) {
                    buttonListener.onButtonClick(text, position);
                }
            });
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width, tags never wrap and the width is their sum plus the gaps.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int gap = ScenarioUtils.dpToPx(GAP_DP);
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // A tag wraps only when the row already holds one, so a tag wider than the limit still
            // gets a row of its own. With a 300 px limit, a 24 px gap and three 120 px tags, the
            // row grows to 120 and then 264 px. The third tag would make it 408 px, so it starts
            // row two.
            if (lineWidth > 0 && bounded && lineWidth + gap + childWidth > maxWidth) {
                height += lineHeight + gap;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? gap : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            width = Math.max(width, lineWidth);
        }
        // Adds the last row, since no wrap added its height.
        height += lineHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int maxWidth = right - left;
        int gap = ScenarioUtils.dpToPx(GAP_DP);
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            // x already includes the trailing gap, so this test matches the measure test lineWidth
            // + gap + childWidth > maxWidth.
            if (x > 0 && x + childWidth > maxWidth) {
                y += lineHeight + gap;
                x = 0;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + child.getMeasuredHeight());
            x += childWidth + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    /**
     * Tap on a tag.
     */
    public interface ButtonListener {
        void onButtonClick(String data, int position);
    }
}
