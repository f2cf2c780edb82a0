/*
 * Plays two view animations from a lazily created singleton. playFadeScaleAnimation runs an
 * AnimatorSet that, after a delay, fades the view in while turning it from edge-on and scaling it,
 * reporting to the caller's listener. playSlideAnimation runs a TranslateAnimation along Y. Each
 * method returns without animating when a required argument is null, as checked by
 * isParamsContainsNull.
 */
package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 动画帮助类
 */
public class AnimationHelper {
    private AnimationHelper() {
    }

    /**
     * 获取单例
     */
    public static AnimationHelper getInstance() {
        // InstanceHolder is initialized on the first call, so the single instance is created
        // lazily, with the thread safety of class initialization.
        return InstanceHolder.INSTANCE;
    }

    /**
     * 空动画监听器
     */
    public abstract static class EmptyAnimatorListener implements Animator.AnimatorListener {
        /**
         * Subclasses still have to supply onAnimationEnd, the only AnimatorListener callback left
         * abstract here.
         */
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }
    }

    /**
     * 渐变动画与缩放动画
     *
     * @param view           需要做动画的view
     * @param startScale     开始的大小值
     * @param endScale       结束的大小值
     * @param animatorListener 动画监听器
     */
    public void playFadeScaleAnimation(View view, float startScale, float endScale, EmptyAnimatorListener animatorListener) {
        // The listener is required here, unlike in playSlideAnimation, where it is optional.
        if (isParamsContainsNull(view, animatorListener)) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f).setDuration(200);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotationY", -90f, 0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", startScale, endScale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", startScale, endScale);

        // after(1500) holds all four animators back for 1500 ms, then starts them together.
        animatorSet.play(alpha).with(rotation).with(scaleX).with(scaleY).after(1500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(animatorListener);
        // The set's duration applies to every child, so the fade also runs 500 ms rather than the
        // 200 ms set on it.
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * 平移动画
     *
     * @param view     播放动画的view
     * @param fromY    起始Y坐标
     * @param toY      结束Y坐标
     * @param listener 动画监听器
     */
    public void playSlideAnimation(View view, float fromY, float toY, Animation.AnimationListener listener) {
        if (isParamsContainsNull(view)) {
            return;
        }
        // Y values are fractions of the view's own height: fromY 1.0 and toY 0.0 slide the view up
        // from one full height below into place. X stays fixed.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, fromY, TranslateAnimation.RELATIVE_TO_SELF, toY);
        if (listener != null) {
            translateAnimation.setAnimationListener(listener);
        }
        translateAnimation.setDuration(300);
        view.startAnimation(translateAnimation);
    }

    public static final class InstanceHolder {
        public static final AnimationHelper INSTANCE = new AnimationHelper();
    }

    /**
     * A null array, or any null element, returns true after one log line. A call with no arguments
     * returns false.
     */
    @SafeVarargs
    public final <T> boolean isParamsContainsNull(T... params) {
        if (params == null) {
            return true;
        }
        for (T param : params) {
            if (param == null) {
                AppLogger.warn(false, "bi2", new Object[] {"The passed argument is null"});
                return true;
            }
        }
        return false;
    }
}
