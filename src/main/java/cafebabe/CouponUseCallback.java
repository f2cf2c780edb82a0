package cafebabe;

import androidx.annotation.Nullable;

/**
 * Hands the reply of using a shared coupon to the gift view, which opens the store's coupon page
 * or shows why it failed; the view is touched on the main thread.
 */
public class CouponUseCallback implements BaseResultCallback {
    public final LotteryGiftView view;

    public CouponUseCallback(LotteryGiftView view) {
        this.view = view;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (view != null) {
            ThreadHelper.executeInMainThread(() -> view.exchangeCouponAwardResult(errorCode, data));
        }
    }
}
