/*
 * When a thumb animation finishes, clears that thumb's offset and invalidates its seek bar so it
 * redraws at rest.
 */
package com.huawei.hiscenario;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.huawei.wisescenario.musiclight.view.RangeSeekBar;

public class ResetAnimatorListener extends AnimatorListenerAdapter {

    public final RangeSeekBar.Thumb owner;

    public ResetAnimatorListener(RangeSeekBar.Thumb thumb) {
        this.owner = thumb;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.offset = 0.0F;
        owner.seekBar.invalidate();
    }
}
