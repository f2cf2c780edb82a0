/*
 * Animation listener for a light item: it marks the animating light as in animation when the
 * animation starts, and when it ends it asks LightAdapter to reorder the devices using both
 * lights.
 */
package com.huawei.hiscenario;

import android.view.animation.Animation;

import com.huawei.wisescenario.musiclight.adapter.LightAdapter;
import com.huawei.wisescenario.musiclight.bean.LightInfo;

public class LightAnimationListener implements Animation.AnimationListener {
    public final LightAdapter adapter;
    public final LightInfo animatingInfo;
    public final LightInfo targetInfo;

    public LightAnimationListener(LightAdapter adapter, LightInfo animatingInfo, LightInfo targetInfo) {
        this.adapter = adapter;
        this.animatingInfo = animatingInfo;
        this.targetInfo = targetInfo;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The flag is only set here; nothing in this listener clears it.
        animatingInfo.setInAnimator(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The target goes before the animating light, which is the reverse of the constructor's
        // order.
        LightAdapter.reorderDevices(adapter, targetInfo, animatingInfo);
    }
}
