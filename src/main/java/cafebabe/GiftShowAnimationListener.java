package cafebabe;

import android.view.animation.Animation;

/**
 * The slide-in of the lottery gift layer: once it has ended the layer shows its close button.
 */
public class GiftShowAnimationListener implements Animation.AnimationListener {
    public final LotteryGiftView giftView;

    public GiftShowAnimationListener(LotteryGiftView giftView) {
        this.giftView = giftView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        giftView.onShowAnimationEnd();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
