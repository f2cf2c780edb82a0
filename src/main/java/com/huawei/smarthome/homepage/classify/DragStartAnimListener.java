/*
 * Finishes the pick-up animation that StartDragRunnable starts. On cancel or end it first applies
 * the region captured when the drag was posted; if a release arrived meanwhile (pendingRecover) it
 * runs the return animation, otherwise at the end it reports the drag start to the callback and
 * onPickUpEnd to every transition listener.
 */
package com.huawei.smarthome.homepage.classify;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import cafebabe.CardDragCallback;
import cafebabe.AppLogger;
import cafebabe.ViewTransitionListener;

import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;

/**
 * 开始拖拽动画类封装
 *
 */
public class DragStartAnimListener extends AnimatorListenerAdapter {
    /**
     * Source of the captured region, callback and list.
     */
    public final StartDragRunnable runnable;

    public DragStartAnimListener(StartDragRunnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ClassifyView.onRecoverCancelled(runnable.classifyView, runnable.region);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ClassifyView classifyView = runnable.classifyView;
        int region = runnable.region;
        CardDragCallback dragCallback = runnable.dragCallback;
        SafeLayoutRecyclerView recyclerView = runnable.recyclerView;
        // The selection is read when the animation ends, not when it started, so swaps in between
        // are seen.
        int selectedPosition = classifyView.selectedPosition;
        View selectedView = classifyView.selectedView;
        AppLogger.warn(true, ClassifyView.TAG, "onAnimationEnd, ", " mPendingRecover = ",
                classifyView.pendingRecover);
        classifyView.region = region;
        if (classifyView.pendingRecover) {
            classifyView.pendingRecover = false;
            classifyView.doRecoverAnimation();
        } else {
            dragCallback.onDragStarted(recyclerView, selectedPosition);
            for (ViewTransitionListener listener : classifyView.subDialogController.transitionListeners) {
                if (listener != null) {
                    listener.onPickUpEnd(classifyView, selectedView, classifyView.region);
                }
            }
        }
    }
}
