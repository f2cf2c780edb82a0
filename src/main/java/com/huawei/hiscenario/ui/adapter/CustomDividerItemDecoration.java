/*
 * Draws list dividers over a RecyclerView driven by a LinearLayoutManager, using a drawable taken
 * from a resource. In vertical mode no space is reserved: onDrawOver paints a horizontal line
 * across the top edge of each visible item after the first. That line is clipped to dp insets from
 * mLeft and mRight and pushed further right by the width of the previous row's intentView plus
 * getItemOffset. Subclasses steer this pass through onDrawItem, called for every visible position,
 * and shouldDrawDivider. In horizontal mode each item gets its divider's intrinsic width on the
 * right, and a vertical strip is drawn there.
 */
package com.huawei.hiscenario.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final Logger LOG = LoggerFactory.getLogger(CustomDividerItemDecoration.class);
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * Reused by every draw pass to receive decorated bounds, so no Rect is allocated per item.
     */
    public final Rect mBounds = new Rect();
    public Drawable mDivider;
    public int mOrientation;
    /**
     * Left inset in dp, turned into pixels with ScenarioUtils.dpToPx at draw time; setLeft and
     * setLeftOffset both write it.
     */
    public int mLeft = 12;
    /**
     * Right inset in dp; zero makes the right side mirror mLeft.
     */
    public int mRight;

    public CustomDividerItemDecoration(Context context) {
        mDivider = ResourcesCompat.getDrawable(context.getResources(),
            R.drawable.hiscenario_line_recyclerview_divider, null);
        if (mDivider == null) {
            LOG.warn("@android:attr/listDivider was not set in the theme used for this "
                + "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        typedArray.recycle();
        // Vertical is the default, and the value passes through setOrientation's check, so later
        // code only sees HORIZONTAL or VERTICAL.
        setOrientation(LinearLayoutManager.VERTICAL);
    }

    public void setOrientation(int orientation) {
        // Anything else is rejected, so onDrawOver and getItemOffsets never meet an unknown mode.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without a drawable nothing is drawn, so no space is reserved either.
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Vertical dividers are painted over the items and take no extra room; horizontal ones
        // reserve the drawable's width to the right of each item, where onDrawOver paints them.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    /**
     * Extra left inset in pixels for the divider below the given position.
     *
     * @param position adapter position
     * @return extra left inset
     */
    public int getItemOffset(int position) {
        // The default adds no extra left inset; any value returned here is added on top of the
        // intentView margin.
        return 0;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }

        if (mOrientation == LinearLayoutManager.VERTICAL) {
            c.save();
            int left = ScenarioUtils.dpToPx(mLeft);
            // With mLeft 12 and mRight 0, both sides are inset by dpToPx(12); with mRight 4, the
            // right inset becomes dpToPx(4).
            int right = parent.getWidth() - ScenarioUtils.dpToPx(mRight == 0 ? mLeft : mRight);
            // Clipping keeps every divider inside the horizontal insets and the parent's vertical
            // padding.
            c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());

            LinearLayoutManager layoutManager = FindBugs.cast(parent.getLayoutManager());
            int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            int itemCount = layoutManager.getItemCount();
            int start = firstCompletelyVisibleItemPosition + 0;
            //遍历为了将不应该控制的头部和尾部的位置传递给子类
            View lastView = layoutManager.findViewByPosition(start);
            onDrawItem(start, itemCount, lastView, parent);
            for (int i = (firstCompletelyVisibleItemPosition + 1); i <= lastCompletelyVisibleItemPosition; i++) {
                View child = layoutManager.findViewByPosition(i);
                onDrawItem(i, itemCount, child, parent);
                // When a subclass skips a divider, lastView is not advanced, so the next divider
                // measures against the last item that did get one.
                if (shouldDrawDivider(i, child)) {
                    parent.getDecoratedBoundsWithMargins(child, mBounds);
                    final int bottom = mBounds.bottom;
                    int marginLeft = 0;
                    View intentView = child.findViewById(R.id.intentView);
                    View lastIntentView = lastView.findViewById(R.id.intentView);
                    // The extra left margin applies only when both this row and the reference row
                    // contain an intentView. It then equals the reference row's intentView width
                    // in pixels, so the line starts past that icon column.
                    if (intentView != null && lastIntentView != null) {
                        // 计算上一项图标容器实际显示的宽度
                        int currentDisplayWidth = lastIntentView.getWidth();
                        if (currentDisplayWidth > 0) {
                            marginLeft = currentDisplayWidth;
                        }
                    }
                    int dividerLeft = marginLeft + getItemOffset(i);
                    // Shifting both edges up by the item's decorated height moves the line to the
                    // item's top edge. For example, bounds 200..300 and a 1 px drawable give top
                    // 299, so the line is set to 199..200.
                    final int top = bottom - mDivider.getIntrinsicHeight();
                    // 调整分割线位置
                    mDivider.setBounds(dividerLeft + left, top - mBounds.height(), right, bottom - mBounds.height());
                    mDivider.draw(c);
                    lastView = child;
                }
            }
            // Restores the clip so later drawing on the canvas is not limited to the divider area.
            c.restore();
        } else {
            c.save();
            final int top;
            final int bottom;
            // With clipToPadding, the strips are clipped to the padded area and span only the
            // padded height; otherwise they run the full height of the parent.
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                c.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                top = 0;
                bottom = parent.getHeight();
            }

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
                // Adding translationX keeps each strip attached to its item while the item is
                // moved sideways.
                final int right = mBounds.right + Math.round(child.getTranslationX());
                final int left = right - mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            c.restore();
        }
    }

    /**
     * Called for every visible item while drawing the vertical dividers.
     *
     * @param position adapter position
     * @param itemCount total item count
     * @param child item view
     * @param parent recycler view
     */
    public void onDrawItem(int position, int itemCount, View child, RecyclerView parent) {
    }

    /**
     * Whether a divider is drawn above the given item.
     *
     * @param position adapter position
     * @param child item view
     * @return true to draw the divider
     */
    public boolean shouldDrawDivider(int position, View child) {
        // By default a divider is drawn above every visible item except the first.
        return true;
    }

    public void setLeft(int left) {
        mLeft = left;
    }

    public void setRight(int right) {
        mRight = right;
    }

    /**
     * 设置左边距
     *
     * @param leftOffset 左边距（dp）
     */
    public void setLeftOffset(int leftOffset) {
        // Writes the same field as setLeft.
        mLeft = leftOffset;
    }
}
