/*
 * Lays out child views as a grid of mColumnCount columns by mRowCount rows, treating one full page
 * of mColumnCount * mRowCount children as the unit for paging. onMeasure first calls
 * updateDimensions, which recomputes the column count, gaps and item height from the screen. It
 * then measures every child at one shared cell size, or a lone child at the full inner size.
 * onLayout places the first page at the top and the trailing partial page one view height lower.
 * notifyDataChanged, hideLoading and refresh start mScroller between those two positions, and
 * computeScroll applies the offset. setRange and setItemOffset detach surplus children through
 * recycleView and reset child scale before requesting a new layout.
 */
package com.huawei.smarthome.homepage.classify.simple.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.OverScroller;

import cafebabe.DeviceLayoutUtils;
import cafebabe.DevicesAdapter;
import cafebabe.AppLogger;
import cafebabe.PrimitiveSimplePresenter;
import cafebabe.PrimitiveSimpleListView;
import cafebabe.AnimationAndViewUtils;
import cafebabe.HomeGridUtils;
import cafebabe.SharedHelpers;
import cafebabe.CardProperty;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.homepage.classify.simple.PrimitiveSimpleAdapter;

import java.util.ArrayList;
import java.util.List;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class InsertAbleGridView extends ViewGroup implements PrimitiveSimpleListView {
    public static final String TAG = InsertAbleGridView.class.getSimpleName();

    /**
     * Holds the vertical scroll between y = 0 (first page) and y = getHeight() (the page laid out
     * below it); computeScroll reads it on each frame.
     */
    public OverScroller mScroller;
    /**
     * Created lazily by recycleView and holds at most one detached view.
     */
    public List<View> mRecycledViews;
    public PrimitiveSimpleAdapter mAdapter;
    public ScaleAnimation mScaleAnimation;
    public int mRowCount;   // row number
    public int mColumnCount; //Column Number
    public int mVerticalGap; // gap between rows
    public int mHorizontalGap; // gap between columns
    public int mInnerPadding;  // padding
    public int mItemMargin; // margin around the items
    /**
     * Card height in pixels, refreshed by updateDimensions; onMeasure uses it as the base height
     * in land-and-port mode.
     */
    public int mItemHeight;


    public InsertAbleGridView(Context context) {
        this(context, null);
    }

    public InsertAbleGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InsertAbleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default shrink animation: scales to 88% on both axes around the view's centre over 500
        // ms and keeps the end state; notifyDataChanged replaces it.
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(1.0f, 0.88f, 1.0f, 0.88f, Animation.RELATIVE_TO_SELF, 0.5F,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500L);
        scaleAnimation.setFillAfter(true);
        mScaleAnimation = scaleAnimation;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InsertAbleGridView, defStyleAttr,
                R.style.InsertAbleGridViewDefaultStyle);

        // Attributes are read by styleable index, defaulting to 2 rows and 2 columns and to zero
        // gaps, padding and margin.
        mRowCount = typedArray.getInt(6, 2);
        mColumnCount = typedArray.getInt(0, 2);

        mVerticalGap = typedArray.getDimensionPixelSize(7, 0);
        mHorizontalGap = typedArray.getDimensionPixelSize(1, 0);
        mInnerPadding = typedArray.getDimensionPixelSize(4, 0);
        mItemMargin = typedArray.getDimensionPixelOffset(2, 0);
        // The TypedArray must be recycled once the values are copied into fields.
        typedArray.recycle();

        mScroller = new OverScroller(context);

        // Runs last, so the column count and possibly both gaps read from attributes are
        // overridden by screen-based values.
        updateDimensions();
    }

    /**
     * Item width for the given available width
     *
     * @param availWidth available width
     * @return item width
     */
    public final int calculateItemWidth(int availWidth) {
        final int width = availWidth - mItemMargin * 2;
        // Splits the width left after both margins into mColumnCount items with mColumnCount - 1
        // gaps between them; the gap passed is mHorizontalGap, the gap between columns.
        return SharedHelpers.linearSolve(
            mColumnCount - 1, // number of gaps between columns
            mHorizontalGap,
            width,
            mColumnCount // columnNum
        );
    }

    /**
     * item Height
     *
     * @return item height in pixels
     */
    private int getItemHeight() {
        // Converts the card height from HomeGridUtils, given in dp, to pixels; getPresenter and
        // land-and-port measurement use this instead of a width-derived height.
        return DeviceLayoutUtils.dpToPx((float) HomeGridUtils.getCardHeightDp(getContext()));
    }

    /**
     * Divides by 1.0 when LanguageUtil.readSystemFontScale() exceeds 1.99, otherwise by 1.5; for example 300 px
     * gives 300 or 200.
     */
    public final int scaleDimension(int dimens) {
        float scale = LanguageUtil.readSystemFontScale() > 1.99F ? 1.0F : 1.5F;
        return (int) (dimens / scale);
    }

    public final void updateDimensions() {
        // Stays 0 when no display metrics are available, which keeps the 4 dp gaps from being
        // applied.
        int paddingWidth = 0;
        Context context = getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (displayMetrics != null) {
            paddingWidth = displayMetrics.widthPixels;
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape a pad keeps widthPixels while other devices use heightPixels.
                paddingWidth = DeviceLayoutUtils.isPadDevice() ? displayMetrics.widthPixels : displayMetrics.heightPixels;
            }
        }

        // column count for the current screen
        mColumnCount = HomeGridUtils.getColumnCount(getContext());
        // Overwrites both the styled column count and the HomeGridUtils value, so later layout
        // always uses the adjusted count.
        mColumnCount = HomeGridUtils.adjustColumnCount(mColumnCount);
        // screen width converted to dp
        float paddingWidthF = paddingWidth;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics metrics = resources.getDisplayMetrics();
                if (metrics != null) {
                    float density = metrics.density;
                    // Skips the division when density is effectively zero; the +0.5 rounds to the
                    // nearest dp when cast. For example 1080 px at density 3 gives 360.5, so 360.
                    if (!(Math.abs(density - 0.0F) < 1e-06F)) {
                        paddingWidthF = paddingWidthF / density + 0.5F;
                    }
                }
            }
        }
        // Only widths above 470 dp change the gaps: 1600 px at density 2 gives 800 dp, so both
        // gaps become 4 dp in pixels; otherwise the attribute values stay.
        if (((int) paddingWidthF) > 470) {
            mVerticalGap = DeviceLayoutUtils.dpToPx(4.0f);
            mHorizontalGap = DeviceLayoutUtils.dpToPx(4.0f);
        }
        mItemHeight = getItemHeight();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int itemWidth;
        // Inner width after view padding and mInnerPadding on both sides, clamped so narrow bounds
        // never give a negative size.
        int availAbleWidth = Math.max(r - l - getPaddingLeft() - getPaddingRight() - mInnerPadding * 2, 0);
        int childHeight = scaleDimension(availAbleWidth);

        // In land-and-port mode a lone child takes the view's real inner height instead of the
        // width-derived one.
        if (DeviceLayoutUtils.isLandAndPortMode()) {
            childHeight = Math.max(b - t - getPaddingBottom() - getPaddingTop() - mInnerPadding * 2, 0);
        }

        itemWidth = calculateItemWidth(availAbleWidth);

        int itemHeight = scaleDimension(availAbleWidth);
        if (DeviceLayoutUtils.isLandAndPortMode()) {
            itemHeight = getItemHeight();
        }
        // Children per page; layoutChildren uses it to find the trailing partial page.
        int itemCount = mRowCount * mColumnCount; // subView Number
        if (childCount > 0) {
            if (childCount == 1) {
                View view0 = getChildAt(0);
                CardProperty property = null;
                // A tag that is not a CardProperty is treated like a missing one, so the child
                // fills the whole inner area.
                if (view0.getTag() instanceof CardProperty){
                    property = (CardProperty) view0.getTag();
                }
                if (property == null) {
                    getChildAt(0).layout(getPaddingLeft() + mInnerPadding, getPaddingTop() + mInnerPadding
                        , getPaddingLeft() + mInnerPadding + availAbleWidth, getPaddingTop() + mInnerPadding + childHeight);
                } else {
                    switch (property.type) {
                        case 0:
                            getChildAt(0).layout(getPaddingLeft() + mInnerPadding, getPaddingTop() + mInnerPadding
                                , getPaddingLeft() + mInnerPadding + availAbleWidth, getPaddingTop() + mInnerPadding + childHeight);
                            break;

                        case 1:
                            // A lone child of type 1 is placed as a single grid cell, at column 0,
                            // row 0.
                            layoutChildren(childCount, itemWidth, itemHeight, itemCount);
                            break;
                        default:
                            // Unable to do anything
                            break;
                    }

                }
            } else {
                layoutChildren(childCount, itemWidth, itemHeight, itemCount);
            }
        }
    }

    /**
     * @param childCount number of children
     * @param itemWidth  width
     * @param itemHeight height
     * @param itemSum    items per page
     */
    public final void layoutChildren(int childCount, int itemWidth, int itemHeight, int itemSum) {
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            // Row-major placement: with 2 columns, child 3 lands at column 1, row 1.
            final int xIndex = i % mColumnCount;
            final int yIndex = i / mColumnCount;

            // Children inside the first mRowCount rows form the first page, which is drawn at the
            // top.
            if (yIndex < mRowCount) {
                /*
                 * left coordinate
                 */
                int left = getPaddingLeft() + mItemMargin + mInnerPadding;
                left = SharedHelpers.mulAddOffset(mHorizontalGap, itemWidth, xIndex, left);

                /*
                 * top coordinate
                 */
                int top = getPaddingTop() + mItemMargin + mInnerPadding;
                top = SharedHelpers.mulAddOffset(mVerticalGap, itemHeight, yIndex, top);

                final int right = left + itemWidth;
                final int bottom = top + itemHeight;

                child.layout(left, top, right, bottom);
            } else if (i >= (childCount - itemSum) && (childCount % itemSum) != 0) {
                int tempI = i % itemSum;
                final int xIndex2 = tempI % mColumnCount;
                final int yIndex2 = tempI / mColumnCount;
                /*
                 * left coordinate
                 */
                int left = getPaddingLeft() + mItemMargin + mInnerPadding;
                left = SharedHelpers.mulAddOffset(mHorizontalGap, itemWidth, xIndex2, left);

                /*
                 * top coordinate
                 */
                int top = getHeight() + getPaddingTop() + mItemMargin + mInnerPadding;
                top = SharedHelpers.mulAddOffset(mVerticalGap, itemHeight, yIndex2, top);

                final int right = left + itemWidth;
                final int bottom = top + itemHeight;

                child.layout(left, top, right, bottom);
            } else {
                AppLogger.log(true, TAG, "i is not enable");
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMeasureSpecs = widthMeasureSpec;
        int itemWidth;

        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        // The width is always treated as exact, keeping the spec size even under AT_MOST or
        // UNSPECIFIED.
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            widthMeasureSpecs = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }

        updateDimensions();
        int itemHeight = mItemHeight;
        int childCount = getChildCount();
        int availAbleWidth =
                Math.max(width - getPaddingLeft() - getPaddingRight() - mInnerPadding * 2, 0);
        // This value also becomes the grid's own measured height through super.onMeasure; for
        // example 600 px of inner width gives 400 px at normal font scale.
        int childHeight = scaleDimension(availAbleWidth);
        boolean isLandAndPortMode = DeviceLayoutUtils.isLandAndPortMode();
        if (isLandAndPortMode) {
            // In land-and-port mode the height is derived from the card height minus the vertical
            // paddings, rather than from the width.
            childHeight =
                    Math.max(itemHeight - getPaddingBottom() - getPaddingTop() - mInnerPadding * 2, 0);
        }
        int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
        itemWidth = calculateItemWidth(availAbleWidth);
        int itemHeightTemp = scaleDimension(availAbleWidth);
        if (isLandAndPortMode) {
            itemHeightTemp = getItemHeight();
        }
        if (childCount > 0) {
            if (childCount == 1) {
                // For a lone child, its CardProperty type picks the size; no property or type 0
                // gives it the full inner width by childHeight.
                CardProperty property = ObjectConvertUtil.convertToGenerics(getChildAt(0).getTag(), CardProperty.class);

                int itemSpec =
                        MeasureSpec.makeMeasureSpec(availAbleWidth, MeasureSpec.EXACTLY);
                int itemSpecHeight = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
                if (property == null) {
                    getChildAt(0).measure(itemSpec, itemSpecHeight);
                } else {
                    switch (property.type) {
                        case 0:
                            getChildAt(0).measure(itemSpec, itemSpecHeight);
                            break;

                        case 1:
                            int childCountNo = getChildCount();
                            // Type 1 measures every child at the full inner size, and this branch
                            // only runs when there is exactly one child.
                            for (int i = 0; i < childCountNo; i++) {
                                View view = getChildAt(i);
                                view.measure(itemSpec, itemSpecHeight);
                            }
                            break;
                        default:
                            // Unable to do anything
                            break;
                    }
                }
            } else {
                int childCountNormal = getChildCount();
                // With several children, each is measured exactly at one cell: itemWidth by the
                // width-derived or card height.
                int widthMeasureNormal =
                        MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
                int itemSpecHeight =
                        MeasureSpec.makeMeasureSpec(itemHeightTemp, MeasureSpec.EXACTLY);
                for (int i = 0; i < childCountNormal; i++) {
                    View view = getChildAt(i);
                    view.measure(widthMeasureNormal, itemSpecHeight);
                }
            }
        }
        // Sets the grid's own size: the forced exact width and childHeight, not the sum of the
        // rows.
        super.onMeasure(widthMeasureSpecs, childHeightSpec);
    }


    public void hideLoading() {
        AnimationAndViewUtils.stopAnimation(this);
        if (mScaleAnimation != null) {
            mScaleAnimation.cancel();
        }
        int afterCount = getChildCount();
        // Scrolls only when at least one full page exists, moving over 500 ms from y = getHeight()
        // back to 0, the reverse of notifyDataChanged.
        if (afterCount >= mColumnCount * mRowCount) {
            mScroller.startScroll(0, getHeight(), 0, -getHeight(), 500);
        }
    }

    @Override
    public void computeScroll() {
        // Continues while the scroller is running; invalidate schedules the next frame, which
        // calls this method again.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }


    @Override
    public PrimitiveSimplePresenter getPresenter() {
        PrimitiveSimplePresenter presenter = null;
        // Counts the slot the next child would take. With 2x2 and 5 children, total 6 wraps to 2,
        // giving index 1 (column 1, row 0). With 7 children, 8 wraps to 0 and is treated as a full
        // page, giving index 3.
        int totalCount = getChildCount() + 1;
        if (totalCount > 1) {
            int i = totalCount;
            if (totalCount > (mColumnCount * mRowCount)) {
                i = totalCount % (mColumnCount * mRowCount);
            }
            if (i == 0) {
                i = mColumnCount * mRowCount;
            }
            i = i - 1;

            int xIndex = i % mColumnCount;
            int yIndex = i / mColumnCount;
            int width = getWidth() - getPaddingLeft() - getPaddingRight() - mInnerPadding * 2;
            int itemWidth = calculateItemWidth(width);
            // Cell height here always comes from the card height, not from the width-based scaling
            // used in onMeasure.
            int height = getItemHeight();

            int left = getPaddingLeft() + mItemMargin + mInnerPadding;
            left = SharedHelpers.mulAddOffset(mHorizontalGap, itemWidth, xIndex, left);

            int top = getPaddingTop() + mItemMargin + mInnerPadding;
            top = SharedHelpers.mulAddOffset(mVerticalGap, height, yIndex, top);

            presenter = new PrimitiveSimplePresenter();
            // Adding getLeft() and getTop() gives coordinates in the parent's space, not this
            // view's.
            presenter.itemLeft = getLeft() + left;
            presenter.itemTop = getTop() + top;
            presenter.itemWidth = itemWidth;
            presenter.height = height;

            presenter.gridLeft = getLeft() + getPaddingLeft() + mInnerPadding;
            presenter.gridTop = getTop() + getPaddingTop() + mInnerPadding;
            presenter.gridWidth = width;
            // The inner grid height after vertical padding and mInnerPadding on both sides; this
            // is the height the presenter keeps.
            presenter.height = getHeight() - getPaddingTop() - getPaddingBottom() - mInnerPadding * 2;
        }
        return presenter;
    }

    @Override
    public void refresh() {
        AnimationAndViewUtils.stopAnimation(this);
        if (mScaleAnimation != null) {
            mScaleAnimation.cancel();
        }

        int afterCount = getChildCount();
        // Same scroll back to the first page as hideLoading, again only when a full page of
        // children exists.
        if (afterCount >= mColumnCount * mRowCount) {
            mScroller.startScroll(0, getHeight(), 0, -getHeight(), 500);
        }
    }

    @Override
    public void setRange(int start, int end) {
        int oldCount = getChildCount();
        if (end < oldCount) {
            // Detaches from the highest index downward, so lower indices stay valid. With 12
            // children and end 10, children 11 and 10 go.
            for (int i = oldCount - 1; i > (end - 1); i--) {
                recycleView(i);
            }
        }

        int startIndex;

        // With under two pages every index below end is reset. Otherwise the first page is reset,
        // then the last page plus one: with a 4-item page and end 10, i runs 5..9 and maps to
        // indices 3..7.
        if (end < (mColumnCount * mRowCount * 2)) { // fewer than two pages
            for (int i = 0; i < end; i++) {
                startIndex = i;
                resetItemScale(start, i, startIndex);
            }
        } else {
            for (int i = 0; i < (mColumnCount * mRowCount); i++) {
                startIndex = i;
                resetItemScale(start, i, startIndex);
            }
            for (int i = end - (mColumnCount * mRowCount) - 1; i < end; i++) {
                startIndex = i - end + (mColumnCount * mRowCount * 2);
                resetItemScale(start, i, startIndex);
            }
        }

        invalidate();
        requestLayout();
    }

    @Override
    public void setItemOffset(int start, int end) {
        int oldCount = getChildCount();
        if (1 < oldCount) {
            // Keeps only child 0, which resetItemScale then restores to full size.
            for (int i = oldCount - 1; i > 0; i--) {
                recycleView(i);
            }
        }
        resetItemScale(start, end, 0);
        invalidate();
        requestLayout();
    }

    @Override
    public void setLayoutMode(int type) {
        int childCount = getChildCount();
        if (childCount == 1) {
            getChildAt(0);
        }
    }

    public final void recycleView(int position) {
        if (mRecycledViews == null) {
            mRecycledViews = new ArrayList<>(10);
        }
        // The most recently detached view is kept for reuse; it replaces any view kept before.
        mRecycledViews.clear();
        mRecycledViews.add(getChildAt(position));
        // Removes the child without triggering layout; callers request layout afterwards.
        detachViewFromParent(position);
    }

    /**
     * Reset item properties
     */
    public final void resetItemScale(int start, int childIndex, int index) {
        View view;
        // Indices past the last child change nothing and return early.
        if (index > getChildCount() - 1) {
            if (mRecycledViews != null && mRecycledViews.size() > 0) {
                view = (View) SharedHelpers.getFromListOffset(mRecycledViews, -1);
            }
            if (mAdapter != null) {
                DevicesAdapter adapter = (DevicesAdapter) mAdapter;
            }
            return;
        }
        view = getChildAt(index);
        // Undoes any scale left on the child, restoring it to full size.
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        if (mAdapter != null) {
            DevicesAdapter adapter = (DevicesAdapter) mAdapter;
        }
    }

    @Override
    public void setAdapter(PrimitiveSimpleAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public void notifyDataChanged() {
        setBackgroundResource(R.drawable.smarthome_device_merge_bg);
        // A view wider than 1.5 times its height counts as landscape, for example 900 x 500
        // because 900 > 750. It then shrinks horizontally only to 94%; the vertical target stays
        // 88%.
        boolean isLand = getWidth() > ObjectConvertUtil.doubleToInt(getHeight() * 1.5f);
        float maxSize = isLand ? 0.94f : 0.88f;
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, maxSize, 1.0f, 0.88f,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(500L);
        scaleAnimation.setFillAfter(true);
        mScaleAnimation = scaleAnimation;
        View firstView = getChildAt(0);
        // Only the first child gets the shrink animation; hideLoading and refresh cancel it.
        if (firstView != null && mScaleAnimation != null) {
            firstView.setAnimation(mScaleAnimation);
            mScaleAnimation.startNow();
        }

        int afterCount = getChildCount();
        if (afterCount >= mColumnCount * mRowCount) {
            // With at least a full page, scrolls down one view height over 500 ms to show the page
            // placed below the top by layoutChildren.
            mScroller.startScroll(0, 0, 0, getHeight(), 500);
            invalidate();
        }
    }
}
