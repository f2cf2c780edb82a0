/*
 * Builds single-choice toggle items from a list of FilterItem and arranges them in lines that wrap
 * when the next item would pass the right edge. populateItems inflates one item per option, tags
 * its toggle with the option id and routes its clicks to itemClickListener. That handler unchecks
 * the other toggles through uncheckOthers, checks the clicked one and reports its id to the
 * OnItemCheckedListener. onMeasure and onLayout walk the children with the same wrapping rule,
 * spacing items by itemSpacing and lines by lineSpacing; onLayout also mirrors positions for
 * right-to-left. Each toggle's minimum width comes from updateItemWidth, which divides the screen
 * column width into a column count chosen by screen type.
 */
package com.huawei.smarthome.nfc;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.smarthome.R;
import com.huawei.uikit.hwtoggle.widget.HwToggleButton;
import com.huawei.wisescenario.bean.FilterItem;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FilterOptionsLayout extends ViewGroup {
    private static final Logger LOG = LoggerFactory.getLogger(FilterOptionsLayout.class);

    /**
     * Converted once, when the class loads, using the system display density. At density 3, 8 dp
     * gives 24 px.
     */
    public static final int DEFAULT_LINE_SPACING = dpToPx(8);
    public static final int DEFAULT_ITEM_SPACING = dpToPx(8);
    public static final int HORIZONTAL_PADDING = dpToPx(12);
    public int lineSpacing = DEFAULT_LINE_SPACING;
    public int itemSpacing = DEFAULT_ITEM_SPACING;
    /**
     * Minimum width that populateItems gives each toggle. The constructors set it through
     * updateItemWidth, so it reflects the item spacing at construction time.
     */
    public int itemWidth;

    public OnItemCheckedListener listener;
    /**
     * One handler serves every toggle. It calls listener directly, so a listener must be set
     * before any item is clicked.
     */
    public OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof HwToggleButton) {
                ToggleButton item = FindBugs.cast(v);
                // The tag holds the option id that populateItems stored.
                Integer id = FindBugs.cast(item.getTag());
                uncheckOthers(FilterOptionsLayout.this, id);
                // A toggle click has already flipped the button's state, so clicking the checked
                // item would turn it off. Setting it checked again keeps the clicked item
                // selected.
                item.setChecked(true);
                listener.onItemChecked(id);
            }
        }
    };

    public FilterOptionsLayout(Context context) {
        this(context, null);
    }

    public FilterOptionsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterOptionsLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateItemWidth();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FilterOptionsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        updateItemWidth();
    }

    /**
     * The cast truncates toward zero. At density 2.75, 5 dp is 13.75 and gives 13 px.
     */
    public static int dpToPx(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    /**
     * Expects every child to hold a filter_item toggle tagged with an Integer id, as populateItems
     * builds them. The tag is unboxed for the comparison with avoidId, and only checked toggles
     * with another id are changed.
     */
    public static void uncheckOthers(FilterOptionsLayout flowLayout, int avoidId) {
        int count = flowLayout.getChildCount();
        if (count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View child = flowLayout.getChildAt(i);
            ToggleButton item = (HwToggleButton) child.findViewById(R.id.filter_item);
            Integer id = FindBugs.cast(item.getTag());
            if (item.isChecked() && id != avoidId) {
                item.setChecked(false);
            }
        }
    }

    /**
     * 设置选项类表
     *
     * @param context context
     * @param options options
     */
    public void populateItems(Context context, List<FilterItem> options) {
        // Old items are dropped first, so each call replaces the whole list. A null list leaves
        // the layout empty.
        removeAllViews();
        if (options == null) {
            return;
        }
        for (FilterItem option : options) {
            if (option == null) {
                continue;
            }
            View itemView = LayoutInflater.from(context).inflate(R.layout.hiscenario_filter_item, this, false);
            View itemToggle = itemView.findViewById(R.id.filter_item);
            // An inflated item without a toggle is not added at all.
            if (!(itemToggle instanceof HwToggleButton)) {
                continue;
            }
            ToggleButton item = (HwToggleButton) itemToggle;
            String value = option.getValue();
            item.setText(value);
            // The option text is used for both the on and off labels, so the caption stays the
            // same when the checked state flips.
            item.setTextOff(value);
            item.setTextOn(value);
            item.setTag(option.getId());
            // The initial checked state comes from each option as given. Nothing here limits the
            // list to one checked item.
            item.setChecked(option.isChecked());
            item.setMinimumWidth(itemWidth);
            item.setOnClickListener(itemClickListener);
            item.setMaxEms(18);
            addView(itemView);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        // In right-to-left mode, start and end padding swap sides, and each child's position is
        // mirrored when it is placed.
        boolean isRtl = (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL);
        int startPadding = isRtl ? getPaddingRight() : getPaddingLeft();
        int endPadding = isRtl ? getPaddingLeft() : getPaddingRight();
        int itemHorizontalStart = startPadding;
        int itemVerticalStart = getPaddingTop();
        // lowest item bottom so far; a new line starts below it
        int itemBottom = itemVerticalStart;
        // Right limit for items, in the view's own coordinates.
        int layoutWidth = r - l - endPadding;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int leftMargin = 0;
            int rightMargin = 0;
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();
                leftMargin = MarginLayoutParamsCompat.getMarginStart(margin);
                rightMargin = MarginLayoutParamsCompat.getMarginEnd(margin);
            }
            // Wraps before placing when the item would pass layoutWidth; the new line starts
            // lineSpacing below the lowest item bottom so far.
            if (itemHorizontalStart + leftMargin + child.getMeasuredWidth() > layoutWidth) {
                // Even the first item wraps when it is wider than the line, so it lands
                // lineSpacing below the top padding.
                itemVerticalStart = itemBottom + lineSpacing;
                itemHorizontalStart = startPadding;
            }
            int childBottom = itemVerticalStart + child.getMeasuredHeight();
            itemBottom = Math.max(itemBottom, childBottom);
            if (isRtl) {
                // RTL mirrors the LTR position against the full view width. With view width 300,
                // start 12, no margin and width 100, the child spans 188 to 288.
                child.layout((r - l) - (itemHorizontalStart + leftMargin + child.getMeasuredWidth()),
                    itemVerticalStart, (r - l) - itemHorizontalStart - leftMargin,
                    childBottom);
            } else {
                child.layout(itemHorizontalStart + leftMargin, itemVerticalStart,
                    itemHorizontalStart + leftMargin + child.getMeasuredWidth(),
                    childBottom);
            }
            // The next start skips this item's margins, its width and the spacing. A start of 12,
            // a width of 100, no margins and spacing 8 give 120.
            itemHorizontalStart += leftMargin + rightMargin + itemSpacing;
            itemHorizontalStart += child.getMeasuredWidth();
        }
    }

    @Override
    public void onMeasure(int widthInSpecs, int heightInSpecs) {
        int specWidthSize = MeasureSpec.getSize(widthInSpecs);
        int specWidthMode = MeasureSpec.getMode(widthInSpecs);
        int specHeightSize = MeasureSpec.getSize(heightInSpecs);
        int specHeightMode = MeasureSpec.getMode(heightInSpecs);
        final int measureWidthSpec;
        // With no width limit, the line width becomes Integer.MAX_VALUE, so items never wrap and
        // all sit on one line.
        if (specWidthMode == MeasureSpec.EXACTLY || specWidthMode == MeasureSpec.AT_MOST) {
            measureWidthSpec = specWidthSize;
        } else {
            measureWidthSpec = Integer.MAX_VALUE;
        }
        // lowest item bottom so far
        int usedHeight = getPaddingTop();
        int maxRightMargin = 0;
        int layoutWidth = measureWidthSpec - getPaddingRight();
        int itemHorizontalStart = getPaddingLeft();
        int itemVerticalStart = usedHeight;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are measured against the parent's specs, not against the space left on the
            // current line. An item therefore keeps its own width and wraps rather than shrinking.
            measureChild(child, widthInSpecs, heightInSpecs);
            int leftMargin = 0;
            int rightMargin = 0;
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();
                leftMargin = margin.leftMargin;
                rightMargin = margin.rightMargin;
            }
            // Follows the wrapping rule that onLayout uses, so the measured lines match the placed
            // lines.
            if (itemHorizontalStart + leftMargin + child.getMeasuredWidth() > layoutWidth) {
                itemHorizontalStart = getPaddingLeft();
                itemVerticalStart = usedHeight + lineSpacing;
            }
            int right = itemHorizontalStart + leftMargin + child.getMeasuredWidth();
            usedHeight = Math.max(usedHeight, itemVerticalStart + child.getMeasuredHeight());
            // maxRightMargin tracks the right edge of the widest line so far; it is not a margin.
            if (right > maxRightMargin) {
                maxRightMargin = right;
            }
            itemHorizontalStart += leftMargin + rightMargin + itemSpacing;
            itemHorizontalStart += child.getMeasuredWidth();
            // Only the last child's right margin is added to the widest edge, and only when that
            // child is visible. A GONE last child was already skipped above.
            if (i == getChildCount() - 1) {
                maxRightMargin += rightMargin;
            }
        }
        int usedWidth = maxRightMargin + getPaddingRight();
        usedHeight += getPaddingBottom();
        int measuredWidth;
        int measuredHeight;
        // EXACTLY takes the parent's size, AT_MOST clamps the content size to it, and UNSPECIFIED
        // uses the content size. A content width of 250 with AT_MOST 200 measures 200.
        switch (specWidthMode) {
            case MeasureSpec.EXACTLY:
                measuredWidth = specWidthSize;
                break;
            case MeasureSpec.AT_MOST:
                measuredWidth = Math.min(usedWidth, specWidthSize);
                break;
            default:
                measuredWidth = usedWidth;
                break;
        }
        switch (specHeightMode) {
            case MeasureSpec.EXACTLY:
                measuredHeight = specHeightSize;
                break;
            case MeasureSpec.AT_MOST:
                measuredHeight = Math.min(usedHeight, specHeightSize);
                break;
            default:
                measuredHeight = usedHeight;
                break;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Giving every child margin params lets onMeasure and onLayout read margins set in XML or in
     * code.
     */
    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Get item spacing
     *
     * @return the value of the item spacing
     */
    public int getItemSpacing() {
        return itemSpacing;
    }

    /**
     * Set item spacing
     *
     * @param itemSpacing the value of item spacing
     */
    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    /**
     * Get line spacing
     *
     * @return the value of the line spacing
     */
    public int getLineSpacing() {
        return lineSpacing;
    }

    /**
     * Set line spacing
     *
     * @param lineSpacing the value of line spacing
     */
    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public OnItemCheckedListener getOnClickListener() {
        return listener;
    }

    public void setOnCheckedChangeListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * This overloads View.setOnClickListener rather than overriding it, because the parameter type
     * differs. It sets the same listener as setOnCheckedChangeListener.
     */
    public void setOnClickListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Runs from the constructors. It must be called again after setItemSpacing for items created
     * later to use the new spacing.
     */
    public final void updateItemWidth() {
        AutoScreenColumn columnConfig = new AutoScreenColumn(getContext());
        final int mainColumnWidth = columnConfig.getWidthInPx();
        int colNum;
        if (columnConfig.getScreenType() == ScreenType.SCREEN_PAD) {
            colNum = 10;
        } else if (columnConfig.getScreenType() == ScreenType.SCREEN_MATE_X) {
            colNum = 8;
        } else {
            colNum = 4;
        }
        int spaceCol = colNum - 1;
        final int spaceWidth = getItemSpacing();
        // Divides the column width evenly after removing padding on both sides and the gaps
        // between columns. A width of 1080 px, padding of 36 px and spacing of 24 px over 4
        // columns give (1080 - 72 - 72) / 4 = 234.
        itemWidth = (mainColumnWidth - HORIZONTAL_PADDING * 2 - spaceWidth * spaceCol) / colNum;
    }

    /**
     * 选中的监听事件
     */
    public interface OnItemCheckedListener {
        /**
         * 选中的item
         *
         * @param id id
         */
        void onItemChecked(int id);
    }
}
