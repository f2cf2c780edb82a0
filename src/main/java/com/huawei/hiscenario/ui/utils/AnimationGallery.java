package com.huawei.hiscenario.ui.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ScenarioUtils;

/**
 * The small view animations of the scenario screens: the switch thumb sliding and cards scaling.
 */
public final class AnimationGallery {
    private static final int SWITCH_DURATION = 200;

    private static final float SWITCH_OFFSET_DP = 16.0f;

    private AnimationGallery() {
    }

    /**
     * Slides the switch thumb from the off side to the on side.
     */
    public static void playSwitchOnAnimation(View thumbView) {
        ObjectAnimator.ofFloat(thumbView, "translationX", 0.0f, ScenarioUtils.dpToPx(SWITCH_OFFSET_DP))
            .setDuration(SWITCH_DURATION).start();
    }

    /**
     * Slides the switch thumb from the on side back to the off side.
     */
    public static void playSwitchOffAnimation(View thumbView) {
        ObjectAnimator.ofFloat(thumbView, "translationX", ScenarioUtils.dpToPx(SWITCH_OFFSET_DP), 0.0f)
            .setDuration(SWITCH_DURATION).start();
    }

    /**
     * Scales a view evenly in both directions from one factor to another.
     */
    public static void scaleView(View view, float from, float to, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", from, to),
            ObjectAnimator.ofFloat(view, "scaleY", from, to));
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    public static void scaleHolder(RecyclerView.ViewHolder holder, float from, float to, int duration) {
        scaleView(holder.itemView, from, to, duration);
    }
}
