/*
 * Touch listener that starts a drag of its row through the adapter's ItemTouchHelper as soon as a
 * finger goes down on the view.
 */
package cafebabe;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.huawei.smarthome.adapter.RoomManageAdapter;

/**
 * 房间列表触摸事件监听
 *
 */
public class RoomItemTouchListener implements View.OnTouchListener {
    public final RoomManageAdapter adapter;
    public final RoomManageAdapter.CategoryViewHolder dragHolder;

    public RoomItemTouchListener(RoomManageAdapter roomManageAdapter, RoomManageAdapter.CategoryViewHolder categoryViewHolder) {
        this.adapter = roomManageAdapter;
        this.dragHolder = categoryViewHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN, so the drag begins on the first touch, before any
        // move.
        if (motionEvent != null && motionEvent.getAction() == 0) {
            ItemTouchHelper itemTouchHelper = this.adapter.itemTouchHelper;
            // With no helper on the adapter, the touch passes through without starting a drag.
            if (itemTouchHelper != null) {
                itemTouchHelper.startDrag(this.dragHolder);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
