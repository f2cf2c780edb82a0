package com.huawei.hiscenario;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.huawei.hiscenario.ui.adapter.DragCallback;

/**
 * Shows the floating drag copy again once the pick-up scale animation has ended.
 */
public class DragAnimatorListener extends AnimatorListenerAdapter {
    public final DragCallback callback;

    public DragAnimatorListener(DragCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.dragVisible = true;
    }
}
