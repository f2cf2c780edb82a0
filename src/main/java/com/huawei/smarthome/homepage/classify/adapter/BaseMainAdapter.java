package com.huawei.smarthome.homepage.classify.adapter;

import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DragMoveInfo;
import cafebabe.MergeAnimationHandler;
import cafebabe.MergeInfo;

import com.huawei.smarthome.homepage.classify.simple.PrimitiveSimpleAdapter;
import com.huawei.smarthome.homepage.homepagelist.DevicesViewHolder;
import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;

import java.util.List;

/**
 * 主引擎: the adapter of the home page's main card grid. A bind with payloads for a device card
 * goes to the DevicesViewHolder form; the drag, merge and click hooks are the subclass's.
 * As the classify view's merge handler it keeps the dragged position, tells a move from a merge
 * while a card is dragged over another, and highlights, animates and finally merges the target.
 */
public abstract class BaseMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements MergeAnimationHandler {
    private static final int MOVE_STATE_NONE = 0;

    private static final int MOVE_STATE_MOVE = 1;

    private static final int MOVE_STATE_MERGE = 2;

    /**
     * Part of the target's width and height kept free at each side of its merge area: the dragged
     * card's centre must reach the middle half of the target to merge into it.
     */
    private static final float MERGE_AREA_INSET = 0.25F;

    /**
     * A card passing faster than this (px per second) over a target moves on instead of merging.
     */
    private static final float MERGE_MAX_VELOCITY = 1500F;

    private static final float MERGE_TARGET_SCALE = 1.1F;

    private static final float MERGE_CARD_SCALE = 0.5F;

    /**
     * The position of the card being dragged, or -1.
     */
    public int selectedPosition = -1;

    /**
     * Binds a device card with payloads; without a finer handling the whole card is bound again.
     */
    public void onBindViewHolder(DevicesViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder((RecyclerView.ViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof DevicesViewHolder) {
            onBindViewHolder((DevicesViewHolder) holder, position, payloads);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public abstract boolean onMove(int fromPosition, int toPosition);

    public abstract boolean canMergeItems(int srcPosition, int dstPosition);

    public abstract void onItemClick(SafeLayoutRecyclerView recyclerView, int position, View parent);

    public abstract boolean isDragEnabled(int position, View parent);

    public abstract int onLeaveSubRegion(int startPosition, PrimitiveSimpleAdapter.SimpleSubAdapter subAdapter);

    public abstract void hideOrShowItem(SafeLayoutRecyclerView recyclerView, int position, boolean enable);

    /**
     * Puts the card at srcPosition into the card at dstPosition (the data side of a merge).
     */
    public abstract void onMergeItems(int srcPosition, int dstPosition);

    @Override
    public int getMoveState(DragMoveInfo info, float startX, float startY, VelocityTracker velocityTracker) {
        if (info == null || info.selectedView == null || info.targetView == null
            || info.selectedPosition == info.targetPosition) {
            return MOVE_STATE_NONE;
        }
        // startX and startY are the dragged card's top-left in the list's coordinates.
        float centerX = startX + info.selectedView.getWidth() / 2F;
        float centerY = startY + info.selectedView.getHeight() / 2F;
        View target = info.targetView;
        Rect bounds = new Rect(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        if (!bounds.contains((int) centerX, (int) centerY)) {
            return MOVE_STATE_NONE;
        }
        int insetX = (int) (bounds.width() * MERGE_AREA_INSET);
        int insetY = (int) (bounds.height() * MERGE_AREA_INSET);
        Rect mergeArea = new Rect(bounds.left + insetX, bounds.top + insetY, bounds.right - insetX,
            bounds.bottom - insetY);
        if (mergeArea.contains((int) centerX, (int) centerY) && !isFastMove(velocityTracker)
            && canMergeItems(info.selectedPosition, info.targetPosition)) {
            return MOVE_STATE_MERGE;
        }
        return MOVE_STATE_MOVE;
    }

    private static boolean isFastMove(VelocityTracker velocityTracker) {
        if (velocityTracker == null) {
            return false;
        }
        velocityTracker.computeCurrentVelocity(1000);
        return Math.hypot(velocityTracker.getXVelocity(), velocityTracker.getYVelocity()) > MERGE_MAX_VELOCITY;
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // The dragged card now sits at the target's place.
        selectedPosition = toPosition;
    }

    @Override
    public boolean canSwap(int fromPosition, int toPosition) {
        // The dragged card itself is already left out by the caller, which passes its adapter
        // position as fromPosition.
        return toPosition >= 0 && toPosition < getItemCount() && isDragEnabled(toPosition, null);
    }

    @Override
    public void setItemDragging(int position, boolean isDragging) {
        selectedPosition = isDragging ? position : -1;
    }

    @Override
    public void onDragStarted(SafeLayoutRecyclerView recyclerView, int position) {
        // The card is carried by the floating drag view, so its place in the grid is left empty.
        selectedPosition = position;
        hideOrShowItem(recyclerView, position, true);
    }

    @Override
    public int getDragPosition() {
        return selectedPosition;
    }

    @Override
    public void setDragPosition(int position, boolean isNotify) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        if (isNotify && oldPosition >= 0 && oldPosition < getItemCount()) {
            notifyItemChanged(oldPosition);
        }
    }

    @Override
    public void resetItemView(SafeLayoutRecyclerView recyclerView, int position, boolean isDragging) {
        hideOrShowItem(recyclerView, position, isDragging);
    }

    @Override
    public boolean onMergeStart(SafeLayoutRecyclerView recyclerView, int selectedPosition, int targetPosition) {
        if (!canMergeItems(selectedPosition, targetPosition)) {
            return false;
        }
        View target = findItemView(recyclerView, targetPosition);
        if (target != null) {
            target.animate().scaleX(MERGE_TARGET_SCALE).scaleY(MERGE_TARGET_SCALE).start();
        }
        return true;
    }

    @Override
    public void onMergeCancel(SafeLayoutRecyclerView recyclerView, int selectedPosition, int targetPosition) {
        View target = findItemView(recyclerView, targetPosition);
        if (target != null) {
            target.animate().scaleX(1F).scaleY(1F).start();
        }
    }

    @Override
    public MergeInfo getMergeInfo(SafeLayoutRecyclerView recyclerView, int selectedPosition, int targetPosition) {
        View selected = findItemView(recyclerView, selectedPosition);
        View target = findItemView(recyclerView, targetPosition);
        if (selected == null || target == null) {
            return null;
        }
        // The dragged card shrinks into the middle of the target.
        MergeInfo mergeInfo = new MergeInfo();
        mergeInfo.scaleX = MERGE_CARD_SCALE;
        mergeInfo.scaleY = MERGE_CARD_SCALE;
        mergeInfo.offsetX = target.getLeft() + (target.getWidth() - selected.getWidth() * MERGE_CARD_SCALE) / 2F;
        mergeInfo.offsetY = target.getTop() + (target.getHeight() - selected.getHeight() * MERGE_CARD_SCALE) / 2F;
        return mergeInfo;
    }

    @Override
    public void onMergeAnimationStart(SafeLayoutRecyclerView recyclerView, int selectedPosition, int targetPosition,
            long duration) {
        View target = findItemView(recyclerView, targetPosition);
        if (target != null) {
            target.animate().scaleX(1F).scaleY(1F).setDuration(duration).start();
        }
    }

    @Override
    public void onMergeAnimationEnd(SafeLayoutRecyclerView recyclerView, int selectedPosition, int targetPosition) {
        View target = findItemView(recyclerView, targetPosition);
        if (target != null) {
            target.setAlpha(1F);
        }
        onMergeItems(selectedPosition, targetPosition);
    }

    private static View findItemView(SafeLayoutRecyclerView recyclerView, int position) {
        if (recyclerView == null || position < 0) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
