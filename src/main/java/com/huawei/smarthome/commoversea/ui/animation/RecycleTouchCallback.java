/*
 * Lets the user drag grid cards to reorder them. Swiping is disabled. Each move rewrites the
 * adapter's items list in place, tells the adapter about the move, and saves the new order through
 * the adapter's sequence saver, if it has one.
 */
package com.huawei.smarthome.commoversea.ui.animation;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.commoversea.ui.adapter.RecycleViewAdapter;

import java.util.Collections;

/**
 * recycle item touch callback
 *
 */
public class RecycleTouchCallback extends ItemTouchHelper.Callback {
    public RecycleViewAdapter adapter;

    public RecycleTouchCallback(RecycleViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Dragging is allowed in all four directions, and the swipe flags are 0, so
        // ItemTouchHelper never starts a swipe.
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT
            | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 滑动情况不做处理
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
        RecyclerView.ViewHolder target) {
        if (viewHolder == null || target == null || adapter == null) {
            return false;
        }
        // 获取当前ViewHolder的position
        int fromPosition = viewHolder.getAdapterPosition();
        // 获取目标ViewHolder的position
        int toPosition = target.getAdapterPosition();
        // Adjacent swaps shift the items that lie between the two positions rather than exchanging
        // only the two ends. For example, moving from 1 to 3 swaps (1,2) and then (2,3), so the
        // dragged card lands at 3 and the old 2 and 3 move up one place.
        if (fromPosition < toPosition) {
            for (int index = fromPosition; index < toPosition; index++) {
                // 交换两个数据源的位置
                Collections.swap(adapter.items, index, index + 1);
            }
        } else {
            for (int index = fromPosition; index > toPosition; index--) {
                Collections.swap(adapter.items, index, index - 1);
            }
        }
        // 交换两个ViewHolder的位置
        adapter.notifyItemMoved(fromPosition, toPosition);

        // The order is saved on every move step, so an interrupted drag still keeps the order
        // reached so far.
        if (adapter.sequenceSaveUtil != null) {
            adapter.sequenceSaveUtil.saveSequence(adapter.items);
        }

        // Returning true tells ItemTouchHelper that the move was applied, so it keeps tracking the
        // drag from the new position.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (viewHolder == null) {
            return;
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView == null || viewHolder == null) {
            return;
        }
        super.clearView(recyclerView, viewHolder);
    }
}
