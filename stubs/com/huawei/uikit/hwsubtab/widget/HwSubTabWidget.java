// Stand-in for the uikit HwSubTabWidget (not served as a jar): only what this app calls.
package com.huawei.uikit.hwsubtab.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of sub tabs with a line under the selected one.
 */
public class HwSubTabWidget extends LinearLayout {
    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private final List<HwSubTab> mSubTabs = new ArrayList<>();

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int mSubTabAppearance;

    private int mSelectedPosition = -1;

    private boolean mIsSubTabClicked;

    private int mScrollPosition;

    private float mScrollOffset;

    public HwSubTabWidget(Context context) {
        this(context, null);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mSubTabAppearance = attrs == null ? 0 : attrs.getAttributeIntValue(APP_NAMESPACE, "hwSubTabAppearance", 0);
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        mIndicatorPaint.setColor(accent.data);
        mIndicatorPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public HwSubTab newSubTab() {
        return new HwSubTab(this);
    }

    public void addSubTab(HwSubTab subTab, boolean setSelected) {
        addSubTab(subTab, mSubTabs.size(), setSelected);
    }

    public void addSubTab(HwSubTab subTab, int position, boolean setSelected) {
        int index = Math.max(0, Math.min(position, mSubTabs.size()));
        mSubTabs.add(index, subTab);
        addView(subTab.getView(), index, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        updatePositions();
        if (setSelected) {
            selectSubTab(subTab);
        }
    }

    public void removeAllSubTabs() {
        mSubTabs.clear();
        removeAllViews();
        mSelectedPosition = -1;
    }

    public HwSubTab getSubTabAt(int position) {
        return position >= 0 && position < mSubTabs.size() ? mSubTabs.get(position) : null;
    }

    public int getSubTabCount() {
        return mSubTabs.size();
    }

    public int getSelectedSubTabPostion() {
        return mSelectedPosition;
    }

    public int getSubTabAppearance() {
        return mSubTabAppearance;
    }

    public boolean isSubTabClicked() {
        return mIsSubTabClicked;
    }

    /**
     * Marks a tab as selected without telling its listener.
     */
    public void setSubTabSelected(int position) {
        if (position < 0 || position >= mSubTabs.size()) {
            return;
        }
        mSelectedPosition = position;
        for (int i = 0; i < mSubTabs.size(); i++) {
            mSubTabs.get(i).getView().setSelected(i == position);
        }
        setSubTabScrollingOffsets(position, 0f);
    }

    /**
     * Selects a tab and tells the listeners of the old and the new tab.
     */
    public void selectSubTab(HwSubTab subTab) {
        HwSubTab oldTab = getSubTabAt(mSelectedPosition);
        if (subTab == null) {
            return;
        }
        if (oldTab == subTab) {
            if (subTab.getSubTabListener() != null) {
                subTab.getSubTabListener().onSubTabReselected(subTab, null);
            }
            return;
        }
        setSubTabSelected(subTab.getPosition());
        if (oldTab != null && oldTab.getSubTabListener() != null) {
            oldTab.getSubTabListener().onSubTabUnselected(oldTab, null);
        }
        if (subTab.getSubTabListener() != null) {
            subTab.getSubTabListener().onSubTabSelected(subTab, null);
        }
    }

    /**
     * Moves the line under the tabs, e.g. while the pager below is dragged.
     */
    public void setSubTabScrollingOffsets(int position, float offset) {
        mScrollPosition = position;
        mScrollOffset = offset;
        invalidate();
    }

    void onSubTabClicked(HwSubTab subTab) {
        mIsSubTabClicked = true;
        selectSubTab(subTab);
        mIsSubTabClicked = false;
    }

    private void updatePositions() {
        for (int i = 0; i < mSubTabs.size(); i++) {
            mSubTabs.get(i).setPosition(i);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tabView = getChildAt(mScrollPosition);
        if (tabView == null) {
            return;
        }
        float left = tabView.getLeft() + mScrollOffset * tabView.getWidth();
        float bottom = getHeight() - mIndicatorPaint.getStrokeWidth() / 2;
        canvas.drawLine(left, bottom, left + tabView.getWidth(), bottom, mIndicatorPaint);
    }
}
