/*
 * Completes a recover animation for an item-touch helper. When the animation ends, it makes the
 * item recyclable again. Then it either clears the view through the helper's callback or, for a
 * swipe, queues the item view for cleanup and posts the swipe dispatch. It reaches the helper's
 * callback, recycler view, pending-cleanup list and overdraw child through static accessors.
 */
package com.huawei.hiscenario;

import android.animation.Animator;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.wisescenario.fragment.detail.ItemTouchHelperNestedScrollable;

public class SwipeAnimationListener extends ItemTouchHelperNestedScrollable.RecoverAnimation {
    public final int swipeDir;
    public final RecyclerView.ViewHolder prevSelected;
    public final ItemTouchHelperNestedScrollable scrollable;

    public SwipeAnimationListener(ItemTouchHelperNestedScrollable scrollable, RecyclerView.ViewHolder selected,
        int animationType, int actionState, float startDx, float startDy, float targetX, float targetY, int swipeDir,
        RecyclerView.ViewHolder prevSelected) {
        super(selected, animationType, actionState, startDx, startDy, targetX, targetY);
        this.scrollable = scrollable;
        this.swipeDir = swipeDir;
        this.prevSelected = prevSelected;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // mEnded makes the recyclable reset happen only on the first end.
        if (!mEnded) {
            mViewHolder.setIsRecyclable(true);
        }
        mEnded = true;
        // An overridden animation is marked ended but skips both clearing and swipe dispatch.
        if (this.mOverridden) {
            return;
        }
        // swipeDir of zero or less means no swipe, so the view is cleared now; a positive
        // direction defers clearing through the pending-cleanup list and postDispatchSwipe.
        if (this.swipeDir <= 0) {
            ItemTouchHelperNestedScrollable.getCallback(scrollable).clearView(
                ItemTouchHelperNestedScrollable.getRecyclerView(scrollable), this.prevSelected);
        } else {
            ItemTouchHelperNestedScrollable.getPendingCleanup(scrollable).add(this.prevSelected.itemView);
            this.mIsPendingCleanup = true;
            scrollable.postDispatchSwipe(this, this.swipeDir);
        }
        // The child drawing-order callback is removed only when this item's view is the recorded
        // overdraw child.
        if (ItemTouchHelperNestedScrollable.getOverdrawChild(scrollable) == this.prevSelected.itemView) {
            scrollable.removeChildDrawingOrderCallbackIfNecessary(this.prevSelected.itemView);
        }
    }
}
