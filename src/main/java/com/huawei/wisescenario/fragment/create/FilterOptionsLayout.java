/*
 * Arranges filter toggle buttons in rows that wrap at the available width, one button per
 * FilterItem. setFilterItems inflates each button and stores the item id as its tag. uncheckOthers
 * uses that tag to keep a single choice, and clicks go to one shared FilterItemClickListener.
 * onMeasure and onLayout apply the same wrapping rule, so the measured height matches the rows
 * that get placed. onLayout also mirrors positions for right-to-left layouts. Each button's
 * minimum width comes from the screen width and the screen type.
 */
package com.huawei.wisescenario.fragment.create;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.FilterItemClickListener;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.uikit.hwtoggle.widget.HwToggleButton;
import com.huawei.wisescenario.bean.FilterItem;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * filter options layout
 */
public class FilterOptionsLayout extends ViewGroup {
    private static final Logger LOG = LoggerFactory.getLogger(FilterOptionsLayout.class);

    /**
     * Default gaps between lines and between items in a line, 8 dp each, converted to pixels once
     * when the class loads.
     */
    public static final int DEFAULT_LINE_SPACING = ScenarioUtils.dpToPx(8f);

    public static final int DEFAULT_ITEM_SPACING = ScenarioUtils.dpToPx(8f);

    /**
     * Side padding assumed when dividing the screen width among items; it is not applied to the
     * view's own padding.
     */
    public static final int HORIZONTAL_PADDING = ScenarioUtils.dpToPx(12f);

    /**
     * Minimum width applied to each button, so a row of short labels fills the screen evenly.
     */
    public int itemWidth;

    public int lineSpacing = DEFAULT_LINE_SPACING;

    public int itemSpacing = DEFAULT_ITEM_SPACING;

    public OnItemCheckedListener mOnClickListener;

    /**
     * checkbox选中事件监听接口
     */
    public interface OnItemCheckedListener {
        /**
         * onItemChecked 分类id
         *
         * @param id 分类id
         */
        void onItemChecked(int id);
    }

    /**
     * One listener shared by all buttons; it is built with this layout, so it can reach the
     * layout's state.
     */
    public View.OnClickListener onItemClickListener = new FilterItemClickListener(this);

    public FilterOptionsLayout(Context context) {
        this(context, null);
    }

    public FilterOptionsLayout(Context context, AttributeSet attrs) {
        // Used for inflation from XML. Default spacing is restored before the item width is
        // computed, because initItemWidth reads itemSpacing.
        super(context, attrs, 0);
        resetSpacing();
        initItemWidth();
    }

    public FilterOptionsLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineSpacing = DEFAULT_LINE_SPACING;
        itemSpacing = DEFAULT_ITEM_SPACING;
        initItemWidth();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FilterOptionsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        lineSpacing = DEFAULT_LINE_SPACING;
        itemSpacing = DEFAULT_ITEM_SPACING;
        initItemWidth();
    }

    /**
     * Divides the screen width into 4 columns, or 10 on a pad and 8 on a foldable type. Example at
     * density 3 on a 1080 px screen: padding 36 px each side and gap 24 px give (1080 - 72 - 3 ×
     * 24) / 4 = 234 px.
     */
    public final void initItemWidth() {
        AutoScreenColumn screenColumn = new AutoScreenColumn(getContext());
        int screenWidth = screenColumn.getWidthInPx();
        int itemCount = 4;
        if (screenColumn.getScreenType() == ScreenType.SCREEN_PAD) {
            itemCount = 10;
        } else if (screenColumn.getScreenType() == ScreenType.SCREEN_MATE_X) {
            itemCount = 8;
        }
        int itemSpacing = getItemSpacing();
        itemWidth = (screenWidth - HORIZONTAL_PADDING * 2 - (itemCount - 1) * itemSpacing) / itemCount;
    }

    /**
     * set filter options
     */
    public void setFilterItems(Context context, List<FilterItem> filterItems) {
        // Existing buttons are removed first, so each call replaces the whole set; a null list
        // leaves the layout empty.
        removeAllViews();
        if (filterItems == null) {
            return;
        }
        for (FilterItem filterItem : filterItems) {
            if (filterItem == null) {
                continue;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.hiscenario_filter_item, this, false);
            View itemView = view.findViewById(R.id.filter_item);
            if (itemView instanceof HwToggleButton) {
                HwToggleButton item = (HwToggleButton) itemView;
                String value = filterItem.getValue();
                item.setText(value);
                item.setTextOff(value);
                item.setTextOn(value);
                // The id stored as the tag is what uncheckOthers compares when deciding which
                // button to keep.
                item.setTag(filterItem.getId());
                item.setChecked(filterItem.isChecked());
                item.setMinimumWidth(itemWidth);
                item.setOnClickListener(onItemClickListener);
                item.setMaxEms(18);
                // The inflated root, not the inner button, becomes the child. A root whose
                // filter_item is not an HwToggleButton is never added.
                addView(view);
            }
        }
    }

    /**
     * uncheck others
     */
    public static void uncheckOthers(FilterOptionsLayout parent, int id) {
        // Gives single-choice behaviour: every checked button whose tag differs from id is
        // unchecked. The button with that id is left exactly as it is.
        int count = parent.getChildCount();
        if (count == 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            HwToggleButton itemView = child.findViewById(R.id.filter_item);
            int childId = FindBugs.cast(itemView.getTag());
            if (itemView.isChecked() && childId != id) {
                itemView.setChecked(false);
            }
        }
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        // With an UNSPECIFIED width there is no limit, so all children stay on one line.
        int selfWidth = Integer.MAX_VALUE;

        if (MeasureSpec.EXACTLY == widthMode || MeasureSpec.AT_MOST == widthMode) {
            selfWidth = widthSize;
        }

        int maxWidth = selfWidth - getPaddingRight();

        int curLeft = getPaddingLeft();
        int curTop = getPaddingTop();
        int curRight = 0;
        // lowest child bottom so far; the next line starts below it
        int curBottom = curTop;

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            int leftMargin = 0;
            int rightMargin = 0;
            LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                leftMargin += ((MarginLayoutParams) layoutParams).leftMargin;
                rightMargin += ((MarginLayoutParams) layoutParams).rightMargin;
            }

            int childLeft = curLeft + leftMargin;
            // next line
            if (childLeft + child.getMeasuredWidth() > maxWidth) {
                curLeft = getPaddingLeft();
                // Each line starts below the tallest child on the previous line.
                curTop = curBottom + lineSpacing;
                childLeft = curLeft + leftMargin;
            }

            int childRight = childLeft + child.getMeasuredWidth();
            curBottom = Math.max(curBottom, curTop + child.getMeasuredHeight());

            if (childRight > curRight) {
                curRight = childRight;
            }

            // The trailing item gap is added to curLeft only, so the last item's gap never widens
            // curRight.
            curLeft += leftMargin + child.getMeasuredWidth() + rightMargin + itemSpacing;

            if (i == getChildCount() - 1) {
                // Only the last child's right margin enters the measured width.
                curRight += rightMargin;
            }
        }

        width = curRight + getPaddingRight();
        height = curBottom + getPaddingBottom();

        // EXACTLY takes the parent's size, AT_MOST caps the content size at it, and UNSPECIFIED
        // keeps the content size.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                width = width < widthSize ? width : widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                break;
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                height = height < heightSize ? height : heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                break;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // 获取子元素的个数
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }

        boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;

        int paddingStart = isRtl ? getPaddingRight() : getPaddingLeft();
        int paddingEnd = isRtl ? getPaddingLeft() : getPaddingRight();

        // maxWidth is in the view's own coordinates; with width 300 and end padding 12, a child
        // wraps once its right edge would pass 288.
        int maxWidth = r - l - paddingEnd;

        int curLeft = paddingStart;
        int curTop = getPaddingTop();
        // lowest child bottom so far; the next line starts below it
        int curBottom = curTop;

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            int leftMargin = 0;
            int rightMargin = 0;
            LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                leftMargin += MarginLayoutParamsCompat.getMarginStart((MarginLayoutParams) layoutParams);
                rightMargin += MarginLayoutParamsCompat.getMarginEnd((MarginLayoutParams) layoutParams);
            }

            int childLeft = curLeft + leftMargin;
            // next line
            if (childLeft + child.getMeasuredWidth() > maxWidth) {
                curLeft = paddingStart;
                curTop = curBottom + lineSpacing;
                childLeft = curLeft + leftMargin;
            }

            int childRight = childLeft + child.getMeasuredWidth();
            int childBottom = curTop + child.getMeasuredHeight();
            curBottom = Math.max(curBottom, childBottom);

            int childLeftInChildLayout;
            int childRightInChildLayout;
            // In RTL, positions are mirrored around the view width so that the first item sits at the
            // start edge.
            if (isRtl) {
                // Example with width 300: a child computed at 10..150 is placed at 150..290, so
                // the first item sits against the right edge.
                childLeftInChildLayout = r - l - childRight;
                childRightInChildLayout = r - l - curLeft - leftMargin;
            } else {
                childLeftInChildLayout = childLeft;
                childRightInChildLayout = childRight;
            }

            child.layout(childLeftInChildLayout, curTop, childRightInChildLayout, childBottom);

            curLeft += leftMargin + child.getMeasuredWidth() + rightMargin + itemSpacing;
        }
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Each of the three generators returns MarginLayoutParams, so measuring and layout can
        // read child margins.
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams layoutParams) {
        return new MarginLayoutParams(layoutParams);
    }

    /**
     * 重置分割线，恢复默认值 Reset spacing.
     */
    public final void resetSpacing() {
        lineSpacing = DEFAULT_LINE_SPACING;
        itemSpacing = DEFAULT_ITEM_SPACING;
    }

    /**
     * 设置按钮点击监听 Sets on checked change listener.
     *
     * @param listener the listener
     */
    public void setOnCheckedChangeListener(OnItemCheckedListener listener) {
        // Only stored here; outside code reads it through the static getOnCheckedChangeListener,
        // which returns null until a listener is set.
        this.mOnClickListener = listener;
    }

    public static OnItemCheckedListener getOnCheckedChangeListener(FilterOptionsLayout filterOptionsLayout) {
        return filterOptionsLayout.mOnClickListener;
    }
}
