/*
 * Finishes a recover animation. It moves the item to its target slot once when that slot is at or
 * past the visible edges, then clears the helper's recover animator, selection and recover holder.
 */
package com.huawei.uikit.hwrecyclerview.widget;

/**
 * SettleRunnable
 */
public class SettleRunnable implements Runnable {
    public final RecoverAnimatorListener recoverListener;

    public SettleRunnable(RecoverAnimatorListener recoverListener) {
        this.recoverListener = recoverListener;
    }

    @Override
    public void run() {
        // when the target position is at or beyond the visible edges, move the item there once first.
        int adapterPosition = HwItemTouchHelperEx.getRecoverViewHolder(recoverListener.helper).getAdapterPosition();
        int firstVisibleItem = recoverListener.layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = recoverListener.layoutManager.findLastVisibleItemPosition();
        // Example: with items 3 to 9 visible, target 2 and the holder at 5, onMove(5, 2) runs and
        // the task reposts itself. The second run sees movable false and cleans up. A target of 6
        // cleans up at once.
        if (recoverListener.position <= firstVisibleItem || recoverListener.position >= lastVisibleItem) {
            // A negative adapter position skips the move and goes straight to cleanup.
            if (recoverListener.movable && (adapterPosition >= 0) && (adapterPosition != recoverListener.position)) {
                recoverListener.helper.callback.onMove(recoverListener.helper.recyclerView, adapterPosition,
                        recoverListener.position);
                recoverListener.helper.recyclerView.post(this);
                recoverListener.movable = false;
                return;
            }
        }
        HwItemTouchHelperEx.setRecoverAnimator(recoverListener.helper, null);
        recoverListener.helper.select(null, 0);
        // This must run before the next line clears the holder, because it reads that holder from
        // the helper.
        HwItemTouchHelperEx.getRecoverViewHolder(recoverListener.helper).setIsRecyclable(true);
        HwItemTouchHelperEx.setRecoverViewHolder(recoverListener.helper, null);
        recoverListener.movable = false;
    }
}
