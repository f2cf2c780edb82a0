/*
 * Sets vertical gaps in a list that mixes title-bar rows and award rows from MyAwardAdapter. Title
 * bars get no offset, and their position is recorded. An award row gets spacing above unless the
 * row just before it has a different view type, which is found by asking the adapter for the type
 * at position - 1. The last row also gets spacing below. Rows of other holder types keep the
 * offsets set by the base class.
 */
package com.huawei.smarthome.score.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.lottery.adapter.MyAwardAdapter;

/**
 * 我的奖品列表内容分割线
 *
 */
public class MyAwardSpaceDecoration extends RecyclerView.ItemDecoration {
    public int spacing = 0;

    /**
     * Remembers the adapter position of the last title bar seen. The offsets of the award rows
     * are worked out from the adapter, so they do not depend on the order in which rows are laid
     * out.
     */
    public int titleBarPosition = 0;

    public MyAwardSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
        if (outRect == null || view == null || state == null || parent == null) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
            return;
        }
        RecyclerView.LayoutParams recyclerView = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        int position = recyclerView.getViewAdapterPosition();
        if (viewHolder instanceof MyAwardAdapter.AwardTitleBarViewHolder) {
            outRect.set(0, 0, 0, 0);
            titleBarPosition = position;
        }
        if (!(viewHolder instanceof MyAwardAdapter.AwardViewHolder)) {
            return;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // position > 0 keeps position - 1 a valid index and excludes NO_POSITION. The upper check
        // keeps that index within the adapter's count. An award row right after a title bar counts
        // as the first row of its section.
        boolean isFirstInSection = position > 0 && adapter != null && position - 1 < adapter.getItemCount()
            && adapter.getItemViewType(position - 1) != viewHolder.getItemViewType();
        // Example with a title at 0, awards at 1 to 3, four rows and spacing 8: row 1 gets
        // nothing, row 2 gets 8 on top, and row 3, being last, gets 8 on top and bottom. A
        // first-in-section row that is also last gets 8 only below.
        if (isFirstInSection) {
            outRect.set(0, 0, 0, 0);
            if (position == state.getItemCount() - 1) {
                outRect.set(0, 0, 0, spacing);
            }
        } else if (position == state.getItemCount() - 1) {
            outRect.set(0, spacing, 0, spacing);
        } else {
            outRect.set(0, spacing, 0, 0);
        }
    }
}
