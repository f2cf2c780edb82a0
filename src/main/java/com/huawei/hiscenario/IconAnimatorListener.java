package com.huawei.hiscenario;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;

import com.huawei.smarthome.common.ui.view.SpriteAnimationView;

/**
 * End of the run animation of a mine page card: the card's dynamic icon (light or dark, as the
 * controller picked it) is loaded into the logo view and played once.
 */
public class IconAnimatorListener extends AnimatorListenerAdapter {
    public final MinePageController controller;

    public final SpriteAnimationView iconView;

    public final String iconUrl;

    public IconAnimatorListener(MinePageController controller, SpriteAnimationView iconView, String iconUrl) {
        this.controller = controller;
        this.iconView = iconView;
        this.iconUrl = iconUrl;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }
        iconView.setNetworkIcon(true);
        iconView.setIconByUrl(iconUrl);
        iconView.play(false);
    }
}
