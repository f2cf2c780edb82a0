/*
 * Starts the image's animation when the view and every ancestor become visible, and stops it when
 * any of them hides it; images that are not Animatable are left alone.
 */
package com.huawei.smarthome.common.ui;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView whose animated image (an animation-list or animated vector) runs while it is shown.
 */
public class AnimationImageView extends ImageView {
    public AnimationImageView(Context context) {
        super(context);
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            // isShown, not the visibility argument, decides, because changedView may be an
            // ancestor whose change leaves this view's own visibility as it was.
            if (isShown()) {
                ((Animatable) drawable).start();
            } else {
                ((Animatable) drawable).stop();
            }
        }
    }
}
