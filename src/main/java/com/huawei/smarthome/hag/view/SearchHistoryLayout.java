/*
 * Shows saved search terms as a wrapping flow of tappable chips, newest first, with at most 8 kept
 * by addHistory. The constructor loads saved history through AbilityListUtils and builds the
 * chips. addHistory moves or inserts a term at the front, trims the list, saves it and rebuilds.
 * rebuildViews creates one TextView per non-empty term. onMeasure and onLayout place the chips
 * left to right and start a new row whenever the next chip, with its margins, would pass the
 * width.
 */
package com.huawei.smarthome.hag.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cafebabe.AbilityListUtils;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.SearchHistoryClickListener;

import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 能力列表-搜索历史
 *
 */
public class SearchHistoryLayout extends LinearLayout {
    private static final int MAX_HISTORY_COUNT = 8;

    public static final String TAG = SearchHistoryLayout.class.getSimpleName();
    public Context context;
    /**
     * Newest term is at index 0; the clear button in HandSearchAbilityView empties this list
     * directly.
     */
    public List<String> historyItems = new ArrayList<>(MAX_HISTORY_COUNT);
    /**
     * Chips of each row, rebuilt on every onLayout; rowHeights holds the height of the row at the
     * same index.
     */
    public List<List<View>> historyRows = new ArrayList<>(MAX_HISTORY_COUNT);
    public List<Integer> rowHeights = new ArrayList<>(10);
    public HistoryListener listener;

    public interface HistoryListener {
    }

    public SearchHistoryLayout(Context context) {
        this(context, null);
    }

    public SearchHistoryLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHistoryLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        List<String> historyCache = AbilityListUtils.loadAbilityHistory();
        historyItems.addAll(historyCache);
        rebuildViews();
    }

    /**
     * Appends to the existing items and rebuilds; nothing is saved and the count is not limited.
     * Null is logged and ignored.
     */
    public void setData(List<String> history) {
        if (history != null) {
            historyItems.addAll(history);
            rebuildViews();
        } else {
            AppLogger.info(true, TAG, "invalid data");
        }
    }

    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }

    /**
     * Empty input is ignored. For example, with [a, b, c], adding b gives [b, a, c]; adding a new
     * d gives [d, a, b, c]. Each change is saved and then the chips are rebuilt.
     */
    public void addHistory(String searchTerm) {
        if (TextUtils.isEmpty(searchTerm)) {
            AppLogger.info(true, TAG, "str is empty");
            return;
        }
        if (historyItems.contains(searchTerm)) {
            // Repeating the newest term changes nothing and is not saved again.
            if (TextUtils.equals(searchTerm, historyItems.get(0))) {
                return;
            }
            historyItems.remove(searchTerm);
        } else if (historyItems.size() == MAX_HISTORY_COUNT) {
            // A new term on a full list drops the oldest, at index 7, before it is inserted.
            historyItems.remove(MAX_HISTORY_COUNT-1);
        }
        historyItems.add(0, searchTerm);
        AbilityListUtils.saveAbilityHistory(historyItems);
        rebuildViews();
    }

    public final void rebuildViews() {
        // All chips are rebuilt from historyItems; empty terms get no chip.
        removeAllViews();
        for (String item : historyItems) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            // -2 is WRAP_CONTENT; chips are 30 dp tall with an 8 dp end margin and 4 dp above and
            // below, and widths between 50 and 120 dp.
            LayoutParams layoutParams = new LayoutParams(-2, DeviceLayoutUtils.dpToPx(30.0f));
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = DeviceLayoutUtils.dpToPx(8.0f);
            layoutParams.topMargin = DeviceLayoutUtils.dpToPx(4.0f);
            layoutParams.bottomMargin = DeviceLayoutUtils.dpToPx(4.0f);
            TextView textView = new TextView(context);
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(14.0f);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.ability_search_bg);
            textView.setText(item);
            textView.setMaxWidth(DeviceLayoutUtils.dpToPx(120.0f));
            textView.setMinWidth(DeviceLayoutUtils.dpToPx(50.0f));
            // The click listener is given the chip's own term.
            textView.setOnClickListener(new SearchHistoryClickListener(this, item));
            addView(textView);
        }
        invalidate();
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int tempWidth = 0;
        int tempHeight = 0;
        int currentWidth = 0;
        int currentHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = layoutParams.leftMargin + childView.getMeasuredWidth() + layoutParams.rightMargin;
            int childHeight = layoutParams.topMargin + childView.getMeasuredHeight() + layoutParams.bottomMargin;
            int lineWidth = currentWidth + childWidth;
            if (lineWidth > width) {
                // On wrap, tempWidth keeps the max of all earlier rows, the finished row and the new chip.
                tempWidth = Math.max(tempWidth, Math.max(currentWidth, childWidth));
                tempHeight += currentHeight;
                currentHeight = childHeight;
                currentWidth = childWidth;
            } else {
                currentHeight = Math.max(currentHeight, childHeight);
                currentWidth = lineWidth;
            }
            if (i == childCount - 1) {
                tempWidth = Math.max(tempWidth, currentWidth);
                tempHeight += currentHeight;
            }
        }
        // 1073741824 is MeasureSpec.EXACTLY: an exact spec keeps the parent's size, any other mode
        // uses the computed flow size.
        setMeasuredDimension(widthMode != 1073741824 ? tempWidth : width, heightMode == 1073741824 ? height : tempHeight);
    }

    @Override // android.view.ViewGroup
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        historyRows.clear();
        rowHeights.clear();
        int availableWidth = getWidth();
        int currentRowHeight = 0;
        int currentRowWidth = 0;
        List<View> rowViews = new ArrayList<>(8);
        int childrenCount = getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            View childView = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            if (currentRowWidth + childWidth + layoutParams.leftMargin + layoutParams.rightMargin > availableWidth) {
                rowHeights.add(currentRowHeight);
                historyRows.add(rowViews);
                currentRowWidth = 0;
                rowViews = new ArrayList<>();
            }
            currentRowWidth += childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            currentRowHeight = Math.max(currentRowHeight, childHeight + layoutParams.topMargin + layoutParams.bottomMargin);
            rowViews.add(childView);
        }
        // The last row is added after the loop, so with no children there is one empty row of
        // height 0.
        rowHeights.add(currentRowHeight);
        historyRows.add(rowViews);
        int rowCount = historyRows.size();
        int startY = 0;
        for (int row = 0; row < rowCount; row++) {
            List<View> oneRowChildren = historyRows.get(row);
            int rowHeight = rowHeights.get(row);
            int startX = 0;
            for (int j = 0; j < oneRowChildren.size(); j++) {
                View childView = oneRowChildren.get(j);
                if (childView.getVisibility() != GONE &&
                    childView.getLayoutParams() instanceof MarginLayoutParams) {
                    MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
                    int left = startX + layoutParams.leftMargin;
                    int top = startY + layoutParams.topMargin;
                    childView.layout(left, top, childView.getMeasuredWidth() + left, childView.getMeasuredHeight() + top);
                    startX += childView.getMeasuredWidth() + layoutParams.rightMargin + layoutParams.leftMargin;
                }
            }
            startY += rowHeight;
        }
    }
}
