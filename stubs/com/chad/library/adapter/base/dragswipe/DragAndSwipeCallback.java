// Stand-in for BaseRecyclerViewAdapterHelper's DragAndSwipeCallback (not served as a jar): only what this app calls.
package com.chad.library.adapter.base.dragswipe;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.TouchHelperConfig;

public class DragAndSwipeCallback extends ItemTouchHelper.Callback {
    private final TouchHelperConfig draggableModule;

    public DragAndSwipeCallback(TouchHelperConfig draggableModule) {
        this.draggableModule = draggableModule;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return draggableModule.dragEnabled && draggableModule.dragOnLongPressEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe is always off, and onSwiped below does nothing; the library reads the module's
        // swipe setting and hands swiped rows to it.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(draggableModule.dragEnabled ? dragFlags : 0, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        return source.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromPos,
        RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
        draggableModule.onItemDragMoving(source, target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * A row picked up for dragging: the drag listener is told that the drag starts.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            draggableModule.onItemDragStart(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * The dragged row is let go: the drag listener is told that the drag ends.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        draggableModule.onItemDragEnd(viewHolder);
    }
}
