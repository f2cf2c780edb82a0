/*
 * Runs the store display's view animations: alpha fades that also toggle visibility and enabled
 * state, and endless linear rotations. The rotation builders share one pattern: the duration is
 * speed × MAGNIFY milliseconds over 360 × MAGNIFY degrees, so the view makes one full turn every
 * `speed` milliseconds. For example, speed 15 gives 150000 ms and 3,600,000 degrees. fadeOut
 * disables the view and fadeIn(View) enables it again, so the two are meant to be used as a pair.
 */
package com.huawei.smarthome.content.speaker.storedisplay.utils;

import static com.huawei.smarthome.content.speaker.storedisplay.utils.ConstantCarousel.DURATION_FIVE_HUNDRED;
import static com.huawei.smarthome.content.speaker.storedisplay.utils.ConstantCarousel.MAGNIFY;
import static com.huawei.smarthome.content.speaker.storedisplay.utils.ConstantCarousel.PIVOT_X_VALUE;
import static com.huawei.smarthome.content.speaker.storedisplay.utils.ConstantCarousel.START_ANIMATION_X_VALUE;
import static com.huawei.smarthome.content.speaker.storedisplay.utils.ConstantCarousel.STORE_SHOW_BUTTON_TOUCH_UP_TRANSPARENT;
import static com.huawei.smarthome.content.speaker.storedisplay.utils.ConstantCarousel.TO_DEGRESS;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;

/**
 * 动画工具类
 */
public class AnimationUtils {
    /**
     * fade in view
     * @param view view
     * @param startTransparent start transparent
     * @param endTransparent end transparent
     * @param duration duration
     */
    public static void fadeIn(@NonNull View view, float startTransparent, float endTransparent, long duration) {
        // An already visible view is left alone, so repeated calls never restart the fade.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        // The view is made visible before the alpha animation starts, so the animation has
        // something on screen to draw.
        view.setVisibility(View.VISIBLE);
        AlphaAnimation fadeInTransparent = new AlphaAnimation(startTransparent, endTransparent);
        fadeInTransparent.setDuration(duration);
        view.startAnimation(fadeInTransparent);
    }

    /**
     * fade out view
     * @param view view
     */
    public static void fadeOut(@NonNull View view) {
        // A view that is already hidden is only forced to INVISIBLE, with no animation; a GONE
        // view therefore starts taking up layout space again.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        // Clicks are blocked while the view fades; fadeIn(View) is what turns them back on.
        view.setEnabled(false);
        AlphaAnimation fadeOutAnim = new AlphaAnimation(ConstantCarousel.STORE_SHOW_BUTTON_TOUCH_UP_TRANSPARENT, 0.0f);
        fadeOutAnim.setDuration(1000L);
        view.startAnimation(fadeOutAnim);
        // The view is hidden right after the fade starts; a parent ViewGroup still draws a child
        // that has a running animation, so the fade remains visible.
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * start set animation
     * @param view view
     * @param speed speed
     * @param rotateAuto 是否顺时针旋转
     * @return void
     */
    public static void startAnimSet(@NonNull View view, int speed, boolean rotateAuto) {
        // A visible view only gets the rotation, so it does not flash through another alpha fade.
        if (view.getVisibility() == View.VISIBLE) {
            startAnimation(view, speed, rotateAuto);
            return;
        }
        view.setVisibility(View.VISIBLE);
        // The fade runs once over 500 ms, while the rotation in the same set repeats forever.
        AlphaAnimation alphaAnimation = new AlphaAnimation(START_ANIMATION_X_VALUE, STORE_SHOW_BUTTON_TOUCH_UP_TRANSPARENT);
        alphaAnimation.setDuration(DURATION_FIVE_HUNDRED);
        // The product is computed in int before the cast to long, so speed must stay below about
        // 214,748 to keep the duration positive.
        long time = (long)(speed * MAGNIFY);
        Animation rotate;
        if (rotateAuto) {
            // The end angle is a multiple of 360, so the RESTART jump back to 0 cannot be seen.
            rotate = new RotateAnimation(START_ANIMATION_X_VALUE, TO_DEGRESS * MAGNIFY, Animation.RELATIVE_TO_SELF, PIVOT_X_VALUE,
                    Animation.RELATIVE_TO_SELF, PIVOT_X_VALUE);
        } else {
            rotate = new RotateAnimation(START_ANIMATION_X_VALUE, -TO_DEGRESS * MAGNIFY,Animation.RELATIVE_TO_SELF, PIVOT_X_VALUE,
                    Animation.RELATIVE_TO_SELF, PIVOT_X_VALUE);
        }
        rotate.setFillAfter(true);
        rotate.setDuration(time);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatMode(Animation.RESTART);
        // Passing false lets each child keep its own interpolator, so the rotation stays linear.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(rotate);
        view.startAnimation(animationSet);
    }

    /**
     * start animation
     * @param view view
     * @param speed speed
     * @param rotateAuto 是否顺时针旋转
     * @return void
     */
    public static void startAnimation(@NonNull View view, int speed, boolean rotateAuto) {
        // The rotation is the same as in startAnimSet, but there is no fade and visibility is not
        // touched.
        long time = (long)(speed * MAGNIFY);
        Animation rotate;
        if (rotateAuto) {
            rotate = new RotateAnimation(START_ANIMATION_X_VALUE, TO_DEGRESS * MAGNIFY, Animation.RELATIVE_TO_SELF, PIVOT_X_VALUE,
                    Animation.RELATIVE_TO_SELF, PIVOT_X_VALUE);
        } else {
            rotate = new RotateAnimation(START_ANIMATION_X_VALUE, -TO_DEGRESS * MAGNIFY,  Animation.RELATIVE_TO_SELF, PIVOT_X_VALUE,
                    Animation.RELATIVE_TO_SELF, PIVOT_X_VALUE);
        }
        rotate.setFillAfter(true);
        rotate.setDuration(time);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatMode(Animation.RESTART);
        view.startAnimation(rotate);
    }

    /**
     * start cache rotate animation
     * @param view view
     * @param speed speed
     * @return void
     */
    public static void startCacheAnimation(@NonNull View view, int speed) {
        // Clearing first replaces any running rotation or set; the rotation is always clockwise.
        view.clearAnimation();
        long time = (long)(speed * MAGNIFY);
        Animation rotate = new RotateAnimation(START_ANIMATION_X_VALUE, TO_DEGRESS * MAGNIFY, Animation.RELATIVE_TO_SELF, PIVOT_X_VALUE,
                Animation.RELATIVE_TO_SELF, PIVOT_X_VALUE);
        rotate.setFillAfter(true);
        rotate.setDuration(time);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatMode(Animation.RESTART);
        view.startAnimation(rotate);
    }

    /**
     * fade in view
     * @param view view
     * @return void
     */
    public static void fadeIn(@NonNull View view) {
        fadeIn(view, START_ANIMATION_X_VALUE, STORE_SHOW_BUTTON_TOUCH_UP_TRANSPARENT, DURATION_FIVE_HUNDRED);
        // The view is enabled even when fadeIn returned early because the view was already
        // visible, which undoes fadeOut's disable.
        view.setEnabled(true);
    }
}
