/*
 * Handles the end of the animation that returns a dragged item to its place. A cancel hands the
 * holder and target position to the helper's recover-cancel handling. A normal end posts a
 * SettleRunnable that shares this listener, and turns off the shadow view if the helper has one.
 */
package com.huawei.uikit.hwrecyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecoverAnimatorListener
 */
public class RecoverAnimatorListener extends AnimatorListenerAdapter {
    public final HwItemTouchHelperEx helper;
    public final RecyclerView.ViewHolder viewHolder;
    public final int position;
    public final HwLinearLayoutManager layoutManager;
    /**
     * Starts true; SettleRunnable clears it so that the item is moved at most once.
     */
    public boolean movable = true;

    /**
     * Constructor
     *
     * @param helper        HwItemTouchHelperEx
     * @param viewHolder    RecyclerView.ViewHolder
     * @param position      position
     * @param layoutManager layoutManager
     */
    public RecoverAnimatorListener(HwItemTouchHelperEx helper, RecyclerView.ViewHolder viewHolder, int position,
                                   HwLinearLayoutManager layoutManager) {
        this.helper = helper;
        this.viewHolder = viewHolder;
        this.position = position;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        HwItemTouchHelperEx.onRecoverCancel(helper, viewHolder, position);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Settling runs later from the view's message queue rather than inside this callback.
        helper.recyclerView.post(new SettleRunnable(this));
        if (HwItemTouchHelperEx.hasShadow(helper)) {
            HwItemTouchHelperEx.getShadowView(helper).setShadowEnabled(false);
        }
    }
}
