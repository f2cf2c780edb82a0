// Stand-in for the uikit HwItemTouchHelperEx (not served as a jar): only what this app calls.
package com.huawei.uikit.hwrecyclerview.widget;

import android.animation.Animator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

/**
 * Drag support for a RecyclerView: the dragged item is drawn on top of the others, and when it
 * is let go it slides back into place and is moved to its new position.
 */
public class HwItemTouchHelperEx {
    private static final long RECOVER_DURATION_MS = 200L;

    public final RecyclerView recyclerView;

    public final Callback callback;

    public View draggedView;

    public int draggedViewIndex = -1;

    private RecyclerView.ViewHolder mSelected;

    private RecyclerView.ViewHolder mRecoverViewHolder;

    private Animator mRecoverAnimator;

    private HwAdvancedCardView mShadowView;

    public HwItemTouchHelperEx(RecyclerView recyclerView, Callback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        recyclerView.setChildDrawingOrderCallback(new DragDrawingOrderCallback(this));
    }

    /**
     * Moves items when a dragged one is dropped.
     */
    public interface Callback {
        boolean onMove(RecyclerView recyclerView, int fromPosition, int toPosition);
    }

    /**
     * Makes the holder the dragged one (null for none); the action state is that of ItemTouchHelper.
     */
    public void select(RecyclerView.ViewHolder holder, int actionState) {
        mSelected = holder;
        draggedView = holder == null ? null : holder.itemView;
        draggedViewIndex = -1;
        recyclerView.invalidate();
    }

    static RecyclerView.ViewHolder getRecoverViewHolder(HwItemTouchHelperEx helper) {
        return helper.mRecoverViewHolder;
    }

    static void setRecoverViewHolder(HwItemTouchHelperEx helper, RecyclerView.ViewHolder holder) {
        helper.mRecoverViewHolder = holder;
    }

    static void setRecoverAnimator(HwItemTouchHelperEx helper, Animator animator) {
        helper.mRecoverAnimator = animator;
    }

    static boolean hasShadow(HwItemTouchHelperEx helper) {
        return helper.mShadowView != null;
    }

    static HwAdvancedCardView getShadowView(HwItemTouchHelperEx helper) {
        return helper.mShadowView;
    }

    /**
     * A cancelled slide back puts the item straight at its place and ends the drag.
     */
    static void onRecoverCancel(HwItemTouchHelperEx helper, RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTranslationY(0f);
        helper.mRecoverAnimator = null;
        helper.select(null, 0);
        holder.setIsRecyclable(true);
        helper.mRecoverViewHolder = null;
    }
}
