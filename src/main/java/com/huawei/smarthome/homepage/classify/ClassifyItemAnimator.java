package com.huawei.smarthome.homepage.classify;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator of the device card grids: it runs while any holder is still being removed.
 */
public class ClassifyItemAnimator extends DefaultItemAnimator {
    public final List<RecyclerView.ViewHolder> removingHolders = new ArrayList<>();

    /**
     * Called after a removal ended: when it was the last one the animator's run is over and
     * isRunning() turns false.
     */
    public static void dispatchFinishedIfDone(ClassifyItemAnimator animator) {
        if (!animator.isRunning()) {
            animator.endAnimations();
        }
    }

    @Override
    public boolean isRunning() {
        return !removingHolders.isEmpty();
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(removingHolders)) {
            endAnimation(holder);
            holder.itemView.setAlpha(1.0f);
            dispatchRemoveFinished(holder);
        }
        removingHolders.clear();
    }

    /**
     * Listener of one item's view animation; subclasses override the phases they need.
     */
    public static class ViewAnimatorListener implements ViewPropertyAnimatorListener {
        /**
         * The owner is not kept here (subclasses pass null and keep their own).
         */
        public ViewAnimatorListener(ClassifyItemAnimator owner) {
        }

        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    }
}
