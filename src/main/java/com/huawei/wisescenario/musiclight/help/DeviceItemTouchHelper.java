/*
 * ItemTouchHelper callback that lets a device cell be long-pressed and dragged to a new slot,
 * reordering the shared lightInfos list in place. It keeps the list, the GridAdapter that shows it
 * and the DeviceRecyclerView. getMovementFlags puts that view into drag state, onMove shifts the
 * item and notifies the adapter, and clearView rebinds all cells and ends the drag state. Swiping
 * is turned off.
 */
package com.huawei.wisescenario.musiclight.help;

import android.view.HapticFeedbackConstants;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.wisescenario.musiclight.adapter.GridAdapter;
import com.huawei.wisescenario.musiclight.bean.LightInfo;
import com.huawei.wisescenario.musiclight.view.DeviceRecyclerView;

import java.util.Collections;
import java.util.List;

public class DeviceItemTouchHelper extends ItemTouchHelper.Callback {
    /**
     * onMove reorders this list in place and uses adapter positions as its indices.
     */
    public List<LightInfo> lightInfos;

    public GridAdapter gridAdapter;

    public DeviceRecyclerView deviceRecyclerView;

    public DeviceItemTouchHelper(List<LightInfo> mlightInfos, GridAdapter gridAdapter, DeviceRecyclerView deviceRecyclerView) {
        this.lightInfos = mlightInfos;
        this.gridAdapter = gridAdapter;
        this.deviceRecyclerView = deviceRecyclerView;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        // 设置上下左右均可抖动可触发
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid managers get all four drag directions and put the view into drag state; any other
        // manager only moves items up and down.
        if (layoutManager instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            deviceRecyclerView.onDragStart();
        } else  {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // With no swipe directions, ItemTouchHelper never starts a swipe, so onSwiped has nothing
        // to handle.
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Adjacent swaps shift the item one slot at a time, the same as a remove plus an insert:
        // moving 1 to 3 in [A,B,C,D] gives [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(lightInfos, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(lightInfos, i, i - 1);
            }
        }
        // 更新适配器
        gridAdapter.notifyItemMoved(fromPosition, toPosition);
        // True tells ItemTouchHelper the move was applied.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 侧滑事件
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // 拖动开始
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Haptics are switched on only around this one call; FLAG_IGNORE_GLOBAL_SETTING plays
            // the long-press vibration even when system haptic feedback is off.
            viewHolder.itemView.setHapticFeedbackEnabled(true);
            viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            viewHolder.itemView.setHapticFeedbackEnabled(false);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        //拖动结束
        gridAdapter.notifyDataSetChanged();
        // Runs after the full adapter refresh, so the view leaves drag state once every cell has
        // been rebound in its new order.
        deviceRecyclerView.onDragEnd();
        // Color 0 is fully transparent, which clears any background set on the dragged cell.
        viewHolder.itemView.setBackgroundColor(0);
    }
}
