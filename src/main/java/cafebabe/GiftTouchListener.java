package cafebabe;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The background of the lottery gift layer takes every touch, so the board under the layer
 * cannot be tapped while the gift shows.
 */
public class GiftTouchListener implements View.OnTouchListener {
    public final LotteryGiftView giftView;

    public GiftTouchListener(LotteryGiftView giftView) {
        this.giftView = giftView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
