/*
 * Item decoration that gives every item a uniform space on all sides. The first item gets no left
 * offset and the last item gets no right offset.
 */
package com.huawei.smarthome.lottery.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义列表间距样式
 *
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int space;

    /**
     * 构造方法
     *
     * @param space item之间的间隔
     */
    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // With a null rectangle, view or state the offsets are left as they are.
        if (outRect == null || view == null || state == null) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        if (view.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            // Example with space 8 and 3 items: position 0 gets (0,8,8,8), position 1 gets
            // (8,8,8,8) and position 2 gets (8,8,0,8), so neighbours end up 16 apart. A lone item
            // matches the first branch and keeps its right offset. NO_POSITION (-1) during a
            // removal takes the middle branch.
            int position =
                    ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
            // 设置item边距，首项无左边距，末项无右边距
            if (position == 0) {
                outRect.set(0, space, space, space);
            } else if (position == state.getItemCount() - 1) {
                outRect.set(space, space, 0, space);
            } else {
                outRect.set(space, space, space, space);
            }
        }
    }
}
