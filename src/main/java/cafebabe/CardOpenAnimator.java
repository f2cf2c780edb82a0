package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Opens a page out of the card that was tapped: the page's root view is clipped to the card's
 * rectangle, which grows to the whole view; closing shrinks it back into the card before the page
 * goes. With the card animation on, the card's picture (clickCardFrame) fades out as the page
 * grows and back in as it shrinks.
 */
public class CardOpenAnimator {
    private static final long DURATION_MS = 300L;

    /**
     * The current clip rectangle, in the root view's coordinates; outlineRect is the same object.
     */
    public final Rect bounds = new Rect();

    public final Rect outlineRect = bounds;

    public BaseAction mOnExitAction;

    public UnsupportedStub mOnStartAction;

    public AnimationListener mOnEndAction;

    /**
     * A page's own start and end listeners; they run after the base page's actions above.
     */
    public UnsupportedStub animationStartListener;

    public AnimationListener animationEndListener;

    public boolean useCardAnimation;

    public ImageView clickCardImage;

    public FrameLayout clickCardFrame;

    public View clickCardLayout;

    private final Rect cardRect;

    private final ViewGroup rootLayout;

    /**
     * @param from the tapped card's rectangle on the screen
     * @param rootLayout the page's content root, kept hidden until the animation starts
     */
    public CardOpenAnimator(Rect from, ViewGroup rootLayout) {
        this.cardRect = new Rect(from);
        this.rootLayout = rootLayout;
    }

    public void startAnimation() {
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                rootLayout.setOutlineProvider(new RoundOutlineProvider(CardOpenAnimator.this));
                rootLayout.setClipToOutline(true);
                rootLayout.setVisibility(View.VISIBLE);
                if (mOnStartAction != null) {
                    mOnStartAction.execute();
                }
                if (animationStartListener != null) {
                    animationStartListener.execute();
                }
                animate(0.0f, 1.0f, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        rootLayout.setClipToOutline(false);
                        if (mOnEndAction != null) {
                            mOnEndAction.onAnimationEnd();
                        }
                        if (animationEndListener != null) {
                            animationEndListener.onAnimationEnd();
                        }
                    }
                });
            }
        });
    }

    public void setAnimationStartListener(UnsupportedStub listener) {
        this.animationStartListener = listener;
    }

    public void setAnimationEndListener(AnimationListener listener) {
        this.animationEndListener = listener;
    }

    /**
     * Shrinks the page back into the card, then runs the exit action.
     */
    public void finishWithAnimation() {
        rootLayout.setClipToOutline(true);
        animate(1.0f, 0.0f, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mOnExitAction != null) {
                    mOnExitAction.execute();
                }
            }
        });
    }

    private void animate(float start, float end, Animator.AnimatorListener listener) {
        int[] location = new int[2];
        rootLayout.getLocationOnScreen(location);
        final Rect startRect = new Rect(cardRect);
        startRect.offset(-location[0], -location[1]);
        final int width = rootLayout.getWidth();
        final int height = rootLayout.getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                bounds.set(Math.round(startRect.left * (1.0f - fraction)),
                    Math.round(startRect.top * (1.0f - fraction)),
                    Math.round(startRect.right + (width - startRect.right) * fraction),
                    Math.round(startRect.bottom + (height - startRect.bottom) * fraction));
                rootLayout.invalidateOutline();
                if (useCardAnimation && clickCardFrame != null) {
                    clickCardFrame.setVisibility(fraction < 1.0f ? View.VISIBLE : View.GONE);
                    clickCardFrame.setAlpha(1.0f - fraction);
                }
            }
        });
        animator.addListener(listener);
        animator.start();
    }
}
